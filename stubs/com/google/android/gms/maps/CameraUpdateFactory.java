// Stand-in for the Google Maps SDK's CameraUpdateFactory (the maps renderer lives in Google Play services, which
// this host does not have). With no rendered map there is no viewport, so a bounds update centres the camera on the
// bounds and keeps its zoom, whatever the padding.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds.getCenter(), null);
    }
}
