/*
 * Makes a PartListAdapter tied to a host context. create runs the private constructor, which
 * stores the context and copies it into the field that createItemView reads to build rows.
 */
package details.parts;

import android.content.Context;

public final class InjectedPartListAdapter
        extends PartListAdapter {

    private Context hostContext;

    private InjectedPartListAdapter(Context context) {
        this.hostContext = context;
        copyContext();
    }

    public static InjectedPartListAdapter create(Context context) {
        InjectedPartListAdapter factory =
                new InjectedPartListAdapter(
                        context);
        return factory;
    }

    private void copyContext() {
        context = hostContext;
    }
}
