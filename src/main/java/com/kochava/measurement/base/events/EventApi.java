package com.kochava.measurement.base.events;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Map;

import org.jetbrains.annotations.Contract;
import org.json.JSONObject;

/**
 * Event data that is built up and then sent as one chunk of data.
 */
@AnyThread
@SuppressWarnings( "unused" )
public interface EventApi
{
    /**
     * Merge into the existing custom payload via the provided {@link Map}.
     *
     * @param map The {@link Map} holding the custom data to dump in.
     * @return A reference {@link EventApi} for further building.
     */
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi mergeCustomDictionary( @NonNull Map<String, Object> map );

    /**
     * Set the custom payload via the provided {@link Map}.
     *
     * @param map The {@link Map} holding the custom data to dump in.
     * @return A reference {@link EventApi} for further building.
     */
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setPayload( @NonNull Map<String, Object> map );

    /**
     * Merge into the existing custom payload via the provided {@link JSONObject}.
     *
     * @param jsonObject The {@link JSONObject} holding the custom data to dump in.
     * @return A reference {@link EventApi} for further building.
     */
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi mergeCustomDictionary( @NonNull JSONObject jsonObject );

    /**
     * Set the custom payload via the provided {@link JSONObject}.
     *
     * @param jsonObject The {@link JSONObject} holding the custom data to dump in.
     * @return A reference {@link EventApi} for further building.
     */
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setPayload( @NonNull JSONObject jsonObject );

    /**
     * Merge into the existing custom payload via the provided {@link Bundle}.
     *
     * @param bundle The {@link Bundle} holding the custom data to dump in.
     * @return A reference {@link EventApi} for further building.
     */
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi mergeCustomDictionary( @NonNull Bundle bundle );

    /**
     * Set the custom payload via the provided {@link Bundle}.
     *
     * @param bundle The {@link Bundle} holding the custom data to dump in.
     * @return A reference {@link EventApi} for further building.
     */
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setPayload( @NonNull Bundle bundle );

    /**
     * Set the event data from a string.
     * A string holding a JSON object is merged into the custom data,
     * any other string is kept as raw event data.
     *
     * @param eventData The event data string.
     *
     * @return A reference {@link EventApi} for further building.
     */
    @NonNull
    EventApi setEventDataString( @NonNull String eventData );

    /**
     * Set Google Play receipt data.
     *
     * @param googlePlayReceipt A string of the JSON receipt.
     * @param googlePlayReceiptSignature A string representing the signature of the JSON receipt.
     *
     * @return A reference {@link EventApi} for further building.
     */
    @NonNull
    @Contract( value = "_, _ -> this", pure = false )
    EventApi setGooglePlayReceipt( @NonNull String googlePlayReceipt, @NonNull String googlePlayReceiptSignature );

    /**
     * Get the underlying data object.
     *
     * @return A valid {@link JSONObject}.
     */
    @NonNull
    @Contract( pure = true )
    JSONObject getData();

    /**
     * Get the event name.
     *
     * @return A valid, but possibly empty, {@link String}.
     */
    @NonNull
    @Contract( pure = true )
    String getEventName();

    /**
     * Send the event to the SDK.
     */
    void send();

    /**
     * Each setter from here on writes one fixed key into the custom data and returns this event. A
     * value the sanitizer rejects is skipped without an error.
     */
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setAction( @NonNull String action );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setAdCampaignId( @NonNull String adCampaignId );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setAdCampaignName( @NonNull String adCampaignName );

    /**
     * Written under "device_type", not an "ad_" key.
     */
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setAdDeviceType( @NonNull String adDeviceType );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setAdGroupId( @NonNull String adGroupId );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setAdGroupName( @NonNull String adGroupName );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setAdMediationName( @NonNull String adMediationName );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setAdNetworkName( @NonNull String adNetworkName );

    /**
     * Written under "placement", not an "ad_" key.
     */
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setAdPlacement( @NonNull String adPlacement );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setAdSize( @NonNull String adSize );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setAdType( @NonNull String adType );

    /**
     * Stored as a boolean, unlike most fields here, which are strings.
     */
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setBackground( boolean isInBackground );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setCheckoutAsGuest( @NonNull String checkoutAsGuest );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setCompleted( boolean completed );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setContentId( @NonNull String contentId );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setContentType( @NonNull String contentType );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setCurrency( @NonNull String currency );

    /**
     * The typed custom setters take any key within the sanitizer's 256 limit. The named setters
     * all route through them.
     */
    @NonNull
    @Contract( value = "_, _ -> this", pure = false )
    EventApi setCustomBoolValue( @NonNull String key, boolean val );

    /**
     * The date is sent as an ISO 8601 string, not as a number.
     */
    @NonNull
    @Contract( value = "_, _ -> this", pure = false )
    EventApi setCustomDateValue( @NonNull String key, @NonNull Date val );

    @NonNull
    @Contract( value = "_, _ -> this", pure = false )
    EventApi setCustomNumberValue( @NonNull String key, double val );

    /**
     * A rejected key or value leaves the custom data unchanged.
     */
    @NonNull
    @Contract( value = "_, _ -> this", pure = false )
    EventApi setCustomStringValue( @NonNull String key, @NonNull String val );

    /**
     * The Uri is sent in its string form.
     */
    @NonNull
    @Contract( value = "_, _ -> this", pure = false )
    EventApi setCustomUriValue( @NonNull String key, @NonNull Uri val );

    /**
     * Shares the "date" key with setDateNative. The last call decides the value sent.
     */
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setDate( @NonNull String date );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setDateNative( @NonNull Date date );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setDescription( @NonNull String description );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setDestination( @NonNull String destination );

    /**
     * Numeric setters such as this one store a double under their key.
     */
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setDuration( double duration );

    /**
     * Shares "end_date" with setEndDateNative. The last call decides the value sent.
     */
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setEndDate( @NonNull String endDate );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setEndDateNative( @NonNull Date endDate );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setItemAddedFrom( @NonNull String itemAddedFrom );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setLevel( @NonNull String level );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setMaxRatingValue( double maxRatingValue );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setName( @NonNull String name );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setOrderId( @NonNull String orderId );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setOrigin( @NonNull String origin );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setPrice( double price );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setQuantity( double quantity );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setRatingValue( double ratingValue );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setReceiptId( @NonNull String receiptId );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setReferralFrom( @NonNull String referralFrom );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setRegistrationMethod( @NonNull String registrationMethod );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setResults( @NonNull String results );

    /**
     * Takes a string and stores it as a string, not a number.
     */
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setScore( @NonNull String score );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setSearchTerm( @NonNull String searchTerm );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setSource( @NonNull String source );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setSpatialX( double spatialX );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setSpatialY( double spatialY );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setSpatialZ( double spatialZ );

    /**
     * Shares "start_date" with setStartDateNative. The last call decides the value sent.
     */
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setStartDate( @NonNull String startDate );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setStartDateNative( @NonNull Date startDate );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setSuccess( @NonNull String success );

    /**
     * Shares "uri" with setUriNative. Both store a string.
     */
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setUri( @NonNull String uri );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setUriNative( @NonNull Uri uri );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setUserId( @NonNull String userId );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setUserName( @NonNull String userName );

    @NonNull
    @Contract( value = "_ -> this", pure = false )
    EventApi setValidated( @NonNull String validated );
}
