/*
 * Stand-in for the AMap 3D map SDK's CameraUpdateFactory (com.amap.api.maps), not the real library:
 * the 3D map renderer cannot be had. Builds the camera changes AMap.moveCamera applies.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom, null);
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate(null, target);
    }
}
