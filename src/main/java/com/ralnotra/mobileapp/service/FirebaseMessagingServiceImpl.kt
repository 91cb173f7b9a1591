/*
 * Turns incoming Firebase push messages into system notifications, picking one of two paths by the
 * "notificationType" data field. Delivery-tracking messages get an ongoing custom notification. It
 * has collapsed and expanded RemoteViews, a step-by-step progress row and a tap intent keyed by
 * order number, and it is then handed to OrderRecipientNotificationLambda. All other messages get
 * a plain big-text notification keyed by "mId", which is then reported to Navigation. Both paths
 * build a MainActivity intent whose extras hold the raw push data plus click markers and the deep
 * link. Follow-up work runs as coroutines under one SupervisorJob, which onDestroy cancels.
 */
package com.ralnotra.mobileapp.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralnotra.compose.ui.utils.ResourceMapper
import com.ralnotra.mobileapp.MainActivity
import com.ralnotra.mobileapp.R
import com.ralnotra.mobileapp.util.extensions.getString
import com.ralnotra.mobileapp.util.extensions.toBundle
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NotificationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

class FirebaseMessagingServiceImpl : FirebaseMessagingService() {

    /**
     * Fixed id carried in the delivery data and in the "extra_message_id" extra. The delivery
     * notification itself is posted under the order number, not this value.
     */
    private val notificationId: Int = 1012
    /**
     * Used only to log a breadcrumb just before a delivery notification is posted.
     */
    internal val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    /**
     * Parent of every coroutine launched by this service. As a SupervisorJob, one failing handler
     * does not cancel the others.
     */
    private val job = SupervisorJob()

    /**
     * Resolved lazily through Koin on first use, which only happens on the non-delivery path.
     */
    internal val navigation: Navigation by inject()

