// Stand-in: alias of org.androidannotations.api.builder.ActivityIntentBuilder (androidannotations-api 4.8.0); its
// startForResult returns ActivityBuilderResult, so it builds on IntentBuilder. options = lastOptions,
// putSerializable/putParcelable = extra.
package vd;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import org.androidannotations.api.builder.IntentBuilder;

public abstract class IntentBuilderBase<I extends IntentBuilderBase<I>> extends IntentBuilder<I> {

    /**
     * This stub never assigns options, so it stays null; the library fills lastOptions through
     * withOptions.
     */
    protected Bundle options;

    public IntentBuilderBase(Context context, Class<?> clazz) {
        super(context, clazz);
    }

    public abstract ActivityBuilderResult startForResult(int requestCode);

    public final ActivityBuilderResult start() {
        return startForResult(-1);
    }

    public I putSerializable(String name, Serializable value) {
        return extra(name, value);
    }

    public I putParcelable(String name, Parcelable value) {
        return extra(name, value);
    }
}
