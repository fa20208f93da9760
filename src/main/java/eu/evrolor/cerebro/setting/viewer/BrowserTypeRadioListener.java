/*
 * Sets the browser-type dialog's description text to match whichever radio button was tapped,
 * using one string resource for each option.
 */
package eu.evrolor.cerebro.setting.viewer;

import android.view.View;
import android.widget.TextView;

import eu.evrolor.cerebro.soteria_ai.R;

class BrowserTypeRadioListener implements View.OnClickListener {
    final ViewerFrag frag;
    final TextView descriptionView;
    BrowserTypeRadioListener(ViewerFrag frag, TextView descriptionView){
        this.frag = frag;
        this.descriptionView = descriptionView;
    }
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, so this listener must be attached only to the once
        // and multi buttons; any other view throws a RuntimeException.
        switch (v.getId()){
            case R.id.viewer_radio_browser_once:
                descriptionView.setText(R.string.setting_viewer_once_desc);
                break;
            case R.id.viewer_radio_browser_multi:
                descriptionView.setText(R.string.setting_viewer_multi_desc);
                break;
            default:
                throw new RuntimeException("Unknown radio option");
        }
    }
}
