// Stand-in: alias of org.androidannotations.api.builder.PostActivityStarter (androidannotations-api 4.8.0), which is final, so wrapped.
package vd;

import android.content.Context;

import org.androidannotations.api.builder.PostActivityStarter;

public class e_2 {

    private final PostActivityStarter starter;

    public e_2(Context context) {
        starter = new PostActivityStarter(context);
    }
}
