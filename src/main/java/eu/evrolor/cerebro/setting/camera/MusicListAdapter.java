package eu.evrolor.cerebro.setting.camera;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The music list's rows, each a label (styled text kept) in the given row layout.
 */
class MusicListAdapter extends ArrayAdapter<CharSequence> {
    MusicListAdapter(VoiceGreetingFrag frag, Context context, int layout, CharSequence[] labels, CharSequence[] values) {
        super(context, layout, labels);
    }
}
