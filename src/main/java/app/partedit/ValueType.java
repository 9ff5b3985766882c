/*
 * Kinds of numeric input; the two combined kinds are flagged dual.
 */
package app.partedit;

public enum ValueType {

    PERCENT, CURRENCY_AMOUNT, INTEGER_EDIT, DECIMAL_EDIT,
    PERCENT_AND_CURRENCY_AMOUNT(true), CURRENCY_AMOUNT_AND_PERCENT(true);

    private boolean dual;

    ValueType() {}

    ValueType(boolean dual) {
        this.dual = dual;
    }

    /**
     * Indexes values(), so it inverts ordinal(); values out of range throw
     * ArrayIndexOutOfBoundsException.
     */
    public static ValueType fromOrdinal(int ordinal){
        return ValueType.values()[ordinal];
    }

    public boolean isDual() {
        return dual;
    }

    /**
     * Only the kinds that start with percent count: CURRENCY_AMOUNT_AND_PERCENT returns false.
     */
    public boolean isPercent() {
        return this == PERCENT || this == PERCENT_AND_CURRENCY_AMOUNT;
    }

}
