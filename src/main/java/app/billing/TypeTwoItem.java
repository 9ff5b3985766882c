/*
 * Keyed item variant whose getValue returns a fixed 2.
 */
package app.billing;

public class TypeTwoItem extends KeyedItem {

    @Override
    public int getValue() {
        return 2;
    }

}
