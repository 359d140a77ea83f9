package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

/**
 * The phone's location, as on a phone with GPS on: the GPS and network providers are enabled and,
 * while an app listens for GPS updates, the receiver reports a current fix at one spot (central
 * Shanghai) through Robolectric's location manager.
 */
class PhoneGps {
    /** Where the phone is (WGS-84, as its GPS reports). */
    static final double LATITUDE = 31.2304, LONGITUDE = 121.4737;
    /** The time of the last fix reported. */
    private static long reported;

    private static LocationManager manager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Turns location on (the host does, as it starts). */
    static void switchOn() {
        shadowOf(manager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix());
        reported = Long.MIN_VALUE / 2;
    }

    /** The receiver's current fix, once a second of the phone's time, to whoever listens for GPS updates. */
    static void report() {
        if (System.currentTimeMillis() - reported >= 1000
                && !shadowOf(manager()).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty()) {
            reported = System.currentTimeMillis();
            shadowOf(manager()).simulateLocation(fix());
        }
    }

    private static Location fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }
}
