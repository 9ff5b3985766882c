// Stand-in: alias of org.androidannotations.api.builder.FragmentBuilder (androidannotations-api 4.8.0); field a = args, a() = build().
package vd;

import android.os.Bundle;

import org.androidannotations.api.builder.FragmentBuilder;

public abstract class c_2<I extends c_2<I, F>, F> extends FragmentBuilder<I, F> {

    protected final Bundle a = args;

    /** Subclasses define a() or build(); each name leads to the other. */
    public F a() {
        return build();
    }

    @Override
    public F build() {
        return a();
    }
}
