/*
 * Counter whose first increment returns 1 and second returns 2.
 */
package progress;

public class ReadCounter {
    private int count = 0;

    public int increment() {
        return ++count;
    }
}
