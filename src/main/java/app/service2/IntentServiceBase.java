/*
 * An abstract IntentService that passes its name to the superclass and ignores every intent unless
 * a subclass overrides onHandleIntent.
 */
package app.service2;

import android.app.IntentService;
import android.content.Intent;

public abstract class IntentServiceBase extends IntentService {

    public IntentServiceBase(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
