// Stand-in: com.google.firebase.messaging.FirebaseMessaging (Firebase messaging, needs Play services: not runnable here); holds the token the push service last delivered.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.io.IOException;

public class FirebaseMessaging {

    private static volatile String deliveredToken;

    private final FirebaseApp app;

    public FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    /** Called by FirebaseMessagingService when the push service hands over a new token. */
    static void onTokenDelivered(String token) {
        deliveredToken = token;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        String token = deliveredToken;
        if (token != null) {
            source.setResult(token);
        } else {
            source.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        }
        return source.getTask();
    }
}
