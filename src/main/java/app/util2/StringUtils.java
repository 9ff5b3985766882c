/*
 * Static string helpers for emptiness checks, joining, capitalizing, safe number parsing and
 * decimal formatting. The two shared formats round HALF_UP and are set up once in the static
 * block; formatNumber builds on the two-decimal one.
 */
package app.util2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class StringUtils {
    private static final String TAG = "v";

    /**
     * Always two fraction digits: 2.345 gives 2.35 and 0.5 gives 0.50; the decimal separator
     * follows the default locale.
     */
    private static DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
    private static DecimalFormat fourDecimalFormat = new DecimalFormat("0.0000");

    static {
        twoDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        fourDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
    }

    /**
     * Title-cases only the first non-whitespace character at the start and after each delimiter,
     * leaving other letters unchanged; plain spaces never start a capitalization, so "hi. there"
     * becomes "Hi. There" but "hello world" becomes "Hello world".
     */
    private static String capitalizeWords(String s, char delimiter) {
        boolean capitalize = true;
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c == delimiter || (capitalize && Character.isWhitespace(c))) {
                capitalize = true;
            } else {
                if (capitalize) {
                    chars[i] = Character.toTitleCase(c);
                    capitalize = false;
                }
            }
        }
        return new String(chars);
    }

    public static String joinNonEmpty(String separator, String... texts) {
        StringBuilder builder = new StringBuilder();
        String sep = "";
        // Null and empty entries are skipped and the separator goes only between kept ones: ", "
        // with "a", "", null, "b" gives "a, b".
        for (String text : texts) {
            if (isNotEmpty(text)) {
                builder.append(sep);
                builder.append(text);
                sep = separator;
            }
        }
        return builder.toString();
    }

    public static BigDecimal parseBigDecimal(String value) {
        // value must not be null, as this runs outside the try; "1,5" parses as 1.5, while
        // "1,000.5" becomes "1.000.5" and yields null.
        value = value.replace(",", ".");
        BigDecimal dec = null;
        try {
            dec = new BigDecimal(value);
        } catch (Exception e) {
            Logger2.exception(TAG, e);
        }
        return dec;
    }

    public static int parseInt(String value, int defaultValue) {
        int result = defaultValue;
        try {
            // Null or non-numeric input such as "abc" is logged and the default returned.
            result = Integer.valueOf(value);
        } catch (Exception e) {
            Logger2.exception(TAG, e);
        }
        return result;
    }

    public static String formatNumber(BigDecimal number) {
        if (number == null) {
            return "0";
        }
        // Flooring and subtracting detects a zero fraction: 5.00 prints as "5", 5.25 as "5.25" and
        // -1.5 as "-1.50".
        BigDecimal rounded = number.setScale(0, RoundingMode.FLOOR);
        BigDecimal diff = number.subtract(rounded);
        if (diff.compareTo(BigDecimal.ZERO) == 0) {
            return String.valueOf(number.intValue());
        }
        return formatTwoDecimals(number);
    }

    public static String capitalizeSentences(String s) {
        return !isEmpty(s) ? capitalizeWords(s, '.') : s;
    }

    public static boolean doesNotEndWith(String value, String expression) {
        return !value.endsWith(expression);
    }

    public static boolean doesNotStartWith(String value, String expression) {
        return !value.startsWith(expression);
    }

    public static String dashPlaceholder() {
        return "--";
    }

    public static String trimOrEmpty(String value) {
        return isEmpty(value) ? "" : value.trim();
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String dashIfEmpty(String text) {
        return isEmpty(text) ? "--" : text;
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isDifferent(String value, String value2) {
        // Returns false when either side is null, so null and "a" are not different.
        return value != null && value2 != null && !value.equals(value2);
    }

    public static String formatTwoDecimals(BigDecimal number) {
        return twoDecimalFormat.format(number);
    }

    public static String formatTwoDecimalsWithPrefix(BigDecimal number, String prefix) {
        return prefix + twoDecimalFormat.format(number);
    }

    public static String formatFourDecimals(BigDecimal number) {
        return fourDecimalFormat.format(number);
    }

    public static String formatOptionalDecimalsWithPrefix(BigDecimal number, String prefix) {
        // Two to four fraction digits with DecimalFormat's default HALF_EVEN rounding rather than
        // HALF_UP: 1.5 gives 1.50, 1.23456 gives 1.2346.
        DecimalFormat df = new DecimalFormat("0.00##");
        return prefix + df.format(number);
    }

    public static String trimToNull(String value) {
        // Returns null only for null input; "  " becomes an empty string.
        return value != null ? value.trim() : null;
    }

}
