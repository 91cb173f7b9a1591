/*
 * Forwards analytics calls to Firebase Analytics, turning this app's tracking enums into fixed
 * Firebase event names, user property keys and default parameters. init(context) must run first,
 * because it sets the analytics instance that every other method uses. Until then, each method
 * that would call Firebase checks whether the lateinit field is set and drops the call if it is
 * not. track first hands the model to PersistDataTracker. It then builds its parameter bundle from
 * the content fields inherited from that parent. Enum values without a mapping are ignored rather
 * than logged under some default name.
 */
package mcdonalds.dataprovider.google.firebase.analytic

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.tracking.PersistDataTracker
import mcdonalds.dataprovider.tracking.model.CommerceTrackingModel
import mcdonalds.dataprovider.tracking.model.PropertyModel
import mcdonalds.dataprovider.tracking.model.RawTrackingModel
import mcdonalds.dataprovider.tracking.model.TrackingModel
import timber.log.Timber

/**
 * Firebase Analytics tracker built on PersistDataTracker.
 */
class FireBaseTracking : PersistDataTracker() {

    /**
     * Set only by init. Reading it earlier throws UninitializedPropertyAccessException, which is
     * why every use below is guarded by isInitialized.
     */
    lateinit var mFireBaseAnalytics: FirebaseAnalytics

    /**
     * The flag is not stored anywhere, so a call made before init has no effect on the instance
     * that init later obtains.
     */
    override fun setAnalyticsCollectionEnabled(isEnabled: Boolean) {
        if (this::mFireBaseAnalytics.isInitialized) {
            mFireBaseAnalytics.setAnalyticsCollectionEnabled(isEnabled)
        }
    }

    override fun init(context: Context) {
        mFireBaseAnalytics = FirebaseAnalytics.getInstance(context)
        val mUserPreference = McInject.get(UserPrefManager::class.java)
    }

    /**
     * Default event parameters are attached by Firebase to events logged after this call. Only
     * LANGUAGE and MARKET_ID are mapped; for example, LANGUAGE with value "en" adds mcdLanguage=en
     * to later events.
     */
    override fun setDefaultEventParameter(propertyModel: PropertyModel) {
        if(!this::mFireBaseAnalytics.isInitialized) return
        when (propertyModel.propertyEvent) {
            PropertyModel.Property.LANGUAGE -> mFireBaseAnalytics.setDefaultEventParameters(bundleOf("mcdLanguage" to propertyModel.value))
            PropertyModel.Property.MARKET_ID -> mFireBaseAnalytics.setDefaultEventParameters(bundleOf("marketId"   to propertyModel.value))
            else -> {}
        }
    }

    /**
     * Each mapped property becomes one Firebase user property holding the model's value as given;
     * for example, USER_ID "42" sets userId=42. Unmapped properties fall to the else branch and
     * are dropped.
     */
    override fun setProperty(propertyModel: PropertyModel) {
        if(!this::mFireBaseAnalytics.isInitialized) return
        when (propertyModel.propertyEvent) {
            PropertyModel.Property.LANGUAGE                -> mFireBaseAnalytics.setUserProperty("mcdLanguage", propertyModel.value)
            PropertyModel.Property.MARKET_ID               -> {
                Timber.tag("FireBaseTracking").d("setMarketId:".plus(propertyModel.value))
                mFireBaseAnalytics.setUserProperty("marketId", propertyModel.value)
            }
            PropertyModel.Property.USER_ID                 -> mFireBaseAnalytics.setUserProperty("userId", propertyModel.value)
            PropertyModel.Property.GENDER                  -> mFireBaseAnalytics.setUserProperty("mcdGender", propertyModel.value)
            PropertyModel.Property.BIRTH_YEAR              -> mFireBaseAnalytics.setUserProperty("birthYear", propertyModel.value)
            PropertyModel.Property.BIRTH_MONTH             -> mFireBaseAnalytics.setUserProperty("birthMonth", propertyModel.value)
            PropertyModel.Property.EMAIL_CONSENT           -> mFireBaseAnalytics.setUserProperty("emailConsent", propertyModel.value)
            PropertyModel.Property.KOCHAVA_GUID            -> mFireBaseAnalytics.setUserProperty("kochavaGUID", propertyModel.value)
            PropertyModel.Property.SELECTED_RESTAURANT     -> mFireBaseAnalytics.setUserProperty("selectedRestaurant", propertyModel.value)
            PropertyModel.Property.ADVERT_ID               -> mFireBaseAnalytics.setUserProperty("acceptAdvertId", propertyModel.value)
            PropertyModel.Property.LOYALTY_CONSENT         -> mFireBaseAnalytics.setUserProperty("loyaltyAccepted", propertyModel.value)
            PropertyModel.Property.ACCESSIBILITY_VOICEOVER -> {
                mFireBaseAnalytics.setUserProperty("accessibility_voiceover", propertyModel.value)
            }
            PropertyModel.Property.LOGGED_IN               -> {
                mFireBaseAnalytics.setUserProperty("logged_in", propertyModel.value)
            }
            else -> {}
        }
    }

