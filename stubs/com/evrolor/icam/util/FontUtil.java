// Stand-in for the maker's text styling helper (not served by any registry): underlines a clickable text
// and gives it a Typeface style.
package com.evrolor.icam.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

public class FontUtil {
    /** text underlined, in style (a Typeface style: 0 normal, 1 bold, 2 italic). */
    public static CharSequence styleText(Context context, String text, int style) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styled.setSpan(new StyleSpan(style), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }
}
