/*
 * Gets the device location and turns it into an address for weather lookups, through one shared
 * instance that is also the location listener. requestLastLocation checks permissions, registers
 * for updates and returns the last known fix at once; onLocationChanged stores the next fix and
 * unregisters. reverseGeocode turns a fix into the first matching Address, or null.
 */
package app.weather.city;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.lib.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sdk.core.base.AppContext;
import sdk.core.base.util.Logger;

public class LocationHelper implements LocationListener {
    private static LocationHelper instance;

    /**
     * Overwritten both by requestLastLocation and by update callbacks, so it holds whichever fix
     * came last.
     */
    private Location location;
    private Address address;

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }

        return instance;
    }

    private LocationHelper() {
        new ArrayList<>();
    }

    /**
     * Below API 23 permissions are granted at install, so this returns true; from 23 on, both fine
     * and coarse location must be granted.
     */
    public boolean hasLocationPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    public Location requestLastLocation() {
        Context context = BaseApplication.getInstance();
        if (!hasLocationPermission(context)) {
            // Without permission, returns before any location call is made.
            return null;
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);

        // Network is preferred whenever it is enabled, because its fix usually comes faster;
        // otherwise GPS is used.
        String provider = LocationManager.GPS_PROVIDER;
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }

        // Registers this listener for updates of at least 3 s and 1 m on each call. The next fix
        // updates the field and unregisters the listener, and the value returned is the last known
        // fix, which may be null.
        // Callers run this off the main thread, so the updates come on the main looper.
        locationManager.requestLocationUpdates(provider, 3 * 1000, 1, this, Looper.getMainLooper());

        // The last known fix may be stale or null; a newer fix only reaches the field later,
        // through onLocationChanged.
        location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            Logger.info("LocationManager", location.getLongitude(), location.getLatitude());
        }  else {
            Logger.info("LocationManager", "location is null");
        }

        return location;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        LocationManager locationManager = (LocationManager) BaseApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // Unregisters after the first update, so each requestLastLocation call gets at most one
        // callback.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public Address reverseGeocode(Location location) {
        List<Address> addresses = null;
        if (location != null) {
            try {
                // Any geocoding exception, such as the IOException raised when the service is
                // unreachable, is logged and produces a null address.
                addresses = new Geocoder(AppContext.get(), Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Asks for one result and takes the first; a null location, no results or a failed lookup
        // all store and return null.
        address = addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        if (address != null) {
            Logger.info("LocationManager", address.getLocality(), address.getSubLocality());
        } else {
            Logger.info("LocationManager", "address is null");
        }
        return address;
    }
}
