/*
 * Builds a plain screen in code, with the learned-face message above an OK button, and finishes on
 * OK so the screen below it shows again.
 */
package eu.evrolor.cerebro.setting.ai;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.evrolor.cerebro.soteria_ai.R;

/**
 * Shown once the camera learned a new face; OK goes back to the AI settings, which then refresh.
 */
public class FaceLearningActivity extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is vertical, so the text is above the button in the order they are added.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(R.string.face_learned);
        Button ok = new Button(this);
        ok.setText(R.string.common_ok);
        ok.setOnClickListener(this);
        layout.addView(text);
        layout.addView(ok);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        // Only the OK button has this activity as its listener, so any click here closes the
        // screen.
        finish();
    }
}
