/*
 * Handles push-notification broadcasts that carry an "mId" extra. After app configuration is
 * ready, it turns the id into an integer, records it as a received notification and then triggers
 * an activity upload.
 */
package mcdonalds.dataprovider.me.fcm

import io.reactivex.disposables.CompositeDisposable
import org.koin.core.context.GlobalContext
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import java.util.concurrent.TimeUnit
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.me.analytic.activity.MEActivityService
import mcdonalds.dataprovider.me.analytic.activity.db.ActivityTrackingManager

internal class MEFcmNotificationReceiver : BroadcastReceiver() {
    private val onDestroyDisposable = CompositeDisposable()

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts without "mId" are ignored. A configuration wait over 60 seconds, or any
        // error, hits the empty error handler, so nothing is logged.
        intent.getStringExtra("mId")?.let { messageId ->
            val koin = checkNotNull(GlobalContext.getOrNull()) { "KoinApplication has not been started" }
            (koin.get<ConfigurationManager>()).awaitConfiguration()
                .timeout(60L, TimeUnit.SECONDS)
                .subscribe({ handleMessage(context, messageId) }, { })
        }
    }

    private fun handleMessage(context: Context, messageId: String) {
        try {
            // Ids beyond Int range throw NumberFormatException and are skipped.
            val id = getMessageId(messageId).toInt()
            ActivityTrackingManager(context).logNotificationReceived(id)
            val koin = checkNotNull(GlobalContext.getOrNull()) { "KoinApplication has not been started" }
            (koin.get<MEActivityService>()).sendActivity(true)
        } catch (ignored: NumberFormatException) {
            // id too large for an Int
        }
    }

    private fun getMessageId(messageId: String): String {
        // Trims spaces and control characters. " 42 " gives "42", while "abc" gives "-1" and is
        // logged as -1. The emptiness check matters because isDigitsOnly accepts "".
        val digits = messageId.trim { it <= ' ' }
        return if (TextUtils.isDigitsOnly(digits) && !digits.isNullOrEmpty()) digits else INVALID_MESSAGE_ID
    }

    companion object {
        private const val INVALID_MESSAGE_ID = "-1"
    }
}
