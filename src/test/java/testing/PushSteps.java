package testing;

import android.content.Intent;

import com.briratro.work.services.notifications.MsgReceiverService;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** The server telling the app through its push message that something changed. */
public final class PushSteps {

    private PushSteps() {
    }

    /** Delivers the data message, with its other keys and values, to the app's push service as the push service does. */
    public static void push(String messageType, String... keysAndValues) {
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("messageType", messageType);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        Robolectric.buildService(MsgReceiverService.class, message).create().startCommand(0, 1);
    }

    /**
     * Pushes the message and waits for what it brings. The job that a message queues can be cleared with the whole
     * queue when the main screen has loaded the user (UserInfoLoader), so the server repeats its message every few
     * seconds while the state is not there yet.
     */
    public static void pushAndWaitFor(String what, String messageType, BooleanSupplier condition,
                                      String... keysAndValues) {
        long[] nextPush = {0};
        AppTestBase.waitFor(what, () -> {
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() >= nextPush[0]) {
                push(messageType, keysAndValues);
                nextPush[0] = System.currentTimeMillis() + 5_000;
            }
            return false;
        });
    }
}
