// Stand-in for the maker's radio group helper (not served by any registry).
package com.evrolor.icam.util;

import android.view.View;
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

    /** Enables or disables each button of the group. */
    public static void setChildrenEnabled(RadioGroup group, boolean enabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(enabled);
        }
    }

    public static void setChildrenClickListener(RadioGroup group, View.OnClickListener listener) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setOnClickListener(listener);
        }
    }
}
