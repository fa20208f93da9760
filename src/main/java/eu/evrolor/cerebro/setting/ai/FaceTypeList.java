package eu.evrolor.cerebro.setting.ai;

import androidx.fragment.app.FragmentActivity;

import eu.evrolor.cerebro.soteria_ai.R;

/**
 * The types a face can have, by type number (0 normal, 1 VIP, 2 blocked, 3 guest): an icon and a label each.
 */
class FaceTypeList {
    private static final int[] ICONS = {R.drawable.face_type_normal, R.drawable.face_type_vip,
            R.drawable.face_type_blk, R.drawable.face_type_guest};

    private final String[] labels;

    FaceTypeList(FragmentActivity activity) {
        labels = activity.getResources().getStringArray(R.array.face_types);
    }

    int size() {
        return ICONS.length;
    }

    int icon(int type) {
        return ICONS[type];
    }

    String label(int type) {
        return labels[type];
    }
}
