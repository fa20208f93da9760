// Stand-in for the maker's circular progress widget (com.evrolor.icam.uiwidget.CircularProgressBar, not
// served): a determinate framework ProgressBar; the layout gives it its maximum and a ring drawable.
package com.evrolor.icam.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressBar extends ProgressBar {
    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
