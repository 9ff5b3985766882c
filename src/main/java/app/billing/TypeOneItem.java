/*
 * Keyed item variant whose getValue returns a fixed 1.
 */
package app.billing;

public class TypeOneItem extends KeyedItem {

    @Override
    public int getValue() {
        return 1;
    }

}
