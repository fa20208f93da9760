// Stand-in for the maker's text helper (not served by any registry): link-style text, underlined whole.
package com.evrolor.icam.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

public class TextUtil {
    /** text underlined from end to end; flags are the span's flags. */
    public static CharSequence format(Context context, String text, int flags) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new UnderlineSpan(), 0, styled.length(), flags);
        return styled;
    }
}
