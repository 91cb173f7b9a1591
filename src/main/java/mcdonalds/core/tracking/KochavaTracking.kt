/*
 * Sends a few of the app's tracking calls to the Kochava Measurement SDK. track first hands every
 * model to the parent PersistDataTracker. Only when the SDK has started and init has stored a
 * context does it map redeem, registration and some screen-opening events to named Kochava events.
 * Screens are matched by comparing screenName with localized string resources. trackCommerce turns
 * the commerce bundle into event dictionaries, reading it with keys from the injected
 * CommerceTrackingKeys. trackDeepLink sends a deep-link event. The remaining overrides do nothing.
 */
package mcdonalds.core.tracking

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.kochava.measurement.base.Measurement
import com.kochava.measurement.base.events.Event
import com.kochava.measurement.base.events.EventType
import mcdonalds.core.R
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.tracking.PersistDataTracker
import mcdonalds.dataprovider.tracking.model.CommerceTrackingKeys
import mcdonalds.dataprovider.tracking.model.CommerceTrackingModel
import mcdonalds.dataprovider.tracking.model.PropertyModel
import mcdonalds.dataprovider.tracking.model.RawTrackingModel
import mcdonalds.dataprovider.tracking.model.TrackingModel
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

class KochavaTracking : PersistDataTracker() {

    companion object {
        const val CONF_KEY_KOCHAVA_ENABLED = "analytic.kochava.enabled"
        const val CONF_KEY_KOCHAVA_ANDROID_GUID = "analytic.kochava.androidGUID"
    }

    /**
     * Resolved lazily from Koin on first access, so a missing Koin definition fails only when this
     * property is first used.
     */
    val configurationManager: ConfigurationManager by inject(ConfigurationManager::class.java)

    private val commerceKeys: CommerceTrackingKeys by inject(CommerceTrackingKeys::class.java)

    /**
     * Set only by init. track checks isInitialized, so if tracking runs before init, Kochava
     * events are skipped while super.track still runs.
     */
    private lateinit var appContext: Context

    override fun init(context: Context) {
        appContext = context
    }

    override fun setAnalyticsCollectionEnabled(enabled: Boolean?) {
        // do nothing
    }

    override fun setDefaultEventParameter(propertyModel: PropertyModel) {
        // do nothing
    }

    override fun setProperty(propertyModel: PropertyModel?) {
        // do nothing
    }

