package eu.evrolor.cerebro.setting.camera;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;

import shared.io.file.path.FileNameUtil;

/**
 * A row of the music list. The first row is the default sound (no path chosen); with no file the one row asks
 * for an upload.
 */
class MusicFileClickListener implements AdapterView.OnItemClickListener {
    private final VoiceGreetingFrag frag;

    MusicFileClickListener(VoiceGreetingFrag frag, JSONArray musicFileList) {
        this.frag = frag;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        frag.musicListDialog.dismiss();
        if (frag.musicFileNames.isEmpty()) {
            frag.showUploadSourceDialog();
            return;
        }
        frag.selectedAudioPath = position == 0 ? null : frag.musicFileNames.get(position);
        frag.alarmSoundText.setText(Html.fromHtml("<u>" + FileNameUtil.getName(frag.musicFileNames.get(position)) + "</u>"));
    }
}