    override fun onDestroy() {
        // Cancels handlers still running from earlier messages, so they do not outlive the
        // service.
        job.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Timber.d("onMessageReceived From: ${message.from}")
        val data = message.data
        // If the manager cannot be obtained, nothing is posted and no follow-up handler runs for
        // this message.
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        if (notificationManager != null) {

            // Any other type, including a missing one, takes the generic big-text path below.
            if (data.getString("notificationType") == "deliveryTracking") {
                val title = data.getString("title")
                val orderNumber = data.getString("orderNumber")
                val description = data.getString("description")
                val podImage = data.getString("podImage")
                val imageAccessibilityString = data.getString("imageAccessibilityString")
                // Absent numeric fields stay null, but a present value must parse as an Int, or
                // toInt throws here.
                val stepAmount = data.getString("stepAmount")?.toInt()
                val currentStep = data.getString("currentStep")?.toInt()
                val checkinCode = data.getString("checkInCode")
                // Later passed to setTimeoutAfter, so it is read as a duration in milliseconds.
                val dismissTime = data.getString("dismissTime")?.toLong()
                // If checkInCode is absent, the order id is left empty.
                val redirectUrl = "quavaza://quavaza-order?orderId=${checkinCode.orEmpty()}"
                // Gathers the parsed fields into one object; note that orderId is filled from the
                // check-in code.
                val deliveryStatusNotificationData = NotificationHelper.DeliveryStatusNotificationData(
                    notificationId = notificationId,
                    title = title,
                    orderNumber = orderNumber,
                    description = description,
                    podImage = podImage,
                    imageAccessibilityString = imageAccessibilityString,
                    stepAmount = stepAmount,
                    currentStep = currentStep,
                    orderId = checkinCode,
                    redirectUrl = redirectUrl,
                    dismissTime = dismissTime
                )


                val resultIntent = Intent(this, MainActivity::class.java)
                // If MainActivity is already in the task, the activities above it are cleared and
                // it receives this intent.
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Starts from the whole push payload so MainActivity sees every field, then adds
                // the click markers. Both deep-link keys get the same redirect URL.
                val pExtras = data.toBundle()
                pExtras.putBoolean("extra_notification_clicked", true)
                pExtras.putInt("extra_message_id", deliveryStatusNotificationData.notificationId)
                pExtras.putString("extra_deep_link_url", deliveryStatusNotificationData.redirectUrl)
                pExtras.putString("extra_notification_deep_link_url", deliveryStatusNotificationData.redirectUrl)
                pExtras.putString("mId", deliveryStatusNotificationData.notificationId.toString())
                pExtras.putString("notificationTitle", deliveryStatusNotificationData.title)
                resultIntent.putExtras(pExtras)
                // The request code follows the order number, so each order keeps its own intent
                // slot and only a newer post for the same order replaces it.
                val pIntent = PendingIntent.getActivity(this, orderNumber?.toIntOrNull() ?: 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                // A transparent accent color leaves the small icon uncolored.
                val color = ContextCompat.getColor(this, android.R.color.transparent)
                // The collapsed view shows only title and description; the expanded one below adds
                // the order number, image and progress row.
                val collapsed = RemoteViews(applicationContext.packageName, R.layout.notification_small_layout).apply {
                    setTextViewText(R.id.notification_title, deliveryStatusNotificationData.title)
                    setTextViewText(R.id.notification_description, deliveryStatusNotificationData.description)
                }
                val expanded = RemoteViews(applicationContext.packageName, R.layout.notification_large_layout).apply {
                    setTextViewText(R.id.notification_title, deliveryStatusNotificationData.title)
                    setTextViewText(R.id.notification_description, deliveryStatusNotificationData.description)
                    setTextViewText(R.id.notification_order_number, "#${deliveryStatusNotificationData.orderNumber}")

                    // When podImage is present, it is mapped through ResourceMapper to a resource
                    // id for the image view. Otherwise the layout's own image stays.
                    deliveryStatusNotificationData.podImage?.let { ResourceMapper.fromString(it, this@FirebaseMessagingServiceImpl) }?.let {
                        setImageViewResource(R.id.notification_image, it)
                    }

                    val maxSteps = deliveryStatusNotificationData.stepAmount
                    val currentStep = deliveryStatusNotificationData.currentStep

                    // The progress row is built only when both counts are present. Example:
                    // stepAmount 4 and currentStep 2 append four bars, and the first two are
                    // filled. A stepAmount of 0 or less gives an empty range, so no bars are
                    // added.
                    if (maxSteps != null && currentStep != null) {
                        for (i in 1..maxSteps) {
                            val progressLayout = RemoteViews(applicationContext.packageName, R.layout.notification_progress_layout)
                            val progressResourceId = R.id.progress_container

                            addView(progressResourceId, progressLayout)
                            if (currentStep >= i) {
                                // Max 1 and progress 1 draws a full bar; bars past currentStep
                                // keep the layout's default state.
                                progressLayout.setProgressBar(R.id.notification_progress, 1, 1, false)
                            }
                        }
                    }
                }

                val builder = NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setColor(color)
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setContentIntent(pIntent)
                    .setCustomContentView(collapsed)
                    .setCustomBigContentView(expanded)
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .apply {
                        // The timeout is set only once the last step is reached, or when both
                        // counts are null, since null equals null. Example: 5 of 5 with
                        // dismissTime 60000 removes the notification after one minute.
                        if (deliveryStatusNotificationData.stepAmount == deliveryStatusNotificationData.currentStep) {
                            setTimeoutAfter(deliveryStatusNotificationData.dismissTime ?: 0L)
                        }
                    }
                val notification = builder.build()

                // Posting and the follow-up handler happen only with an order number. Its Int
                // value is the notification id, so a later message for the same order updates the
                // existing notification in place.
                orderNumber?.let { orderNumberString ->
                    crashlytics.log("registerOrderRecipient - handleDeliveryStatusNotification - notify - $checkinCode")
                    notificationManager.notify(orderNumberString.toInt(), notification)
                    // No dispatcher is given, so the handler runs on Dispatchers.Default, under
                    // the service's job.
                    CoroutineScope(job).launch {
                        handleOrderRecipientNotification(checkinCode, deliveryStatusNotificationData, redirectUrl, title, description)
                    }
                }
            }
            else {
                val title = data.getString("notificationTitle")
                val message = data.getString("notificationText")
                // The click-through URL is read by NotificationHelper from the full data bundle
                // rather than from a single key.
                val clickThroughUrl = NotificationHelper.getClickThroughUrl(data.toBundle())
                val idString = data.getString("mId")
                // Without "mId", Int.MIN_VALUE becomes both request code and notification id, so
                // all such messages share one slot and replace each other.
                val id = idString?.toInt() ?: Int.MIN_VALUE
                val resultIntent = Intent(this, MainActivity::class.java)
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val pExtras = data.toBundle()
                pExtras.putBoolean("extra_notification_clicked", true)
                pExtras.putInt("extra_message_id", id)
                pExtras.putString("extra_deep_link_url", clickThroughUrl)
                pExtras.putString("extra_notification_deep_link_url", clickThroughUrl)
                pExtras.putString("notificationTitle", title)
                resultIntent.putExtras(pExtras)
                // Keyed by id, so each distinct message keeps its own tap intent, and a repeat of
                // the same id replaces it.
                val pIntent = PendingIntent.getActivity(this, id, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                val color = ContextCompat.getColor(this, android.R.color.transparent)
                val notificationStyle = NotificationCompat.BigTextStyle()
                    .setBigContentTitle(title)
                    .bigText(message)

                val builder = NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                builder
                    .setColor(color)
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setContentIntent(pIntent)
                    .setStyle(notificationStyle)
                val notification = builder.build()
                // Posted under the same id as the request code above, then reported to Navigation
                // asynchronously.
                notificationManager.notify(id, notification)
                CoroutineScope(job).launch {
                    handleTrackingNotificationAction(id, clickThroughUrl, title, message)
                }
            }
        }
    }

    /**
     * Nulls become empty strings before the lambda is built and invoked, so it always receives
     * non-null text.
     */
    private suspend fun handleOrderRecipientNotification(
        checkInCode: String?,
        notificationData: NotificationHelper.DeliveryStatusNotificationData,
        redirectUrl: String,
        title: String?,
        description: String?
    ) = OrderRecipientNotificationLambda(this, checkInCode.orEmpty(), notificationData, redirectUrl, title.orEmpty(), description.orEmpty()).invoke()

    /**
     * Forwards the same id, URL, title and message that were shown in the notification.
     */
    private suspend fun handleTrackingNotificationAction(id: Int, clickThroughUrl: String?, title: String?, message: String?) =
        navigation.onNotificationReceived(NotificationData(id, clickThroughUrl, title, message))

    /**
     * The refreshed token is only logged; nothing here stores or sends it.
     */
    override fun onNewToken(token: String) {
        Timber.d("onNewToken New token: $token")
    }
}
