/*
 * Static one-call wrappers around Android platform builders: the media metrics EditingEndedEvent
 * and MediaItemInfo builders, and the ad services FetchAndJoinCustomAudienceRequest builder. Each
 * method forwards its arguments to a single builder call. The numbered operation-type methods each
 * add one fixed value, so several can be applied to the same event builder. Only completeProgress,
 * withExporterName and createAudienceRequestBuilder return a builder; the rest return nothing.
 */
package com;

import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;
import android.media.metrics.EditingEndedEvent;
import android.media.metrics.MediaItemInfo;
import android.net.Uri;

public abstract class EditingEventHelper {
    /**
     * The builder's add method appends an entry, so it is called once per input item.
     */
    public static void addInputItem(EditingEndedEvent.Builder builder, MediaItemInfo mediaItemInfo) {
        builder.addInputMediaItemInfo(mediaItemInfo);
    }

    public static void addOperationType1(EditingEndedEvent.Builder builder) {
        builder.addOperationType(1L);
    }

    public static void addOperationType128(EditingEndedEvent.Builder builder) {
        builder.addOperationType(128L);
    }

    public static void addOperationType16(EditingEndedEvent.Builder builder) {
        builder.addOperationType(16L);
    }

    public static void addOperationType2(EditingEndedEvent.Builder builder) {
        builder.addOperationType(2L);
    }

    public static void addOperationType32(EditingEndedEvent.Builder builder) {
        builder.addOperationType(32L);
    }

    public static void addOperationType4(EditingEndedEvent.Builder builder) {
        builder.addOperationType(4L);
    }

    public static void addOperationType8(EditingEndedEvent.Builder builder) {
        builder.addOperationType(8L);
    }

    /**
     * Fixes the final progress at 100 and returns the builder so that further calls can be
     * chained. setProgressPercent takes any value and returns nothing.
     */
    public static EditingEndedEvent.Builder completeProgress(EditingEndedEvent.Builder builder) {
        return builder.setFinalProgressPercent(100.0f);
    }

    /**
     * Only creates the builder for the given URI; the caller still sets any other fields and
     * builds the request.
     */
    public static FetchAndJoinCustomAudienceRequest.Builder createAudienceRequestBuilder(Uri uri) {
        return new FetchAndJoinCustomAudienceRequest.Builder(uri);
    }

    public static void noop() {
    }

    public static void setItemDuration(MediaItemInfo.Builder builder, long durationMillis) {
        builder.setDurationMillis(durationMillis);
    }

    public static void setMuxerName(EditingEndedEvent.Builder builder, String muxerName) {
        builder.setMuxerName(muxerName);
    }

    /**
     * The output item is set rather than added, so a later call replaces an earlier one.
     */
    public static void setOutputItem(EditingEndedEvent.Builder builder, MediaItemInfo mediaItemInfo) {
        builder.setOutputMediaItemInfo(mediaItemInfo);
    }

    public static void setProgressPercent(EditingEndedEvent.Builder builder, float finalProgressPercent) {
        builder.setFinalProgressPercent(finalProgressPercent);
    }

    public static void setVideoSampleCount(MediaItemInfo.Builder builder, long videoSampleCount) {
        builder.setVideoSampleCount(videoSampleCount);
    }

    public static EditingEndedEvent.Builder withExporterName(EditingEndedEvent.Builder builder) {
        // Stamps the event with a fixed exporter name string and returns the builder for chaining.
        return builder.setExporterName("androidx.media3:media3-transformer:1.9.1");
    }
}
