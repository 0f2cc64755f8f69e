/*
 * Stand-in for the AMap 3D map SDK's MarkerOptions (com.amap.api.maps.model), not the real
 * library: the 3D map renderer cannot be had. Collects a marker's position and icon; AMap.addMarker
 * copies them into a Marker, so one options object can be reused for many markers.
 */
package com.amap.api.maps.model;

public class MarkerOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
