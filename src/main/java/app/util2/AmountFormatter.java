package app.util2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * Reads the amount typed into a field as a BigDecimal and reports each change. An empty or
 * unreadable entry counts as zero, so nothing is filled in from the amount due, which the screen
 * shows as the field's hint.
 */
public class AmountFormatter implements TextWatcher {

    public interface AmountListener {
        void onAmountChanged(BigDecimal amount);
    }

    private final EditText input;
    private AmountListener listener;

    public AmountFormatter(EditText input, String amountDue) {
        this.input = input;
        input.addTextChangedListener(this);
    }

    public void setListener(AmountListener listener) {
        this.listener = listener;
    }

    public BigDecimal getAmount() {
        return parse(input.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (listener != null) {
            listener.onAmountChanged(parse(editable.toString()));
        }
    }

    private static BigDecimal parse(String text) {
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(trimmed);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
