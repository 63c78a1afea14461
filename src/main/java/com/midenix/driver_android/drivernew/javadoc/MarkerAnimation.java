package com.midenix.driver_android.drivernew.javadoc;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MarkerAnimation {
    private static final long DURATION = 1000;

    /**
     * Moves the marker from where it is to finalPosition along the interpolator's path, ending
     * exactly on finalPosition. A null marker is ignored.
     */
    public static void animateMarker(final Marker marker, final LatLng finalPosition, final LatLngInterpolator latLngInterpolator) {
        if (marker == null) return;
        final LatLng startPosition = marker.getPosition();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            marker.setPosition(fraction < 1f ? latLngInterpolator.interpolate(fraction, startPosition, finalPosition) : finalPosition);
        });
        animator.start();
    }
}
