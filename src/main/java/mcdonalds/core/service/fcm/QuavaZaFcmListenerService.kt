/*
 * Turns incoming Firebase data messages into system notifications that open SplashActivity. A
 * message with an orderId key becomes an order-ready notice, with its title and body translated in
 * the language the message names. Any other message becomes an offer notice, with its title, text
 * and link taken from the data. Both paths copy the raw data into the intent extras, add their own
 * flags and keys, and then call showNotification. showNotification wraps the intent, logs a
 * tracking event and posts the notification under a numeric id.
 */
package mcdonalds.core.service.fcm

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.BigTextStyle
import com.Localizer
import com.NotificationBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralnotra.quavaza.R
import mcdonalds.core.SplashActivity
import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class QuavaZaFcmListenerService : FirebaseMessagingService() {

    companion object {
        private const val defaultId = 0

        /**
         * Returns null when the key is absent or maps to null; any other value is returned as its
         * toString form.
         */
        private fun getDataValue(key: String, data: Map<String, Any?>): String? {
            return data[key]?.let { value ->
                when (value) {
                    is String -> value
                    else -> value.toString()
                }
            }
        }

        /**
         * Only String, Int, Boolean, Float and Long values are copied; entries of any other type,
         * including null, are dropped.
         */
        private fun toBundle(data: Map<String, Any?>): Bundle = Bundle().apply {
            data.forEach { (key, value) ->
                when (value) {
                    is String -> putString(key, value)
                    is Int -> putInt(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Float -> putFloat(key, value)
                    is Long -> putLong(key, value)
                }
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.let {

            val data = it.data
            // The branch depends only on the key being present, even when its value is empty.
            val hasOrderId = data.keys.contains("orderId")

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager

            if (hasOrderId) {

                val titlePhraseKey = getDataValue("orderReadyPhraseKeyTitle", data)
                val bodyPhraseKey = getDataValue("orderReadyPhraseKeyBody", data)
                val orderId = getDataValue("orderId", data)
                val displayOrderNumber = getDataValue("displayOrderNumber", data)
                val languageCode = getDataValue("languageCode", data)


                var localizationContext = applicationContext
                try {
                    if (languageCode != null) {
                        // "en-US" gives language "en" and country "US". A code without a hyphen
                        // throws when the second part is read, and the catch then leaves the app's
                        // own locale in use.
                        val (language, country) = languageCode.split("-")
                        val locale = Locale(language, country)
                        val configuration = Configuration(localizationContext.resources.configuration)
                        configuration.setLocale(locale)
                        localizationContext = localizationContext.createConfigurationContext(configuration)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                val title = Localizer.translate(localizationContext, titlePhraseKey)
                // A missing order number replaces the placeholder with an empty string.
                val body = Localizer.translate(localizationContext, bodyPhraseKey)
                        .replace("{displayOrderNumber}", displayOrderNumber ?: "")

                val clickThroughUrl = QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.ORDER_PATH_PICKUP)

                val intent = Intent(this, SplashActivity::class.java).apply {
                    // `it` is the RemoteMessage here, because apply binds the Intent to this. The
                    // raw data goes in first, so the explicit puts below overwrite keys such as
                    // orderId.
                    val bundle = toBundle(it.data)
                    bundle.putBoolean("extra_order_notification_clicked", true)
                    bundle.putString("orderId", orderId)
                    bundle.putString("displayOrderNumber", displayOrderNumber)
                    bundle.putString("languageCode", languageCode)
                    bundle.putString("extra_deep_link_url", clickThroughUrl)
                    bundle.putString("extra_message_type", "ORDER_READY")
                    bundle.putString("extra_order_title", title)
                    bundle.putString("extra_order_body", body)
                    putExtras(bundle)
                }

                // Example: orderId "A-1234567" keeps the digits "1234567", and the first six give
                // the id 123456. An orderId that is null or has no digits gives 999.
                val mid = orderId?.filter { it.isDigit() }?.take(6)?.toIntOrNull()
                        ?: 999

                showNotification(notificationManager, intent, title, body, mid, orderId, "ORDER_READY")

            } else {
                val title = getDataValue("notificationTitle", data)
                val content = getDataValue("notificationText", data)
                val ed = getDataValue("ed", data)

                var clickThroughUrl = ""
                ed?.let { value ->
                    try {
                        val jsonObject = JSONObject(value)
                        // A missing key or malformed JSON throws a JSONException, which is caught
                        // and leaves the link empty.
                        clickThroughUrl = jsonObject.getString("clickThroughUrl")
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                    }
                }

                if (clickThroughUrl.isEmpty()) {
                    // Example: offerId "42" yields the offer detail path followed by
                    // "?offerId=42". A missing or zero offerId leaves no link.
                    val offerId = data["offerId"]?.toString()?.toInt() ?: 0
                    if (offerId != 0) {
                        clickThroughUrl = QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.OFFER_DETAIL_PATH) + "?" + "offerId" + "=" + offerId
                    }
                }

                // All messages without an mId use id 0, so each one replaces the last such
                // notification.
                val mid = data["mId"]?.toString()?.toInt() ?: defaultId

                val intent = Intent(this, SplashActivity::class.java).apply {
                    val bundle = toBundle(it.data)
                    bundle.putBoolean("extra_notification_clicked", true)
                    bundle.putInt("extra_message_id", mid)
                    bundle.putString("extra_deep_link_url", clickThroughUrl)
                    bundle.putString("extra_message_type", "OFFER")
                    putExtras(bundle)
                }

                // The id, as text, also serves as the tracked content id.
                showNotification(notificationManager, intent, title, content, mid, mid.toString(), "OFFER")
            }
        }
    }

    /**
     * Uses the notification id as the pending intent's request code, so a later message with the
     * same id replaces both the pending intent and the posted notification. FLAG_IMMUTABLE keeps
     * the wrapped intent from being changed when it is sent.
     */
    private fun showNotification(notificationManager: NotificationManager?, intent: Intent, title: String?,
                                 content: String?, id: Int, orderId: String?, messageType: String) {

        // Extras are ignored when pending intents are matched. CANCEL_CURRENT replaces the earlier
        // one with the same id so the new extras are delivered.
        val pending = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationBuilder(this, "quavaza_default")
        builder.apply {
            setSmallIcon(R.drawable.icon_mcdonalds_logo)
            setContentTitle(title)
            setStyle(BigTextStyle().bigText(content).setBigContentTitle(title))
            setContentText(content)
            setAutoCancel(true)
            setContentIntent(pending)
        }

        // Tracking runs before posting, even when the notification manager is null.
        TrackingManager.track(
                TrackingModel(TrackingModel.Event.NOTIFICATION_RECEIVE)
                        .setContentTitle(title)
                        .setContentDescription(content)
                        .setContentId(orderId)
                        .setTimestamp(System.currentTimeMillis())
                        .setMessageType(messageType)
        )

        // With no NotificationManager nothing is shown; reusing an id replaces the earlier
        // notification.
        notificationManager?.notify(id, builder.build())
    }
}
