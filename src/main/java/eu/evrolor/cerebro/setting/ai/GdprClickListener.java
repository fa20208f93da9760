package eu.evrolor.cerebro.setting.ai;

import android.view.View;
import android.widget.CompoundButton;

import eu.evrolor.cerebro.gdpr.GdprPresenter;

/**
 * The GDPR consent switch: stores the user's consent for the device, then redraws the face block.
 */
class GdprClickListener implements View.OnClickListener {
    private final AiRecognitionFrag frag;
    private final GdprPresenter presenter;

    GdprClickListener(AiRecognitionFrag frag, GdprPresenter presenter) {
        this.frag = frag;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.setAccepted(((CompoundButton) v).isChecked());
        frag.updateFaceRecognitionUI();
    }
}