    override fun track(trackingModel: TrackingModel) {
        // The parent call comes before any check, so it receives every model even when Kochava has
        // not started.
        super.track(trackingModel)
        // Both conditions are required: an unstarted SDK or a missing context means no Kochava
        // event is sent for this model.
        if (Measurement.getInstance()
                .isStarted && ::appContext.isInitialized
        ) {
            when (trackingModel.event) {
                TrackingModel.Event.REDEEM -> {
                    // Offer ID and Category come from contentId and contentDescription.
                    Event
                        .buildWithEventName("Redeemed_Offer")
                        .setCustomStringValue("Offer ID", trackingModel.contentId)
                        .setCustomStringValue("Category", trackingModel.contentDescription)
                        .send()
                }

                TrackingModel.Event.REGISTER -> {
                    Event.buildWithEventName("Completed_Registration").send()
                }

                // Home and news screens both send HomeScreen, the deals list sends OfferMain, and
                // any other screen name sends nothing.
                TrackingModel.Event.SCREEN_OPEN -> {
                    if (trackingModel.screenName == appContext.getString(R.string.quavaza_analytic_screen_home) ||
                        trackingModel.screenName == appContext.getString(R.string.quavaza_analytic_screen_news)
                    ) {
                        Event.buildWithEventName("HomeScreen").send()
                    } else if (trackingModel.screenName == appContext.getString(R.string.quavaza_analytic_screen_deals_list)) {
                        Event.buildWithEventName("OfferMain").send()
                    }
                }

                TrackingModel.Event.CONTENT_SCREEN_OPEN -> {
                    // Only the deal-detail screen sends OfferDetails; other content screens send
                    // nothing.
                    if (trackingModel.screenName == appContext.getString(R.string.quavaza_analytic_screen_deals_detail)) {
                        Event
                            .buildWithEventName("OfferDetails")
                            .setCustomStringValue("Offer ID", trackingModel.contentId)
                            .setCustomStringValue("Category", trackingModel.contentDescription)
                            .send()
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    override fun trackRaw(trackingModel: RawTrackingModel) {
        // do nothing
    }

    override fun trackDeepLink(deepLink: String) {
        // Unlike track and trackCommerce, this does not check whether Measurement has started.
        Event
            .buildWithEventType(EventType.DEEPLINK)
            .setUri(deepLink)
            .send()
    }

    override fun trackError(bundle: Bundle) {
        // do nothing
    }

    override fun trackCommerce(trackingModel: CommerceTrackingModel) {
        val bundle = trackingModel.bundle

        // A null bundle or an unstarted SDK sends nothing and logs nothing.
        if (bundle != null && Measurement.getInstance().isStarted) {
            Timber.tag("KochavaTracking").d("Ecommerce bundle :: ${trackingModel.event} ${trackingModel.bundle}")

            when (trackingModel.event) {
                CommerceTrackingModel.Event.ADD_TO_CART -> {
                    // A missing items bundle becomes an empty one, so Add_To_Cart is still sent
                    // with null name and ID values.
                    val product = bundle.getBundle(commerceKeys.ITEMS) ?: bundleOf()
                    Measurement.getInstance().sendEventWithDictionary(
                        "Add_To_Cart",
                        bundleOf(
                            "Product Name" to product.getString(commerceKeys.NAME),
                            "Product ID" to product.getString(commerceKeys.ID),
                        ),
                    )
                }

                CommerceTrackingModel.Event.CHECKOUT_PROGRESS -> {
                    // Only a checkout step stored as the string "2" sends Confirm_Order. A step
                    // under another type reads as null and sends nothing.
                    if (bundle.getString(commerceKeys.CHECKOUT_STEP) == "2") {
                        // Tiramisu and later use the typed getter; older versions use the
                        // deprecated one. A missing list goes into the dictionary as null.
                        val products =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                bundle.getParcelableArrayList(commerceKeys.ITEMS, Parcelable::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                bundle.getParcelableArrayList<Parcelable>(commerceKeys.ITEMS)
                            }
                        Measurement.getInstance().sendEventWithDictionary(
                            "Confirm_Order",
                            bundleOf("Products" to products),
                        )
                    }
                }

                CommerceTrackingModel.Event.ECOMMERCE_PURCHASE -> {
                    // Missing numbers default to 0.0 and missing strings to null. For example, a
                    // bundle holding only VALUE 12.5 sends sum 12.5, tax 0.0 and every string
                    // field null. The all_* keys are literal names rather than
                    // CommerceTrackingKeys fields.
                    Measurement.getInstance().sendEventWithDictionary(
                        "Completed_Order",
                        bundleOf(
                            "sum" to bundle.getDouble(commerceKeys.VALUE, 0.0),
                            "currency" to bundle.getString(commerceKeys.CURRENCY, null),
                            "offer_ids" to bundle.getString("all_offer_codes", null),
                            "tax" to bundle.getDouble(commerceKeys.TAX, 0.0),
                            "quantity" to bundle.getString(commerceKeys.QUANTITY, null),
                            "product_ids" to bundle.getString("all_product_ids", null),
                            "product_names" to bundle.getString("all_product_names", null),
                            "product_quantities" to bundle.getString("all_product_quantities", null),
                            "offer_names" to bundle.getString("all_offer_names", null),
                        ),
                    )
                }

                else -> {
                    // do nothing
                }
            }
        }
    }
}
