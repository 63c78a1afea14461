package com.midenix.driver_android.drivernew.javadoc;

import static java.lang.Math.asin;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.toDegrees;
import static java.lang.Math.toRadians;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngInterpolator {
    /**
     * Returns the point at the given fraction of the way from a to b.
     */
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    /**
     * First-order, linear interpolator. May display artifacts if the path passes near a pole.
     *
     * @see android.animation.TypeEvaluator
     */
    class Linear implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            // A fraction of 0 gives a and 1 gives b. For example, latitude 10 to 20 at 0.25 gives
            // 12.5.
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lng = (b.longitude - a.longitude) * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }

    /**
     * First-order, linear interpolator with longitude wrapping fixes.
     *
     * @see Linear
     */
    class LinearFixed implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lngDelta = b.longitude - a.longitude;
            // Take the shortest path across the 180th meridian.
            if (Math.abs(lngDelta) > 180) {
                // For example, longitudes 170 to -170 give a delta of -340, which becomes +20. At
                // 0.5 the result is 180. LatLng brings results past 180 back into its range.
                lngDelta -= Math.signum(lngDelta) * 360;
            }
            double lng = lngDelta * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }

    /**
     * Spherical interpolation along a great circle. May display artifacts for short paths on sparse
     * polylines.
     */
    class Spherical implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            // Spherical linear interpolation (slerp)
            double fromLat = toRadians(a.latitude);
            double fromLng = toRadians(a.longitude);
            double toLat = toRadians(b.latitude);
            double toLng = toRadians(b.longitude);
            double cosFromLat = cos(fromLat);
            double cosToLat = cos(toLat);

            // Computes Spherical interpolation coefficients.
            double angle = computeAngleBetween(fromLat, fromLng, toLat, toLng);
            double sinAngle = sin(angle);
            // For equal or antipodal points sinAngle is near zero, and dividing by it would blow
            // up. Returning a holds the marker still instead.
            if (sinAngle < 1E-6) {
                return a;
            }
            // Weights for the two end vectors. A fraction of 0 gives a1 = 1 and a2 = 0, which is
            // exactly a.
            double a1 = sin((1 - fraction) * angle) / sinAngle;
            double a2 = sin(fraction * angle) / sinAngle;

            // Converts from polar to vector and interpolate.
            double x = a1 * cosFromLat * cos(fromLng) + a2 * cosToLat * cos(toLng);
            double y = a1 * cosFromLat * sin(fromLng) + a2 * cosToLat * sin(toLng);
            double z = a1 * sin(fromLat) + a2 * sin(toLat);

            // Converts interpolated vector back to polar.
            double lat = atan2(z, sqrt(x * x + y * y));
            // atan2 already yields a longitude between -180 and 180 degrees, so no further
            // wrapping is needed.
            double lng = atan2(y, x);
            return new LatLng(toDegrees(lat), toDegrees(lng));
        }

        private double computeAngleBetween(double fromLat, double fromLng, double toLat, double toLng) {
            // Haversine's formula
            double dLat = fromLat - toLat;
            double dLng = fromLng - toLng;
            // Central angle in radians, between 0 and π. Inputs must already be in radians.
            return 2 * asin(sqrt(pow(sin(dLat / 2), 2) +
                    cos(fromLat) * cos(toLat) * pow(sin(dLng / 2), 2)));
        }
    }

}
