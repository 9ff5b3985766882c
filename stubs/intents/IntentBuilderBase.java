// Stand-in: alias of org.androidannotations.api.builder.ActivityIntentBuilder (androidannotations-api 4.8.0); its
// startForResult returns ActivityBuilderResult, so it builds on IntentBuilder. f = get.
package intents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.androidannotations.api.builder.IntentBuilder;

public abstract class IntentBuilderBase<I extends IntentBuilderBase<I>> extends IntentBuilder<I> {

    protected Bundle lastOptions;

    public IntentBuilderBase(Context context, Class<?> clazz) {
        super(context, clazz);
    }

    public abstract ActivityBuilderResult startForResult(int requestCode);

    public Intent f() {
        return get();
    }
}
