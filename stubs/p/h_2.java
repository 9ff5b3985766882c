// Stand-in: alias of androidx.core.app.NotificationCompat (AndroidX core 1.1.0).
package p;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

public class h_2 extends NotificationCompat {

    /** Alias of NotificationCompat.Builder. */
    public static class e_2 extends NotificationCompat.Builder {

        public e_2(Context context) {
            super(context);
        }

        public e_2(Context context, String channelId) {
            super(context, channelId);
        }

        public e_2 x(int icon) {
            setSmallIcon(icon);
            return this;
        }

        public e_2 k(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        public e_2 j(CharSequence text) {
            setContentText(text);
            return this;
        }

        public e_2 z(NotificationCompat.Style style) {
            setStyle(style);
            return this;
        }

        public e_2 s(boolean ongoing) {
            setOngoing(ongoing);
            return this;
        }

        public e_2 t(boolean onlyAlertOnce) {
            setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public e_2 f(boolean autoCancel) {
            setAutoCancel(autoCancel);
            return this;
        }

        public e_2 y(Uri sound) {
            setSound(sound);
            return this;
        }

        public e_2 B(long[] pattern) {
            setVibrate(pattern);
            return this;
        }

        public e_2 p(int argb, int onMs, int offMs) {
            setLights(argb, onMs, offMs);
            return this;
        }

        public e_2 i(PendingIntent intent) {
            setContentIntent(intent);
            return this;
        }

        public e_2 h(int argb) {
            setColor(argb);
            return this;
        }

        public e_2 u(int priority) {
            setPriority(priority);
            return this;
        }

        public e_2 v(int max, int progress, boolean indeterminate) {
            setProgress(max, progress, indeterminate);
            return this;
        }

        public Notification b() {
            return build();
        }
    }

    /** Alias of NotificationCompat.BigTextStyle. */
    public static class c_2 extends NotificationCompat.BigTextStyle {

        public c_2 g(CharSequence text) {
            bigText(text);
            return this;
        }
    }
}
