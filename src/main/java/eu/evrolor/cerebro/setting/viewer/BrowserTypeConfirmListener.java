/*
 * Turns the browser-type dialog's OK press into an add request: it reads the radio group it was
 * given at click time, maps the choice to a ViewerType and passes it with the stored name to
 * ViewerFrag.addViewer.
 */
package eu.evrolor.cerebro.setting.viewer;

import android.content.DialogInterface;
import android.widget.RadioGroup;

import com.evrolor.icam.util.AppLog;

import eu.evrolor.cerebro.setting.ViewerType;
import eu.evrolor.cerebro.soteria_ai.R;

/**
 * OK handler of the browser type dialog: adds the viewer with the chosen browser type.
 */
class BrowserTypeConfirmListener implements DialogInterface.OnClickListener {
    final ViewerFrag frag;
    final RadioGroup typeGroup;
    final String viewerName;
    BrowserTypeConfirmListener(ViewerFrag frag, RadioGroup typeGroup, String viewerName){
        this.frag = frag;
        this.typeGroup = typeGroup;
        this.viewerName = viewerName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ViewerType type;
        // Only the multi button selects BROWSER_MULTIPLE; any other state, including no checked
        // button (-1), falls back to BROWSER_ONCE.
        if (typeGroup.getCheckedRadioButtonId() == R.id.viewer_radio_browser_multi){
            type = ViewerType.BROWSER_MULTIPLE;
        }
        else {
            type = ViewerType.BROWSER_ONCE;
        }
        AppLog.debug("Dialog choose: " + type.toString());
        frag.addViewer(viewerName, type);
    }
}
