/*
 * Records that a push message arrived by turning its "mId" extra into a numeric ID and dispatching
 * a PUSH_MESSAGE_RECEIVED activity when activity tracking is enabled; broadcasts without the extra
 * are ignored.
 */
package co.braviria.sdk.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import co.braviria.sdk.activity.model.ActivityFactory;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.configuration.ConfigurationUtils;

import com.EventDispatcher;

public class FCMPushReceiver extends BroadcastReceiver {
    public static final String logTag = FCMPushReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String messageIdStr = intent.getStringExtra("mId");
        if (messageIdStr == null) {
            return;
        }
        try {
            messageIdStr = messageIdStr.trim();
            // TextUtils.isDigitsOnly returns true for an empty string, so the isEmpty check is
            // what maps a blank ID to -1; text such as "12a" also becomes -1.
            if (!TextUtils.isDigitsOnly(messageIdStr) || messageIdStr.isEmpty()) {
                messageIdStr = "-1";
            }
            int messageId = Integer.valueOf(messageIdStr);
            if (ConfigurationUtils.activitiesTrackingEnabled) {
                EventDispatcher.dispatch(ActivityFactory.pushMessage(messageId,
                        ActivityType.PUSH_MESSAGE_RECEIVED), null);
            }
        } catch (NumberFormatException e) {
            // Reached when an all-digit ID is too large for an int, such as "99999999999"; nothing
            // is dispatched then.
            Log.w(logTag, String.format("FCM message ID '%s' is invalid", messageIdStr), e);
        }
    }
}
