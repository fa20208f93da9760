// Stand-in for the maker's range bar widget (not served by any registry): a bar of ticks with two thumbs; the
// user drags the nearer thumb, and its listener hears the two tick indices when the finger lifts.
package com.evrolor.icam.uiwidget.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {
    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int ticks = 2;
    private SparseArray<String> tickLabels = new SparseArray<>();
    private Paint labelPaint = new Paint();
    private String leftLabel;
    private String rightLabel;
    private int left;
    private int right = 1;
    private boolean movingLeft;
    private boolean drawLabels;
    private boolean lineOutside;
    private float thumbRadius = 8;
    private int thumbColorNormal;
    private int thumbColorPressed;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0xffcccccc);
    }

    public void createBar(int ticks, SparseArray<String> labels, Paint paint) {
        this.ticks = ticks;
        tickLabels = labels;
        labelPaint = paint;
        invalidate();
    }

    /** Puts the thumbs on these ticks; the listener is not told. */
    public void updateBar(int left, int right) {
        this.left = left;
        this.right = right;
        invalidate();
    }

    /** Labels drawn above the two thumbs. */
    public void updateLabels(String left, String right, Paint paint) {
        leftLabel = left;
        rightLabel = right;
        labelPaint = paint;
        invalidate();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /** Whether the tick labels and thumb labels are drawn. */
    public void setDrawOption(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    /** Whether the connecting line is drawn outside the thumbs (from the ends to each thumb) instead of between them. */
    public void setConnectionLineOutside(boolean outside) {
        lineOutside = outside;
    }

    public void setBarWeight(float weight) {
        barPaint.setStrokeWidth(weight);
    }

    public void setThumbRadius(float radius) {
        thumbRadius = radius;
    }

    public void setConnectingLineWeight(float weight) {
        linePaint.setStrokeWidth(weight);
    }

    public void setThumbColorNormal(int color) {
        thumbColorNormal = color;
    }

    public void setThumbColorPressed(int color) {
        thumbColorPressed = color;
    }

    public void setConnectingLineColor(int color) {
        linePaint.setColor(color);
    }

    private float x(int tick) {
        float start = getPaddingLeft() + thumbRadius;
        return start + tick * (getWidth() - getPaddingRight() - thumbRadius - start) / (ticks - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int tick = Math.round((event.getX() - x(0)) / (x(1) - x(0)));
        tick = Math.max(0, Math.min(ticks - 1, tick));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                movingLeft = Math.abs(event.getX() - x(left)) < Math.abs(event.getX() - x(right));
                setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (movingLeft) left = Math.min(tick, right);
                else right = Math.max(tick, left);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    setPressed(false);
                    if (listener != null) listener.onIndexChangeListener(this, left, right);
                }
                break;
            default:
                setPressed(false);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(x(0), y, x(ticks - 1), y, barPaint);
        if (lineOutside) {
            canvas.drawLine(x(0), y, x(left), y, linePaint);
            canvas.drawLine(x(right), y, x(ticks - 1), y, linePaint);
        } else {
            canvas.drawLine(x(left), y, x(right), y, linePaint);
        }
        thumbPaint.setColor(isPressed() ? thumbColorPressed : thumbColorNormal);
        canvas.drawCircle(x(left), y, thumbRadius, thumbPaint);
        canvas.drawCircle(x(right), y, thumbRadius, thumbPaint);
        if (drawLabels) {
            for (int i = 0; i < tickLabels.size(); i++) {
                drawLabel(canvas, tickLabels.valueAt(i), x(tickLabels.keyAt(i)), getHeight() - 2);
            }
            if (leftLabel != null) {
                drawLabel(canvas, leftLabel, x(left), y - thumbRadius - 4);
                drawLabel(canvas, rightLabel, x(right), y - thumbRadius - 4);
            }
        }
    }

    /** Draws a label centred on x (the paint is centre-aligned), moved inward where it would pass an edge. */
    private void drawLabel(Canvas canvas, String label, float x, float y) {
        float half = labelPaint.measureText(label) / 2;
        canvas.drawText(label, Math.max(half, Math.min(getWidth() - half, x)), y, labelPaint);
    }
}
