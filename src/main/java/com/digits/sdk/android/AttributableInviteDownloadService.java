/*
 * Background service that makes one blocking join-notify call through the Digits API client and
 * reports the attributable invites it returns. On a successful response with a non-empty invite
 * list, it logs a download event, scribes an invite join and notifies every registered invite
 * listener with the count. Every outcome is written to the debug log. Both collaborators are taken
 * from the Digits singleton when the service is constructed.
 */
package com.digits.sdk.android;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.ApiClient;
import com.ApiResponse;
import com.Digits;
import com.EventCategory;
import com.InviteAction;
import com.InviteDownloadEvent;
import com.InviteListener;
import com.InviteManager;
import com.InvitesResponse;
import com.Logger;
import com.Logs;
import com.twitter.sdk.android.core.TwitterApiException;

import java.io.IOException;
import java.util.List;

/**
 * AttributableInviteDownloadService calls the api to check
 * for attributable invites and reports how many were found
 */
public class AttributableInviteDownloadService extends IntentService {
    public static String logTag = "Digits";

    public static String workerName = "ATTRIBUTABLE_INVITE_DOWNLOAD_WORKER";

    public InviteManager inviteManager;

    public ApiClient apiClient;

    /**
     * Reads the Digits singleton while the service object is being built, so Digits must already
     * be initialized before the system instantiates this service.
     */
    public AttributableInviteDownloadService() {
        super(workerName);
        ApiClient apiClient = Digits.getInstance().getApiClient();
        InviteManager inviteManager = Digits.getInstance().inviteManager;
        this.apiClient = apiClient;
        this.inviteManager = inviteManager;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            // The auth service's api object is cast here; any other type throws
            // ClassCastException, which the IOException handler below does not catch.
            UserAuthApiInterface userAuthApiInterface = (UserAuthApiInterface) apiClient.getAuthService().api;
            // execute() blocks, which is acceptable because IntentService runs onHandleIntent on
            // its worker thread, one intent at a time.
            ApiResponse<InvitesResponse> response = userAuthApiInterface.joinNotify().execute();
            if (response.isSuccess() && response.data != null && response.data.invites != null) {
                final List<?> invites = response.data.invites;
                // An empty list still counts as success: listeners hear nothing, but the total of
                // zero is still logged below.
                if (!invites.isEmpty()) {
                    InviteManager inviteManager = this.inviteManager;
                    InviteDownloadEvent event = new InviteDownloadEvent(invites.size());
                    inviteManager.eventLogger.logInvitesDownloaded(event);
                    inviteManager.scribeClient.scribe(EventCategory.INVITE, InviteAction.JOIN);
                    for (InviteListener listener : inviteManager.listeners) {
                        listener.onInvitesDownloaded(event);
                    }
                }
                Logger logger = Logs.get();
                String message = "Total attributable invites" + invites.size();
                logger.log(logTag, 3);
                Log.println(Log.DEBUG, logTag, message);
                return;
            }
            // Reached for an unsuccessful response or missing data; the exception is built only
            // for its text in the log and is never thrown.
            final TwitterApiException exception = new TwitterApiException(response);
            Logger logger = Logs.get();
            String message = "Attributable invite download failed " + exception;
            logger.log(logTag, 3);
            Log.println(Log.DEBUG, logTag, message);
        } catch (IOException e) {
            Logger logger = Logs.get();
            String message = "Attributable invite download failed " + e;
            logger.log(logTag, 3);
            Log.println(Log.DEBUG, logTag, message);
        }
    }
}
