/*
 * Supplies one prebuilt view as the whole info window for every map marker.
 */
package com.midenix.driver_android.drivernew.javadoc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.midenix.driver_android.R;

public class CustomMarkerInfoWindow implements GoogleMap.InfoWindowAdapter {
    private View markerItemView;

    public CustomMarkerInfoWindow(Context context) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated once with no parent, so the same view is returned for every marker. Because
        // getInfoWindow returns a view, the map uses that view and skips getInfoContents.
        markerItemView = inflater.inflate(R.layout.marker_layout, null);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return markerItemView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
