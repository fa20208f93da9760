package eu.evrolor.cerebro.setting.viewer;

import android.content.DialogInterface;
import android.widget.RadioGroup;

import com.evrolor.icam.util.AppLog;

import eu.evrolor.cerebro.setting.ViewerType;
import eu.evrolor.cerebro.soteria_ai.R;

/**
 * OK handler of the browser type dialog. Despite its name, it adds the viewer.
 */
class RemoveViewerDialogListener implements DialogInterface.OnClickListener {
    final ViewerFrag frag;
    final RadioGroup typeGroup;
    final String viewerName;
    RemoveViewerDialogListener(ViewerFrag f, RadioGroup g, String n){
        frag = f;
        typeGroup = g;
        viewerName = n;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ViewerType type = ViewerType.UNKNOWN;
        // Any state other than "multi", including nothing checked, results in BROWSER_ONCE.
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
