// Stand-in: alias of org.androidannotations.api.builder.ActivityIntentBuilder (androidannotations-api 4.8.0);
// fields a = context, b = intent, c = lastOptions; h = startForResult, g = start, b..e = extra(int|Parcelable|Serializable|String).
package vd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.ActivityStarter;
import org.androidannotations.api.builder.PostActivityStarter;

public abstract class a_2<I extends a_2<I>> extends ActivityIntentBuilder<I> {

    protected final Context a;
    protected final Intent b;
    protected Bundle c;

    public a_2(Context context, Class<?> clazz) {
        super(context, clazz);
        a = this.context;
        b = this.intent;
    }

    public a_2(Context context, Intent intent) {
        super(context, intent);
        a = this.context;
        b = this.intent;
    }

    public abstract e_2 h(int requestCode);

    @Override
    public PostActivityStarter startForResult(int requestCode) {
        // The e_2 that h returns is dropped, and a new PostActivityStarter on the context is
        // returned instead.
        h(requestCode);
        return new PostActivityStarter(context);
    }

    @Override
    public ActivityStarter withOptions(Bundle options) {
        ActivityStarter starter = super.withOptions(options);
        c = lastOptions;
        return starter;
    }

    public PostActivityStarter g() {
        return start();
    }

    public I b(String name, int value) {
        return extra(name, value);
    }

    public I c(String name, Parcelable value) {
        return extra(name, value);
    }

    public I d(String name, Serializable value) {
        return extra(name, value);
    }

    public I e(String name, String value) {
        return extra(name, value);
    }
}
