/*
 * Forwards location callbacks to a LocationListenerCompat. Only the list form reaches the
 * listener, handing over each Location in list order; the status and provider methods have empty
 * bodies.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.extra;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

import java.util.List;

public final class LocationListenerCompats {
    public static void notifyLocationsChanged(LocationListenerCompat listener, @NonNull List locations) {
        int size = locations.size();
        // An empty list makes no calls. Each raw element is cast to Location, so a non-Location
        // element throws ClassCastException after the earlier elements have already been
        // delivered.
        for (int i = 0; i < size; i++) {
            listener.onLocationChanged((Location) locations.get(i));
        }
    }

    public static void notifyLocationStatus(LocationListenerCompat listener, int status) {
    }

    public static void notifyProviderEnabled(LocationListenerCompat listener, @NonNull String provider) {
    }

    public static void notifyProviderDisabled(LocationListenerCompat listener, @NonNull String provider) {
    }

    public static void notifyProviderStatus(LocationListenerCompat listener, @NonNull String provider,
            int status, @Nullable Bundle extras) {
    }
}
