// Stand-in: alias of androidx.core.app.ActivityCompat (AndroidX core 1.1.0).
package p;

import androidx.core.app.ActivityCompat;

public class ActivityLauncher extends ActivityCompat {

    protected ActivityLauncher() {
    }
}
