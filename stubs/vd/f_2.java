// Stand-in: alias of org.androidannotations.api.builder.ServiceIntentBuilder (androidannotations-api 4.8.0); a = action.
package vd;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public abstract class f_2<I extends f_2<I>> extends ServiceIntentBuilder<I> {

    public f_2(Context context, Class<?> clazz) {
        super(context, clazz);
    }

    public I a(String action) {
        return action(action);
    }
}
