/*
 * Stand-in for the AMap 3D map SDK's CameraUpdate (com.amap.api.maps), not the real library: the 3D
 * map renderer cannot be had. A camera change: the zoom level or the centre to move to.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final Float zoom;
    final LatLng target;

    CameraUpdate(Float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }
}
