/*
 * Stand-in for the AMap 3D map SDK's CameraUpdate (com.amap.api.maps), not the real library: the 3D
 * map renderer cannot be had. A camera change: the zoom level to move to.
 */
package com.amap.api.maps;

public class CameraUpdate {
    final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }
}
