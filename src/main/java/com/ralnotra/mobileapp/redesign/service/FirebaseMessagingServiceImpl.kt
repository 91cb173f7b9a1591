/*
 * Turns each incoming Firebase data message into a system notification that reopens MainActivity,
 * then passes the message id, deep link, title and body to a helper on a background coroutine. The
 * deep link comes from the clickThroughUrl field of the JSON in the "ed" entry, or else from the
 * "extra_deep_link_url" entry. The helper is built once, on first use, and every follow-up
 * coroutine runs under one SupervisorJob that onDestroy cancels.
 */
package com.ralnotra.mobileapp.redesign.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.AppLogger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralnotra.mobileapp.R
import com.ralnotra.mobileapp.redesign.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Service which handles the incoming Firebase messages.
 */

class FirebaseMessagingServiceImpl : FirebaseMessagingService() {

    private val lazyHelper: FirebaseMessagingServiceHelperContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FirebaseMessagingServiceHelper(
            context = this
        )
    }

    /**
     * A SupervisorJob keeps one failed follow-up from cancelling later ones, and cancelling it in
     * onDestroy stops any that are still running.
     */
    private val job = SupervisorJob()

    override fun onMessageReceived(message: RemoteMessage) {
        AppLogger.logger.log(message.from)

        val data = message.data
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        val title = data["notificationTitle"]
        val body = data["notificationText"]
        val pair: List<Pair<String, String>> = data.toList()
        val bundle = bundleOf(*pair.toTypedArray())
        val jsonString = bundle.getString("ed")
        var deepLinkUrl: String? = ""

        if (jsonString != null) {
            try {
                val jsonData = JSONObject(jsonString)
                deepLinkUrl = jsonData.getString("clickThroughUrl")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // A missing "ed" entry, a JSON parse failure or a blank clickThroughUrl all fall back to
        // the plain bundle entry, which may itself be null.
        if (deepLinkUrl.isNullOrBlank()) {
            deepLinkUrl =
                bundle.getString("extra_deep_link_url")
        }

        // A non-numeric mId throws NumberFormatException. A missing mId gives Int.MIN_VALUE, which
        // then serves as both request code and notification id, so such messages replace one
        // another.
        val id = data["mId"]?.toInt() ?: Int.MIN_VALUE

        val notificationIntent = Intent(this, MainActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val copyPair: List<Pair<String, String>> = data.toList()
        // Every incoming data key is copied into the extras as well, so the activity receives the
        // raw payload together with the click flag and the resolved deep link.
        notificationIntent.putExtras(bundleOf(*copyPair.toTypedArray()).apply {
            putBoolean("extra_notification_clicked", true)
            putInt("extra_message_id", id)
            putString("extra_deep_link_url", deepLinkUrl)
            putString("extra_notification_deep_link_url", deepLinkUrl)
        })

        // With FLAG_CANCEL_CURRENT, an earlier PendingIntent with the same request code is
        // discarded, so a tap delivers this message's extras.
        val intent = PendingIntent.getActivity(
            this, id, notificationIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val color = ContextCompat.getColor(this, android.R.color.transparent)

        val style = NotificationCompat.BigTextStyle()
        style.setBigContentTitle(title)
        style.bigText(body)

        val builder = NotificationCompat
            .Builder(
                this, getString(R.string.notification_channel_id)
            )
            .apply {
                setColor(color)
                setSmallIcon(R.mipmap.ic_notification)
                setContentTitle(title)
                setContentText(body)
                setAutoCancel(true)
                setContentIntent(intent)
                setStyle(style)
            }

        val notification = builder.build()

        notificationManager?.notify(id, notification)

        CoroutineScope(job).launch {
            lazyHelper.followUp(id, deepLinkUrl, title, body)
        }
    }

    override fun onNewToken(token: String) {
        AppLogger.logger.log("onNewToken New token: $token")
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }
}
