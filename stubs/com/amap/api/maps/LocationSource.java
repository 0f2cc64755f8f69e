/*
 * Stand-in for the AMap 3D map SDK's LocationSource (com.amap.api.maps), not the real library: the
 * 3D map renderer cannot be had. The map activates its source while the my-location layer is on
 * and the map is resumed; the source reports fixes to the listener it was given.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
