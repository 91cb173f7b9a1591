/*
 * Static factory that builds each kind of Activity ready for sending. Every public method first
 * calls genericActivity. That sets the type, the current time as formatted text, the shared
 * time-zone offset and a creation Date. When LocationTracker has a last known fix, it also sets
 * that fix's coordinates, provider and accuracy. Each method then adds the fields its type needs,
 * mostly an action code, an image URL in actionValue1, an item id and a one-letter item code. The
 * only shared state is the offset string, read once at class load.
 */
package co.braviria.sdk.activity.model;

import android.location.Location;

import co.braviria.sdk.crossreference.CrossReferencesManager;
import co.braviria.sdk.location.beacon.model.VMobBeacon;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;

import com.LocationTracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ActivityFactory {

    /**
     * Fixed action code that pushMessage writes on every push-message activity.
     */
    private static final String ACTION_CODE_ANDROID = "Android";

    /**
     * Read once when the class initialises and reused for every activity, so a later change of the
     * device's offset is not picked up while the class stays loaded.
     */
    private static final String sTimeZoneOffset = CrossReferencesManager.getTimeZoneOffset();

    /**
     * @return an new {@link co.braviria.sdk.activity.model.ActivityType#ADVERTISEMENT_CLICK} activity
     */
    public static Activity advertisementClick(final int advertisementId, final String advertImageUrl, final String landingPage) {
        // The landing page goes in the action code and the image URL in actionValue1; the int id
        // is boxed into itemId.
        final Activity activity = genericActivity(ActivityType.ADVERTISEMENT_CLICK);

        activity.setActionCode(landingPage);
        activity.setActionValue1(advertImageUrl);
        activity.setItemId(advertisementId);
        // Item code A is shared with advertisementImpression, which fills the same fields.
        activity.setItemCode("A");

        return activity;
    }

    public static Activity advertisementImpression(final int advertisementId, final String advertImageUrl, final String landingPage) {
        final Activity activity = genericActivity(ActivityType.ADVERTISEMENT_IMPRESSION);
        activity.setActionCode(landingPage);
        activity.setActionValue1(advertImageUrl);
        activity.setItemId(advertisementId);
        activity.setItemCode("A");
        return activity;
    }

    /**
     * Creates an activity of type {@link co.braviria.sdk.activity.model.ActivityType#APP_INSTALL}
     * @return the created activity
     */
    public static Activity appInstall() {
        return genericActivity(ActivityType.APP_INSTALL);
    }

    public static Activity appPageImpression(final String actionCode, final Integer merchantId,
                                             final Integer venueId, final Integer itemId,
                                             final String itemCode) {
        final Activity activity = genericActivity(ActivityType.APP_PAGE_IMPRESSION);
        activity.setActionCode(actionCode);
        activity.setMerchantId(merchantId);
        activity.setVenueId(venueId);
        activity.setItemId(itemId);
        activity.setItemCode(itemCode);
        return activity;
    }

    public static Activity appStartup() {
        return genericActivity(ActivityType.APP_STARTUP);
    }

    /**
     * The type comes from the caller, and the given list is stored as is, without copying.
     */
    public static Activity beaconActivity(final ActivityType type, final ArrayList<VMobBeacon> beacons) {
        final Activity activity = genericActivity(type);
        activity.setBeacons(beacons);
        return activity;
    }

    public static Activity buttonClick(final String actionCode, final Integer merchantId,
                                       final Integer venueId, final Integer itemId,
                                       final String itemCode) {
        final Activity activity = genericActivity(ActivityType.BUTTON_CLICK);
        activity.setActionCode(actionCode);
        activity.setMerchantId(merchantId);
        activity.setVenueId(venueId);
        activity.setItemId(itemId);
        activity.setItemCode(itemCode);
        return activity;
    }

    /**
     * Create an generic {@link Activity} with the given type.
     * @return a new activity with the given type and with creationDate, sourceActivityTime,
     * sourceActivityTimeZoneOffset and, when known, location set
     */
    private static Activity genericActivity(ActivityType type) {
        final Activity activity = new Activity();
        activity.setType(type);
        // Formats the current moment with CrossReferencesManager's shared format; creationDate
        // below is a second, separate reading of the clock.
        activity.setSourceTime(CrossReferencesManager.getDateFormat().format(Calendar.getInstance().getTime()));
        activity.setSourceTimeZoneOffset(sTimeZoneOffset);
        activity.setCreationDate(new Date());
        final Location location = LocationTracker.getLastKnownLocation();
        // Without a last known fix the four location fields stay null.
        if(location != null){
            activity.setLatitude(location.getLatitude());
            activity.setLongitude(location.getLongitude());
            activity.setLocationSource(location.getProvider());
            // Accuracy stays null rather than 0 when the provider did not report one.
            activity.setLocationAccuracy(location.hasAccuracy() ? location.getAccuracy() : null);
        }
        return activity;
    }

    public static Activity geofenceActivity(GeofenceEvent event, VMobGeofence vmobGeofence) {
        final Activity activity = genericActivity(ActivityType.LOCATION_CHECK_IN);
        // A null event yields a null actionValue1; vmobGeofence itself must not be null, since its
        // getters are called directly.
        activity.setActionValue1(event == null ? null : event.toString());
        activity.setActionValue2(vmobGeofence.getId());
        // These overwrite any device coordinates set by genericActivity with the geofence's own
        // position and a fixed accuracy of 1, while the location source from genericActivity is
        // left as it was.
        activity.setLongitude(vmobGeofence.getLongitude());
        activity.setLatitude(vmobGeofence.getLatitude());
        activity.setLocationAccuracy(1f);
        return activity;
    }

    /**
     * Loyalty card ids are tagged with item code L, and no action code is set.
     */
    public static Activity loyaltyCardImpression(Integer loyaltyCardId) {
        final Activity activity = genericActivity(ActivityType.LOYALTY_CARD_IMPRESSION);
        activity.setItemId(loyaltyCardId);
        activity.setItemCode("L");
        return activity;
    }

    public static Activity offerClickThrough(final Integer offerId, final String offerImageUrl,
                                             final String landingPage) {
        final Activity activity = genericActivity(ActivityType.OFFER_CLICK_THROUGH);
        activity.setActionCode(landingPage);
        activity.setActionValue1(offerImageUrl);
        activity.setItemId(offerId);
        activity.setItemCode("O");
        return activity;
    }

    public static Activity offerImpression(final Integer offerId, final String offerImageUrl,
                                           final String landingPage) {
        final Activity activity = genericActivity(ActivityType.OFFER_IMPRESSION);
        activity.setActionCode(landingPage);
        activity.setActionValue1(offerImageUrl);
        activity.setItemId(offerId);
        activity.setItemCode("O");
        return activity;
    }

    /**
     * Like the other offer factories it uses item code O, but it sets no image URL.
     */
    public static Activity offerShare(final Integer offerId, final String landingPage) {
        final Activity activity = genericActivity(ActivityType.OFFER_SHARE);
        activity.setActionCode(landingPage);
        activity.setItemId(offerId);
        activity.setItemCode("O");
        return activity;
    }

    /**
     * The caller picks the type, so the same fields serve whichever message type is passed; the
     * message id goes in itemId with item code M.
     */
    public static Activity pushMessage(final Integer messageId, final ActivityType type) {
        final Activity activity = genericActivity(type);
        activity.setActionCode(ACTION_CODE_ANDROID);
        activity.setItemCode("M");
        activity.setItemId(messageId);
        return activity;
    }
}
