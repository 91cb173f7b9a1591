/*
 * Handles incoming push messages and token changes for the app. New or re-registered tokens go to
 * a lazily built registrar. A received message is first checked as a Braze push: it goes to the
 * Braze handler only when the gate on the lazily loaded settings allows it, and is dropped
 * otherwise. Any other message becomes a local notification. Delivery-tracking messages get custom
 * small and large layouts with a row of step segments, and everything else gets a big-text
 * notification. After posting, both paths launch an update job on a service-owned coroutine scope,
 * which onDestroy cancels.
 */
package com.ralnotra.mobileapp.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.braze.push.BrazeFirebaseMessagingService;
import com.ServiceScopeJob;
import com.BigTextNotificationStyle;
import com.NotificationBuilder;
import com.CoroutineJobFactory;
import com.CustomViewNotificationStyle;
import com.GenericNotificationUpdate;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.CoroutineScopes;
import com.DeliveryStatusUpdate;
import com.DrawableResolver;
import com.StringConcat;
import com.ralnotra.mobileapp.MainActivity;
import com.ralnotra.mobileapp.R;
import com.AppLoggers;
import com.MessageDataHelper;
import com.CharSequenceUtils;
import com.LazyFactory;
import com.ObjectEquality;
import com.LazyMode;
import com.DeliveryNotificationData;
import com.BrazeSettings;
import com.BrazeGate;
import com.CoroutineLauncher;
import com.PushTokenRegistrar;
import com.Lazy2;
import com.ServiceLazyInitializer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class FirebaseMessagingServiceImpl extends FirebaseMessagingService {
    /**
     * Used only in the delivery path, to record a message just before that notification is posted.
     */
    public final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.a();
    /**
     * Every delivery message uses this value as its id inside the notification data and extras.
     * The NotificationManager id is the parsed order number, not this value.
     */
    public final int notificationIdBase = 1012;
    public final ServiceScopeJob serviceScope;
    public final Lazy2 brazeSettingsLazy;
    public final Lazy2 pushTokenRegistrarLazy;
    public final Lazy2 serviceDependencyLazy;


    /**
     * The three lazies are built on first getValue, so dependencies that a given message never
     * touches are not created.
     */
    public FirebaseMessagingServiceImpl() {
        LazyMode mode = LazyMode.SYNCHRONIZED;
        this.serviceDependencyLazy = LazyFactory.lazy(mode, new ServiceLazyInitializer(this, 0));
        this.brazeSettingsLazy = LazyFactory.lazy(mode, new ServiceLazyInitializer(this, 1));
        this.pushTokenRegistrarLazy = LazyFactory.lazy(mode, new ServiceLazyInitializer(this, 2));
        // Jobs launched after each notification run on this scope, which ties their lifetime to
        // the service.
        this.serviceScope = CoroutineJobFactory.create();
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops pending update jobs, so they do not keep running
        // for a destroyed service.
        this.serviceScope.cancel(null);
        super.onDestroy();
    }

    @Override
    public void onNewToken(String token) {

        // onRegistered below passes its token to the same registrar.
        AppLoggers.log.info("onNewToken New token: " + token);
        ((PushTokenRegistrar) this.pushTokenRegistrarLazy.getValue()).register(token);

    }

    @Override
    public void onRegistered(String token) {
        AppLoggers.log.info("onRegistered token received");
        ((PushTokenRegistrar) this.pushTokenRegistrarLazy.getValue()).register(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // The base handling runs before any branch below, including for Braze pushes that are
        // later dropped.
        super.onMessageReceived(remoteMessage);
        AppLoggers.log.info(StringConcat.concat("onMessageReceived From: ", remoteMessage.a.getString("from")));
        BrazeFirebaseMessagingService.Companion companion = BrazeFirebaseMessagingService.Companion_2;

        // Both Braze outcomes return, so a Braze push never reaches the app's own notification
        // code.
        if (companion.isBrazePushNotification(remoteMessage)) {
            BrazeSettings settings = (BrazeSettings)
                    this.brazeSettingsLazy.getValue();
            if (BrazeGate.isEnabled(settings)) {
                companion.handleBrazeRemoteMessage(this, remoteMessage);
                return;
            }
            AppLoggers.log.info("Dropping Braze push notification on non-GMA One market");
            return;
        }

        // This key-value map feeds every MessageDataHelper.get lookup and both extras bundles
        // below.
        HashMap<String, String> data = remoteMessage.V1();
        Object systemService = getSystemService("notification");
        // With no NotificationManager available, the message produces no notification and launches
        // no job.
        NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;

        if (notificationManager != null) {
            // Only the exact notificationType value "deliveryTracking" selects the custom delivery
            // layout. Any other value, or none, takes the generic branch.
            boolean isDeliveryNotification = ObjectEquality.equal(MessageDataHelper.get("notificationType", data), "deliveryTracking");
            if (isDeliveryNotification) {
                String title = MessageDataHelper.get("title", data);
                String orderNumberStr = MessageDataHelper.get("orderNumber", data);
                String description = MessageDataHelper.get("description", data);
                String podImage = MessageDataHelper.get("podImage", data);
                String imageAccessibilityString = MessageDataHelper.get("imageAccessibilityString", data);
                String stepAmountStr = MessageDataHelper.get("stepAmount", data);
                // Absent numeric keys become null. A present but non-numeric value makes parseInt
                // throw NumberFormatException, which ends handling of the message.
                Integer stepAmount = stepAmountStr != null ? Integer.parseInt(stepAmountStr) : null;
                String currentStepStr = MessageDataHelper.get("currentStep", data);
                Integer currentStep = currentStepStr != null ? Integer.parseInt(currentStepStr) : null;
                String checkInCode = MessageDataHelper.get("checkInCode", data);
                String dismissTimeStr = MessageDataHelper.get("dismissTime", data);
                Long dismissTime = dismissTimeStr != null ? Long.valueOf(Long.parseLong(dismissTimeStr)) : null;
                int id = this.notificationIdBase;
                // The check-in code, not the order number, goes into the link. For a checkInCode
                // of "ABC", the link ends with "orderId=ABC".
                String deepLink = StringConcat.concat("quavaza://quavaza-order?orderId=", checkInCode);
                DeliveryNotificationData notificationData = new DeliveryNotificationData(
                        id,
                        title,
                        orderNumberStr,
                        description,
                        podImage,
                        imageAccessibilityString,
                        stepAmount,
                        currentStep,
                        checkInCode,
                        deepLink,
                        dismissTime
                );
                Intent tapIntent = new Intent(this, MainActivity.class);
                tapIntent.addFlags(67108864);
                // The extras start as a copy of the whole payload, and the keys put below
                // overwrite payload keys of the same name. For example, "mId" always becomes
                // "1012" here.
                Bundle extras = MessageDataHelper.toBundle(data);
                extras.putBoolean("extra_notification_clicked", true);
                extras.putInt("extra_message_id", id);
                extras.putString("extra_deep_link_url", deepLink);
                extras.putString("extra_notification_deep_link_url", deepLink);
                extras.putString("mId", String.valueOf(id));
                extras.putString("notificationTitle", title);
                tapIntent.putExtras(extras);
                // The request code follows the order number, so with FLAG_CANCEL_CURRENT only an
                // update for the same order cancels the PendingIntent held by its earlier one.
                PendingIntent contentIntent = PendingIntent.getActivity(this, orderNumberStr != null ? orderNumberStr.hashCode() : 0, tapIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
                // A transparent accent colour is used in both branches.
                int transparentColor = getColor(android.R.color.transparent);

                RemoteViews smallView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification_small_layout);
                smallView.setTextViewText(R.id.notification_title, title);
                smallView.setTextViewText(R.id.notification_description, description);

                RemoteViews largeView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification_large_layout);
                largeView.setTextViewText(R.id.notification_title, title);
                largeView.setTextViewText(R.id.notification_description, description);
                // The order number is shown only in the expanded layout, prefixed with "#". For
                // example, "1234" shows as "#1234".
                largeView.setTextViewText(R.id.notification_order_number, "#" + orderNumberStr);
                // The image is set only when podImage is present and resolves to a drawable.
                // Otherwise the layout keeps its own image.
                Integer drawableRes = podImage != null ? DrawableResolver.resolve(this, podImage) : null;
                if (drawableRes != null) {
                    largeView.setImageViewResource(R.id.notification_image, drawableRes);
                }

                // One progress segment per step, filled up to the current step.
                if (stepAmount != null && currentStep != null) {
                    // The loop runs i from 1 to stepCount. With stepAmount 4 and currentStep 2, it
                    // adds four segments and fills the first two. A stepAmount below 1 adds none.
                    int stepCount = stepAmount;
                    if (1 <= stepCount) {
                        int i = 1;
                        while (true) {
                            RemoteViews progressLayout = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification_progress_layout);
                            largeView.addView(R.id.progress_container, progressLayout);
                            if (currentStep >= i) {
                                // With max 1 and progress 1, a reached step shows as a full bar.
                                // Unreached steps keep the layout's default.
                                progressLayout.setProgressBar(R.id.notification_progress, 1, 1, false);
                            }
                            if (i == stepCount) break;
                            i++;
                        }
                    }
                }

                NotificationBuilder builder = new NotificationBuilder(this, getString(R.string.notification_channel_id));
                // Priority, visibility and flags are fixed for delivery messages. Flag 16 is
                // cleared here, whereas the generic branch sets it.
                builder.priority = 1;
                builder.color = transparentColor;
                builder.notification.icon = R.mipmap.ic_notification;
                builder.contentIntent = contentIntent;
                builder.contentView = smallView;
                builder.bigContentView = largeView;
                builder.setStyle(new CustomViewNotificationStyle());
                builder.visibility = 0;
                builder.setFlag(2, true);
                builder.setFlag(16, false);
                // A timeout is applied only on the final step, when currentStep equals stepAmount.
                // For example, 4 of 4 uses dismissTime, or 0 if dismissTime was absent. Earlier
                // steps stay until they are replaced.
                if (ObjectEquality.equal(stepAmount, currentStep)) {
                    Long dt = notificationData.dismissTime;
                    builder.timeoutAfter = dt != null ? dt : 0L;
                }

                Notification notification = builder.build();
                notification.getClass();
                // Nothing is posted without an order number. Because the parsed order number is
                // the notify id, each later update for the same order replaces the earlier
                // notification instead of adding a new one.
                if (orderNumberStr != null) {
                    String logMsg = "registerOrderRecipient - handleDeliveryStatusNotification - notify - " + checkInCode;
                    crashlytics.b(logMsg);
                    notificationManager.notify(Integer.parseInt(orderNumberStr), notification);
                    // The update job is launched only after notify, and only for messages that
                    // were posted.
                    CoroutineLauncher.launch(CoroutineScopes.scopeOf(serviceScope), null, null, new DeliveryStatusUpdate(this, checkInCode, notificationData, deepLink, title, description, null), 3);
                }
            } else {
                // Generic messages read their text from notificationTitle and notificationText,
                // not from the delivery keys.
                String title = MessageDataHelper.get("notificationTitle", data);
                String message = MessageDataHelper.get("notificationText", data);
                Bundle extras = MessageDataHelper.toBundle(data);
                // The click URL is resolved in this order: "clickThroughUrl" inside the JSON held
                // in the "ed" extra, then the payload's "extra_deep_link_url". Malformed JSON or a
                // missing key is caught and leaves the URL empty, so the fallback is used.
                String clickUrl = "";
                String appExtras = extras.getString("ed");
                if (appExtras != null) {
                    try {
                        String found = new JSONObject(appExtras).getString("clickThroughUrl");
                        found.getClass();
                        clickUrl = found;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (CharSequenceUtils.isEmpty(clickUrl)) {
                    clickUrl = extras.getString("extra_deep_link_url");
                }
                String messageId = MessageDataHelper.get("mId", data);
                // A missing mId gives Integer.MIN_VALUE. All such messages then share one notify
                // id and request code, so each replaces the previous one.
                int key = messageId != null ? Integer.parseInt(messageId) : Integer.MIN_VALUE;
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(67108864);
                Bundle extras2 = MessageDataHelper.toBundle(data);
                extras2.putBoolean("extra_notification_clicked", true);
                extras2.putInt("extra_message_id", key);
                extras2.putString("extra_deep_link_url", clickUrl);
                extras2.putString("extra_notification_deep_link_url", clickUrl);
                extras2.putString("notificationTitle", title);
                intent.putExtras(extras2);
                // Because the request code equals the notify id, a message with the same mId
                // cancels the PendingIntent of the one it replaces.
                PendingIntent contentIntent = PendingIntent.getActivity(this, key, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
                int transparentColor = getColor(android.R.color.transparent);
                BigTextNotificationStyle style = new BigTextNotificationStyle();
                style.setTitle(title);
                style.bigText = NotificationBuilder.toSpanned(message);
                NotificationBuilder builder = new NotificationBuilder(this, getString(R.string.notification_channel_id));
                builder.color = transparentColor;
                builder.notification.icon = R.mipmap.ic_notification;
                builder.contentTitle = NotificationBuilder.toSpanned(title);
                builder.contentText = NotificationBuilder.toSpanned(message);
                // Unlike the delivery branch, flag 16 is set here.
                builder.setFlag(16, true);
                builder.contentIntent = contentIntent;
                builder.setStyle(style);
                Notification notification = builder.build();
                notification.getClass();
                notificationManager.notify(key, notification);
                // The job receives the same key and click URL used for the posted notification.
                CoroutineLauncher.launch(CoroutineScopes.scopeOf(serviceScope), null, null, new GenericNotificationUpdate(this, key, clickUrl, title, message, null), 3);
            }
        }
    }


}
