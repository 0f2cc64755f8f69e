/*
 * Stand-in for the AMap 3D map SDK's Marker (com.amap.api.maps.model), not the real library: the
 * 3D map renderer cannot be had. A marker the map keeps: the position and icon its options had
 * when it was added.
 */
package com.amap.api.maps.model;

public class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
