// Stand-in: alias of androidx.core.app.ActivityCompat (AndroidX core 1.1.0).
package compat;

public class ActivityCompat extends androidx.core.app.ActivityCompat {

    protected ActivityCompat() {
    }
}
