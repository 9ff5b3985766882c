// Stand-in: alias of org.androidannotations.api.builder.PostActivityStarter (androidannotations-api 4.8.0), which is final, so wrapped.
package vd;

import android.content.Context;

import org.androidannotations.api.builder.PostActivityStarter;

public class ActivityBuilderResult {

    private final PostActivityStarter starter;

    public ActivityBuilderResult(Context context) {
        starter = new PostActivityStarter(context);
    }
}