    /**
     * super.track runs before the event-name lookup, so the parent receives every model, even ones
     * this tracker ignores or cannot send because init has not run.
     */
    override fun track(trackingModel: TrackingModel) {
        super.track(trackingModel)
        // A null name marks an event Firebase does not receive from this tracker.
        val eventName = when (trackingModel.event) {
            TrackingModel.Event.SLIDE                -> "slide"
            TrackingModel.Event.NOTIFICATION_RECEIVE -> "pushReceive"
            TrackingModel.Event.NOTIFICATION_CLICK   -> "pushClick"
            TrackingModel.Event.SEARCH               -> "search"
            TrackingModel.Event.REGISTER             -> "register"
            TrackingModel.Event.APP_FIRST_INSTALL    -> "appFirstInstall"
            TrackingModel.Event.FRAUD                -> "fraud"
            TrackingModel.Event.PREFERENCE           -> "preference"
            TrackingModel.Event.DIF                  -> "dif"
            TrackingModel.Event.CONSENT              -> "consent"
            else -> null
        }
        if (eventName != null && this::mFireBaseAnalytics.isInitialized) {
            // Content fields are the ones persisted by PersistDataTracker
            val params = bundleOf().apply {
                // Null content fields are left out, so the bundle holds only the keys that are
                // set. For example, with only buttonName "Order" and value 0, the bundle is
                // buttonName=Order, contentValue=0.
                screenOpenName?.let { putString("screenOpenName", it) }
                buttonName?.let { putString("buttonName", it) }
                contentTitle?.let { putString("contentTitle", it) }
                contentDescription?.let { putString("contentDescription", it) }
                contentId?.let { putString("contentId", it) }
                // contentValue is always included, whatever its value.
                putInt("contentValue", value)

            }
            // Debug-logs every parameter before sending, so the log shows exactly what Firebase
            // receives.
            params.keySet()?.forEach { key ->
                Timber.tag("FireBaseTracking").d("Key: $key, Value: ${params.get(key)}")
            }
            mFireBaseAnalytics.logEvent(eventName, params)
        }
    }

    /**
     * Two pairs of events share a Firebase name: both impression events become view_item_list, and
     * PROMOTION_CLICK and SELECT_CONTENT both become select_content.
     */
    override fun trackCommerce(trackingModel: CommerceTrackingModel) {
        if(!this::mFireBaseAnalytics.isInitialized) return
        val eventName = when (trackingModel.event) {
            CommerceTrackingModel.Event.VIEW_ITEM            -> "view_item"
            CommerceTrackingModel.Event.ADD_TO_CART           -> "add_to_cart"
            CommerceTrackingModel.Event.REMOVE_FROM_CART       -> "remove_from_cart"
            CommerceTrackingModel.Event.LIST_ITEM_IMPRESSION,
            CommerceTrackingModel.Event.PROMOTION_IMPRESSION  -> "view_item_list"
            CommerceTrackingModel.Event.SELECT_ITEM           -> "select_item"
            CommerceTrackingModel.Event.BEGIN_CHECKOUT         -> "begin_checkout"
            CommerceTrackingModel.Event.CHECKOUT_PROGRESS      -> "checkout_progress"
            CommerceTrackingModel.Event.PROMOTION_CLICK,
            CommerceTrackingModel.Event.SELECT_CONTENT        -> "select_content"
            CommerceTrackingModel.Event.SUBMIT_ORDER
            -> "submit_order"
            CommerceTrackingModel.Event.VIEW_CONTENT -> "view_content"

            else -> return
        }
        trackingModel.bundle?.keySet()?.forEach { key ->
            Timber.tag("FireBaseTracking").d("Key: $key, Value: ${trackingModel.bundle?.get(key)}")
        }
        // The model's bundle is passed through unchanged; this tracker adds no commerce parameters
        // of its own.
        mFireBaseAnalytics.logEvent(eventName, trackingModel.bundle)
        Timber.tag("FireBaseTracking").d("Ecommerce bundle :: " + eventName + " " + trackingModel.bundle);
    }


    override fun trackRaw(trackingModel: RawTrackingModel) {

        if (this::mFireBaseAnalytics.isInitialized) {
            // Each entry of params becomes one pair spread into bundleOf, which picks the typed
            // put from the value's runtime type. For example, "step" to 2 is stored as an Int. A
            // value type that bundleOf does not support makes it throw IllegalArgumentException.
            val trackingParamBundle = bundleOf(*trackingModel.params.toList().toTypedArray())
            // The model's key is used as the event name as it stands, with no mapping.
            mFireBaseAnalytics.logEvent(trackingModel.key, trackingParamBundle)
        }
    }

    override fun trackDeepLink(deepLink: String) {

    }

    override fun trackError(bundle: Bundle) {
    }


    companion object {
    }
}
