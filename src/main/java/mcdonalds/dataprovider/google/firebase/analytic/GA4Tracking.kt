/*
 * Forwards the app's tracking calls to Firebase Analytics (GA4) by turning each internal event or
 * property into a GA4 event name, user property or default parameter, with its own parameter
 * Bundle. init must run first, because every public entry point checks that the FirebaseAnalytics
 * instance is set and otherwise does nothing. track first hands the model to the
 * PersistDataTracker superclass, then picks one branch of an if/else chain by event, sometimes
 * handing off to logRedeem. trackCommerce only chooses the event name and logs whatever Bundle the
 * caller built.
 */
package mcdonalds.dataprovider.google.firebase.analytic

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import mcdonalds.core.R
import mcdonalds.dataprovider.tracking.PersistDataTracker
import mcdonalds.dataprovider.tracking.model.CommerceTrackingModel
import mcdonalds.dataprovider.tracking.model.PropertyModel
import mcdonalds.dataprovider.tracking.model.RawTrackingModel
import mcdonalds.dataprovider.tracking.model.TrackingModel
import timber.log.Timber
import kotlin.math.abs

class GA4Tracking : PersistDataTracker() {
    companion object {}

    /**
     * Set only by init; reading it earlier throws, which is why each method tests isInitialized
     * before touching it.
     */
    lateinit var mFireBaseAnalytics: FirebaseAnalytics
    /**
     * Used only to resolve the string resources that CONTENT_CLICK button names are compared
     * against. init assigns it right after the analytics field, so once the guard passes it is set
     * too.
     */
    lateinit var mContext: Context
    /**
     * FirebaseAnalytics.getInstance returns the shared app-wide instance, so calling init again
     * only swaps the stored context.
     */
    override fun init(context: Context) {
        mFireBaseAnalytics = FirebaseAnalytics.getInstance(context)
        mContext = context
    }

    override fun setAnalyticsCollectionEnabled(enabled: Boolean?) {
    }

    /**
     * Events are enum constants, so the identity comparison (===) works like equality here.
     * Property kinds other than the four handled here are dropped without logging anything.
     */
    override fun setProperty(propertyModel: PropertyModel) {
        if (this::mFireBaseAnalytics.isInitialized) {
            if (propertyModel.propertyEvent === PropertyModel.Property.NOTIFICATION) {
                mFireBaseAnalytics.setUserProperty("pushNotifications",
                    propertyModel.value)
            } else if (propertyModel.propertyEvent === PropertyModel.Property.LOCATION_PERMISSION) {
                mFireBaseAnalytics.setUserProperty("locationSettings", propertyModel.value)
            } else if (propertyModel.propertyEvent === PropertyModel.Property.LOYALTY_SYSTEM) {
                mFireBaseAnalytics.setUserProperty("loyaltySystem", propertyModel.value)
            } else if (propertyModel.propertyEvent === PropertyModel.Property.REDEEM_METHOD) {
                mFireBaseAnalytics.setUserProperty("redeemMethod", propertyModel.value)
            }
        }
    }

    /**
     * Each call sends a Bundle holding exactly one key, either the language or the market id.
     * Other property kinds are ignored.
     */
    override fun setDefaultEventParameter(propertyModel: PropertyModel) {
        if (this::mFireBaseAnalytics.isInitialized) {
            if (propertyModel.propertyEvent === PropertyModel.Property.LANGUAGE) {
                val params = Bundle()
                params.putString("mcdLanguage", propertyModel.value)
                mFireBaseAnalytics.setDefaultEventParameters(params)
            } else if (propertyModel.propertyEvent === PropertyModel.Property.MARKET_ID) {
                val params = Bundle()
                params.putString("marketId", propertyModel.value)
                mFireBaseAnalytics.setDefaultEventParameters(params)
            }
        }
    }

