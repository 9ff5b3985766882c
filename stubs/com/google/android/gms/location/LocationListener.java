// Stand-in: com.google.android.gms.location.LocationListener (Play services location, not served here).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
