/*
 * Stand-in for the AMap 3D map SDK's UiSettings (com.amap.api.maps), not the real library: the 3D
 * map renderer cannot be had. Keeps the control switches the code sets.
 */
package com.amap.api.maps;

public class UiSettings {
    private boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
