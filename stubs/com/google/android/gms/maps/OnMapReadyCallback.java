// Stand-in for the Google Maps SDK's OnMapReadyCallback (the maps renderer lives in Google Play services, which
// this host does not have).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
