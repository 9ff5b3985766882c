/*
 * Concatenates two strings and colors only the second one.
 */
package app.util2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpanUtils {

    public static SpannableStringBuilder buildColoredText(String text1, String text2, int color) {
        SpannableStringBuilder spn = new SpannableStringBuilder();
        spn.append(text1);
        // Start is taken after text1, so for "Total: " and "5" the span covers index 7 to 8.
        int start = spn.length();
        spn.append(text2);
        spn.setSpan(new ForegroundColorSpan(color), start, spn.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spn;
    }

}
