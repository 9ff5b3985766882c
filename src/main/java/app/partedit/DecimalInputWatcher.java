/*
 * Restricts an EditText to a decimal number with at most integerDigits digits before the separator
 * and decimalDigits after it. afterTextChanged detaches the watcher, resets state for empty text
 * or formats text that differs from previousText, and then reattaches. Formatting prepends a zero
 * to a leading separator and trims each part by at most one character. It writes the result back
 * when it differs, keeping the cursor in range, and shows the VisibilityToggle while text remains
 * and hides it when the text is empty.
 */
package app.partedit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import java.util.Locale;
import java.util.regex.Pattern;

public class DecimalInputWatcher implements TextWatcher {

    private final EditText editText;
    private final VisibilityToggle listener;
    private final Character separator;
    private final int integerDigits;
    private final int decimalDigits;
    private final Locale locale;

    /**
     * Last text formatted or reset; isChanged compares against it so that text this watcher just
     * wrote is not processed again.
     */
    private String previousText;

    public DecimalInputWatcher(EditText editText, VisibilityToggle listener, Character separator,
                               int integerDigits, int decimalDigits, Locale locale) {
        this.editText = editText;
        this.separator = separator;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
        this.listener = listener;
        this.locale = locale;
        previousText = "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null) return;

        // Detached first because setText in updateText would otherwise fire afterTextChanged again
        // from inside this call.
        editText.removeTextChangedListener(this);

        String current = editable.toString();

        if (isEmpty(current)) {
            resetText(current);
        } else if(isChanged(current)) {
            formatInput(current);
        }

        editText.addTextChangedListener(this);
    }

    private void formatInput(String current) {
        StringBuilder builder = newBuilder(current);

        boolean prepended = false;

        // For example, '.5' becomes '0.5'; prepended makes the cursor move one place right to
        // follow the inserted zero.
        if (startsWithSeparator(builder)) {
            prependZero(builder);
            prepended = true;
        }

        applyFormatting(builder);
        int length = builder.length();

        notifyState(length);
        updateText(current, builder, prepended, length);

        previousText = builder.toString();
    }

    private void updateText(String current, StringBuilder builder, boolean prepended, int length) {
        if (differs(current, builder.toString())) {
            // The cursor is read before setText and capped at the new length: typing '12345' with
            // integerDigits 4 trims the text to '1234' and moves the cursor from 5 to 4.
            int start = editText.getSelectionStart() + (prepended ? 1 : 0);
            editText.setText(builder);
            editText.setSelection(Math.min(length, start));
        }
    }

    private void resetText(String current) {
        previousText = current;
        notifyState(0);
    }

    private void notifyState(int length) {
        if(listener != null) {
            if (length < 1) listener.hide();
            else listener.show();
        }
    }

    private Pattern integerPattern() {
        return Pattern.compile(String.format(locale, "\\d{0,%d}", integerDigits));
    }

    private Pattern decimalPattern() {
        return Pattern.compile(String.format(locale, "[%s]\\d{0,%d}", separator, decimalDigits));
    }

    private StringBuilder newBuilder(String current) {
        return new StringBuilder(current);
    }

    private int indexOfSeparator(StringBuilder builder) {
        return builder.indexOf(separator.toString());
    }

    private void applyFormatting(StringBuilder builder) {
        // Found once: trimDecimals removes at most the final character, so the index still marks
        // the end of the integer part for trimIntegers.
        int separatorIndex = indexOfSeparator(builder);
        trimDecimals(builder, separatorIndex);
        trimIntegers(builder, separatorIndex);
    }

    private boolean isEmpty(String current) {
        return current.isEmpty();
    }

    private boolean isChanged(String current) {
        return current != null && !current.isEmpty() && !previousText.equals(current);
    }

    private boolean differs(String actual, String builder) {
        return !actual.equals(builder);
    }

    private void prependZero(StringBuilder builder) {
        builder.insert(0, '0');
    }

    private boolean startsWithSeparator(StringBuilder builder) {
        return indexOfSeparator(builder) == 0;
    }

    private boolean doesNotMatch(String source, Pattern pattern) {
        return !pattern.matcher(source).matches();
    }

    // drops the last character when the fractional part is too long
    private void trimDecimals(StringBuilder builder, int separatorIndex) {
        // With decimalDigits 2, '12.345' leaves '.345', which fails the pattern, so the text
        // becomes '12.34'; longer overruns lose only one character per pass.
        if (separatorIndex != -1) {
            int length = builder.length();
            if (doesNotMatch(builder.substring(separatorIndex, length), decimalPattern())) {
                length--;
                builder.deleteCharAt(length);
            }
        }
    }

    // drops the last integer digit when the integer part is too long
    private void trimIntegers(StringBuilder builder, int separatorIndex) {
        // Without a separator the whole text is the integer part: with integerDigits 3, '1234'
        // fails and index 3 is deleted, giving '123'.
        if (separatorIndex <= -1) {
            separatorIndex = builder.length();
        }
        if (doesNotMatch(builder.substring(0, separatorIndex), integerPattern())) {
            separatorIndex--;
            builder.deleteCharAt(separatorIndex);
        }
    }

}
