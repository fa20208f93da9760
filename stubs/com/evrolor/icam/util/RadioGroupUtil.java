// Stand-in for the maker's radio group helper (not served by any registry).
package com.evrolor.icam.util;

import android.widget.RadioGroup;

public class RadioGroupUtil {
    public static void setOnCheckedChangeListener(RadioGroup group, RadioGroup.OnCheckedChangeListener listener) {
        group.setOnCheckedChangeListener(listener);
    }

    public static void clearCheck(RadioGroup group) {
        group.clearCheck();
    }

    /** Enables or disables the group and each of its buttons. */
    public static void setEnabled(RadioGroup group, boolean enabled) {
        group.setEnabled(enabled);
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(enabled);
        }
    }
}
