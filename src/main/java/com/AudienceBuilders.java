/*
 * Static factories that each return a new, empty builder for one Android Privacy Sandbox request
 * type: custom audiences, leave-audience requests, trusted bidding data and measurement deletion
 * requests. Callers fill in and build the builder themselves.
 */
package com;

import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;
import android.adservices.measurement.DeletionRequest;

public abstract class AudienceBuilders {
    public static CustomAudience.Builder newAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static LeaveCustomAudienceRequest.Builder newLeaveRequestBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    public static TrustedBiddingData.Builder newTrustedBiddingBuilder() {
        return new TrustedBiddingData.Builder();
    }

    public static DeletionRequest.Builder newDeletionBuilder() {
        return new DeletionRequest.Builder();
    }
}