    /**
     * super.track runs before the initialization guard, so the superclass still receives the model
     * even when analytics has not been set up.
     */
    override fun track(trackingModel: TrackingModel) {
        super.track(trackingModel)
        if (this::mFireBaseAnalytics.isInitialized) {
            // The method parameter is a fixed text, not taken from the model, so every login is
            // reported as an email login.
            if (trackingModel.event === TrackingModel.Event.LOGIN) {
                val param = Bundle()
                param.putString("method", "email address")
                mFireBaseAnalytics.logEvent("login", param)
            } else if (trackingModel.event === TrackingModel.Event.REGISTER) {
                val params = Bundle()
                params.putString("method", "email register")
                mFireBaseAnalytics.logEvent("sign_up", params)
            } else if (trackingModel.event === TrackingModel.Event.REGISTER_FORM_COMPLETE) {
                // A null Bundle logs the event with no custom parameters, the same effect as the
                // empty Bundles used for other events below.
                mFireBaseAnalytics.logEvent("register_form_complete", null)
            } else if (trackingModel.event === TrackingModel.Event.SCREEN_OPEN) {
                // Only screens with a name are logged
                if (trackingModel.screenName != null && !trackingModel.screenName!!.isBlank()) {
                    val params = Bundle()
                    params.putString("screen_name", trackingModel.screenName)
                    // putString accepts null, so a missing screen class or content category is
                    // sent as an absent value and does not block the event.
                    params.putString("screen_class", trackingModel.screenClass)
                    params.putString("content_group", trackingModel.contentCategory)
                    mFireBaseAnalytics.logEvent("screen_view", params)
                    Timber.tag("GA4Tracking").d("track page :: ${trackingModel.event} ${trackingModel.screenName}")
                }
            } else if (trackingModel.event === TrackingModel.Event.RESERVE) {
                val params = Bundle()
                params.putString("coupon_id", trackingModel.contentId)
                params.putString("coupon_name", trackingModel.contentTitle)
                params.putString("coupon_type", trackingModel.contentCategory)
                params.putString("delivery", trackingModel.delivery)
                mFireBaseAnalytics.logEvent("reserve_offer", params)
            } else if (trackingModel.event === TrackingModel.Event.REDEEM) {
                // logRedeem decides between a points spend and an offer redemption by looking at
                // the model's value.
                logRedeem(trackingModel)
            } else if (trackingModel.event === TrackingModel.Event.SPEND_VIRTUAL_CURRENCY) {
                // A non-zero value logs the same spend event that logRedeem would. A zero value
                // falls through to logRedeem, which then logs redeem_offer instead of a spend.
                if (trackingModel.value != 0) {
                    val params = Bundle()
                    params.putString("item_name", trackingModel.contentTitle)
                    params.putString("virtual_currency_name", "loyaltyPoint")
                    // The sign of the stored value is dropped, so -150 and 150 both send value
                    // 150. abs(Int.MIN_VALUE) stays negative in Kotlin.
                    params.putInt("value", abs(trackingModel.value))
                    mFireBaseAnalytics.logEvent("spend_virtual_currency", params)
                } else {
                    logRedeem(trackingModel)
                }
            } else if (trackingModel.event === TrackingModel.Event.NOTIFICATION_RECEIVE) {
                val params = Bundle()
                params.putString("message_id", trackingModel.contentId)
                params.putString("message_name", trackingModel.contentDescription)
                params.putString("message_type", trackingModel.messageType)
                // The timestamp is sent as a long, as the model supplies it, without unit
                // conversion.
                params.putLong("message_device_time", trackingModel.timestamp)
                mFireBaseAnalytics.logEvent("push_receive", params)
            } else if (trackingModel.event === TrackingModel.Event.NOTIFICATION_CLICK) {
                // Same four parameters as the receive event above; only the event name, push_open,
                // differs.
                val params = Bundle()
                params.putString("message_id", trackingModel.contentId)
                params.putString("message_name", trackingModel.contentDescription)
                params.putString("message_type", trackingModel.messageType)
                params.putLong("message_device_time", trackingModel.timestamp)
                mFireBaseAnalytics.logEvent("push_open", params)
            } else if (trackingModel.event === TrackingModel.Event.CONVERT_PRODUCT_TO_MEAL) {
                // No parameters are added; the Bundle is created only to satisfy the logEvent
                // call.
                val params = Bundle()
                mFireBaseAnalytics.logEvent("convert_product_to_meal", params)
            } else if (trackingModel.event === TrackingModel.Event.DO_NOT_CONVERT_PRODUCT_TO_MEAL) {
                val params = Bundle()
                mFireBaseAnalytics.logEvent("do_not_convert_product_to_meal", params)
            } else if (trackingModel.event === TrackingModel.Event.TUTORIAL_BEGIN) {
                val params = Bundle()
                // The tutorial id is a constant, so begin and complete events always share the
                // same id whatever tutorial the model describes.
                params.putString("tutorial_id", "mop")
                mFireBaseAnalytics.logEvent("tutorial_begin", params)
            } else if (trackingModel.event === TrackingModel.Event.TUTORIAL_COMPLETE) {
                val params = Bundle()
                params.putString("tutorial_id", "mop")
                mFireBaseAnalytics.logEvent("tutorial_complete", params)
            } else if (trackingModel.event === TrackingModel.Event.MAP_INTERACTION) {
                val params = Bundle()
                params.putString("map_interaction_type", trackingModel.contentTitle)
                mFireBaseAnalytics.logEvent("map_interaction", params)
            } else if (trackingModel.event === TrackingModel.Event.OUTBOUND_LINK_CLICK) {
                val params = Bundle()
                params.putString("link_adress", trackingModel.contentTitle)
                mFireBaseAnalytics.logEvent("outboud_link_click", params)
            } else if (trackingModel.event === TrackingModel.Event.REGISTER_PAYMENT_METHOD) {
                val params = Bundle()
                params.putString("payment_type", trackingModel.contentTitle)
                mFireBaseAnalytics.logEvent("register_payment_method", params)
            } else if (trackingModel.event === TrackingModel.Event.ONBOARDING_SCREEN_INTERACTION) {
                val params = Bundle()
                params.putString("onboarding_screen_name", trackingModel.screenName)
                params.putString("onboarding_action", trackingModel.contentTitle)
                mFireBaseAnalytics.logEvent("onboarding_screen_interaction", params)
            } else if (trackingModel.event === TrackingModel.Event.CONTENT_CLICK
                && (trackingModel.buttonName == mContext.applicationContext.getString(R.string.quavaza_analytic_label_deals_card)
                        || trackingModel.buttonName == mContext.applicationContext.getString(R.string.quavaza_analytic_label_news_card))
            ) {
                // This branch runs only for CONTENT_CLICK whose button name equals one of two
                // localized string resources, fetched again on each call for the current locale.
                // Any other CONTENT_CLICK matches none of the later branches and is not logged.
                val params = Bundle()
                params.putString("content_type", trackingModel.buttonName)
                params.putString("item_id", trackingModel.contentId)
                mFireBaseAnalytics.logEvent("select_content", params)
            } else if (trackingModel.event === TrackingModel.Event.PASSWORD_RECOVERY_START) {
                // Password recovery start and done carry no parameters and map to GA4 names that
                // differ from the internal event names.
                mFireBaseAnalytics.logEvent("forgot_password_start", Bundle())
            } else if (trackingModel.event === TrackingModel.Event.PASSWORD_RECOVERY_DONE) {
                mFireBaseAnalytics.logEvent("forgot_password_login", Bundle())
            }
        }
    }

