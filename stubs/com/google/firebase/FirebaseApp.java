// Stand-in: com.google.firebase.FirebaseApp (Firebase, needs Play services: not runnable here); named app instances and their components.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {

    private static final Map<String, FirebaseApp> INSTANCES = new HashMap<>();

    private final Context applicationContext;
    private final String name;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context applicationContext, String name) {
        this.applicationContext = applicationContext;
        this.name = name;
        // Only this component is registered, so get returns null for any other class.
        components.put(FirebaseMessaging.class, new FirebaseMessaging(this));
    }

    /**
     * Takes no FirebaseOptions, and the name is not trimmed here, whereas the library trims it.
     */
    public static FirebaseApp initializeApp(Context context, String name) {
        synchronized (INSTANCES) {
            if (INSTANCES.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            FirebaseApp app = new FirebaseApp(context.getApplicationContext(), name);
            INSTANCES.put(name, app);
            return app;
        }
    }

    public static FirebaseApp getInstance(String name) {
        synchronized (INSTANCES) {
            FirebaseApp app = INSTANCES.get(name);
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> anInterface) {
        return (T) components.get(anInterface);
    }
}
