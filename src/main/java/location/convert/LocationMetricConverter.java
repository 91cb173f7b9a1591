package location.convert;

import android.location.Location;

import kotlin.jvm.functions.Function1;

// Function1 that maps a Location to a double; the selector picks which
// reader produces the value.
public final class LocationMetricConverter implements Function1 {
    /**
     * A selector of 0 uses ChallengeResult.fromLocation. Any other value, negative included, uses
     * LocationReading.fromLocation.
     */
    public final int selector;

    public LocationMetricConverter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object loc) {
        int selector = this.selector;
        // A non-Location argument throws ClassCastException here. A null passes the cast and is
        // handed on.
        Location location = (Location)loc;
        double value;
        switch (selector) {
            case 0:
            {
                value = ChallengeResult.fromLocation(location);
                break;
            }
            default:
            {
                value = LocationReading.fromLocation(location);
            }
        }
        // The double is boxed to a Double because Function1 returns Object.
        return value;
    }
}