    /**
     * Unmapped commerce events hit the else branch and return before anything is logged.
     * BUTTON_CLICK and LINK_CLICK both become select_content, so GA4 cannot tell them apart by
     * name.
     */
    override fun trackCommerce(trackingModel: CommerceTrackingModel) {
        if (this::mFireBaseAnalytics.isInitialized) {
            val event = when (trackingModel.event) {
                CommerceTrackingModel.Event.ADD_SHIPPING_INFO -> "add_shipping_info"
                CommerceTrackingModel.Event.ADD_PAYMENT_INFO -> "add_payment_info"
                CommerceTrackingModel.Event.VIEW_CART -> "view_cart"
                CommerceTrackingModel.Event.ECOMMERCE_PURCHASE -> "purchase"
                CommerceTrackingModel.Event.DELIVERY_INTRO_CHOICE -> "delivery_intro_choice"
                CommerceTrackingModel.Event.DELIVERY_ADD_ADDRESS -> "add_delivery_address"
                CommerceTrackingModel.Event.DELIVERY_ADD_ADDRESS_START -> "add_address_start"
                CommerceTrackingModel.Event.DELIVERY_ADD_ADDRESS_DONE -> "add_address_done"
                CommerceTrackingModel.Event.DELIVERY_ADD_COMMENT_FOR_RESTAURANT -> "add_comment_for_restaurant"
                CommerceTrackingModel.Event.DELIVERY_HELP_START -> "delivery_help_start"
                CommerceTrackingModel.Event.ADD_DELIVERY_INSTRUCTIONS -> "add_delivery_instructions"
                CommerceTrackingModel.Event.DELIVERY_CANCELLED -> "delivery_cancelled"
                CommerceTrackingModel.Event.DELIVERY_ADD_ADDRESS_AUTOCOMPLETE -> "add_address_autocomplete"
                CommerceTrackingModel.Event.MAP_INTERACTION -> "map_interaction"
                CommerceTrackingModel.Event.BUTTON_CLICK, CommerceTrackingModel.Event.LINK_CLICK -> "select_content"
                CommerceTrackingModel.Event.TUTORIAL_BEGIN -> "tutorial_begin"
                CommerceTrackingModel.Event.TUTORIAL_COMPLETE -> "tutorial_complete"
                CommerceTrackingModel.Event.TOOLTIP_OPEN -> "tooltip_open"
                CommerceTrackingModel.Event.TOOLTIP_CANCEL -> "tooltip_cancel"
                CommerceTrackingModel.Event.TOOLTIP_CONFIRM -> "tooltip_confirm"
                else -> return
            }

            // Prints each key and value for debugging only; it reads the bundle and does not
            // change what is sent.
            trackingModel.bundle?.apply {
                keySet()?.forEach { key ->
                    val value = this.get(key)
                    Timber.tag("GA4Tracking").d("Key: $key, Value: $value")
                }
            }

            // The caller's Bundle is passed through unchanged; if it is null the event is logged
            // without parameters.
            mFireBaseAnalytics.logEvent(event, trackingModel.bundle)
            Timber.tag("GA4Tracking").d("Ecommerce bundle :: $event ${trackingModel.bundle}")
        }
    }

    /**
     * Has no initialization guard, unlike the override methods; track calls it only inside its own
     * guard, but a direct call before init throws. Example: value -30 logs spend_virtual_currency
     * with value 30, while value 0 logs redeem_offer with the coupon id, name and category.
     */
    fun logRedeem(trackingModel: TrackingModel) {
        if (trackingModel.value != 0) {
            val params = Bundle()
            params.putString("item_name", trackingModel.contentTitle)
            params.putString("virtual_currency_name", "loyaltyPoint")
            params.putInt("value", abs(trackingModel.value))
            mFireBaseAnalytics.logEvent("spend_virtual_currency", params)
        } else {
            // The zero-points path reports an offer redemption, reusing the coupon fields that the
            // RESERVE branch in track also sends.
            val params = Bundle()
            params.putString("coupon_id", trackingModel.contentId)
            params.putString("coupon_name", trackingModel.contentTitle)
            params.putString("coupon_type", trackingModel.contentCategory)
            mFireBaseAnalytics.logEvent("redeem_offer", params)
        }
    }

    override fun trackRaw(trackingModel: RawTrackingModel) {
    }

    override fun trackError(bundle: Bundle) {
    }

    override fun trackDeepLink(deepLink: String) {

    }
}
