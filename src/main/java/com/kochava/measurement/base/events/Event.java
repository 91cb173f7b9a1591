/*
 * Builds one measurement event as a mutable builder. It holds a fixed name, a customData JSON
 * object, an optional raw eventData string and a receipt object. Typed setters,
 * map/JSONObject/Bundle merges and setPayload all write into customData after passing key and
 * value through SanitizeUtil. Any input that comes back null from the sanitizer is dropped and the
 * call still returns this. getData assembles name, custom data, raw data and receipt into a new
 * JSONObject, and send passes the whole event to the Measurement singleton. Every mutator and
 * getData is synchronized on the instance.
 */
package com.kochava.measurement.base.events;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.util.internal.ObjectUtil;
import com.kochava.core.util.internal.SanitizeUtil;
import com.kochava.core.util.internal.TextUtil;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.measurement.base.Measurement;
import com.kochava.measurement.base.log.internal.Logger;

import java.util.Date;
import java.util.Map;

import org.jetbrains.annotations.Contract;
import org.json.JSONObject;

/**
 * Each builder method, getData and the typed setters lock on this instance. Since Java monitors
 * are reentrant, a named setter that calls setCustomStringValue while already holding the lock
 * does not block. The fields are public, so direct field access bypasses that lock.
 */
@AnyThread
public final class Event
        implements EventApi
{
    /**
     * Shared by all instances. It is handed to every SanitizeUtil call together with the calling
     * method and parameter names, so rejected input is reported against the right entry point.
     */
    @NonNull public static final ClassLoggerApi logger =
            Logger.getInstance().buildClassLogger( "Base", "Event" );

    /**
     * Set once in the constructor and read without a lock in getEventName; being final makes that
     * read consistent after construction.
     */
    @NonNull public final String eventName;
    /**
     * Receives every typed setter value, every merged dictionary and the nested "payload" object.
     * Different setters can share a key: setDate and setDateNative both write "date".
     */
    @NonNull public final JsonObjectApi customData = JsonObject.build();
    /**
     * Filled only by setGooglePlayReceipt, and written into getData output only when it has at
     * least one entry.
     */
    @NonNull public final JsonObjectApi receipt = JsonObject.build();

    /**
     * Raw, non-JSON text from setEventDataString. It stays null until such a string is set, and
     * getData decides where it goes based on whether customData is empty.
     */
    @Nullable public String eventData = null;

    /**
     * Stores the name exactly as passed, with no sanitizing. The static factories are the path
     * that cleans the name and maps null to "".
     */
    public Event( @NonNull final String eventName )
    {
        this.eventName = eventName;
    }

    @NonNull
    @Contract( value = "_ -> new", pure = false )
    public static EventApi buildWithEventName( @NonNull final String eventName )
    {
        // The sanitizer may return null or a blank string. Either becomes "", so the resulting
        // eventName is never null; for example "   " gives an event named "".
        final String localEventName = SanitizeUtil.sanitizeStringParameter( eventName, 256, false, logger, "buildWithEventName", "eventName" );
        return new Event( TextUtil.isNullOrBlank( localEventName ) ? "" : localEventName );
    }

    @SuppressWarnings( "WeakerAccess" )
    @NonNull
    @Contract( value = "_ -> new", pure = false )
    public static EventApi buildWithEventType( @NonNull final EventTypeApi eventType )
    {
        // @NonNull is only an annotation and does not stop a null at runtime. A null type is
        // therefore logged as an invalid parameter and still yields a usable event with an empty
        // name, not an exception.
        if( eventType == null ) {
            logger.warnInvalidParameter( "buildWithEventType", "eventType", null );
            return new Event( "" );
        }

        // Unlike buildWithEventName, the name supplied by the event type is used without going
        // through the sanitizer.
        return new Event( eventType.getEventName() );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi mergeCustomDictionary( @NonNull final Map<String, Object> map )
    {
        // The map is converted to the internal JSON type. If the conversion gives null,
        // mergeIntoCustomData takes a nullable argument and returns early when the sanitizer
        // yields null.
        final JsonObjectApi jsonObject = ObjectUtil.optJsonObject( map, true );
        mergeIntoCustomData( jsonObject );

        return this;
    }

    @Override
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setPayload( @NonNull final Map<String, Object> map )
    {
        final JsonObjectApi jsonObject = ObjectUtil.optJsonObject( map, true );
        // The Map, JSONObject and Bundle overloads of setPayload differ only in this conversion
        // step; all of them end in putPayloadObject.
        putPayloadObject( jsonObject );

        return this;
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi mergeCustomDictionary( @NonNull final JSONObject jsonObject )
    {
        // Same flow as the Map overload: convert the JSONObject, then merge its keys into
        // customData at top level.
        final JsonObjectApi jsonObjectInternal = ObjectUtil.optJsonObject( jsonObject, true );
        mergeIntoCustomData( jsonObjectInternal );

        return this;
    }

    @Override
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setPayload( @NonNull final JSONObject jsonObject )
    {
        final JsonObjectApi jsonObjectInternal = ObjectUtil.optJsonObject( jsonObject, true );
        putPayloadObject( jsonObjectInternal );

        return this;
    }

    @SuppressWarnings( "unused" )
    @Override
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi mergeCustomDictionary( @NonNull final Bundle bundle )
    {
        // Bundle input follows the same convert-then-merge path as the Map and JSONObject
        // overloads.
        final JsonObjectApi jsonObject = ObjectUtil.optJsonObject( bundle, true );
        mergeIntoCustomData( jsonObject );

        return this;
    }

    @Override
    @NonNull
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setPayload( @NonNull final Bundle bundle )
    {
        final JsonObjectApi jsonObject = ObjectUtil.optJsonObject( bundle, true );
        putPayloadObject( jsonObject );

        return this;
    }

    /**
     * Not synchronized itself. It relies on its synchronized callers (the mergeCustomDictionary
     * overloads and setEventDataString) holding the lock, so a direct outside call runs unlocked.
     * Log labels are fixed to "mergeCustomDictionary" whichever method called it.
     */
    public final void mergeIntoCustomData( @Nullable final JsonObjectApi jsonObject )
    {
        final JsonObjectApi validJsonObject = SanitizeUtil.sanitizeJsonObjectParameter( jsonObject, -1, false, 256, logger, "mergeCustomDictionary", "value" );
        // A null from the sanitizer leaves customData untouched, so a bad dictionary is dropped as
        // a whole rather than partly merged.
        if( validJsonObject == null ) {
            return;
        }

        // Keys of the incoming object are joined into customData at top level, next to keys
        // written by the typed setters.
        customData.join( validJsonObject );
    }

    /**
     * Not synchronized itself; it runs under the lock of the setPayload overloads that call it.
     * Its log labels say "setCustomDictionary".
     */
    public final void putPayloadObject( @Nullable final JsonObjectApi jsonObject )
    {
        // The key is the constant "payload", yet it still goes through the same string sanitizer
        // as user keys, and a null result drops the call.
        final String keyInternal = SanitizeUtil.sanitizeStringParameter( "payload", 256, false, logger, "setCustomDictionary", "name" );
        final JsonObjectApi jsonObjectInternal = SanitizeUtil.sanitizeJsonObjectParameter( jsonObject, -1, false, 256, logger, "setCustomDictionary", "value" );
        if( keyInternal == null || jsonObjectInternal == null ) {
            return;
        }

        // The payload is nested under the "payload" key instead of being spread out. For example,
        // setPayload({"a":1}) gives customData {"payload":{"a":1}}, whereas
        // mergeCustomDictionary({"a":1}) gives {"a":1}.
        customData.setJsonObject( keyInternal, jsonObjectInternal );
    }

    @NonNull
    @Override
    @Contract( pure = true )
    public synchronized JSONObject getData()
    {
        // A new output object is built on each call, so repeated getData calls are rebuilt from
        // the current state.
        final JsonObjectApi dataOut = JsonObject.build();

        dataOut.setString( "event_name", eventName );

        // Picks the shape of "event_data". With customData {"price":9.99} and eventData "abc", the
        // output is {"price":9.99,"Data":"abc"}. With empty customData and eventData "abc", it is
        // the plain string "abc". When both are empty, the key is left out.
        if( customData.length() > 0 ) {
            final JsonObjectApi customDataCopy = customData.copy();
            // "Data" is written into the object returned by copy(), not into customData itself.
            if( !TextUtil.isNullOrBlank( eventData ) ) {
                customDataCopy.setString( "Data", eventData );
            }

            dataOut.setJsonObject( "event_data", customDataCopy );
        } else if( !TextUtil.isNullOrBlank( eventData ) ) {
            dataOut.setString( "event_data", eventData );
        }

        // The "receipt" key appears only after at least one successful setGooglePlayReceipt call.
        if( receipt.length() > 0 ) {
            dataOut.setJsonObject( "receipt", receipt.copy() );
        }

        // The internal object is turned into an org.json JSONObject, the type the interface
        // promises.
        return dataOut.toJSONObject();
    }

    @NonNull
    @Override
    @Contract( pure = true )
    public String getEventName()
    {
        // No lock is needed here because eventName is final and never reassigned.
        return eventName;
    }

    @Override
    public void send()
    {
        // Not synchronized. The event itself, not a snapshot of its data, is passed to the
        // Measurement singleton.
        Measurement.getInstance().sendEventWithEvent( this );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setAction( @NonNull final String action )
    {
        // Named string setters like this one only fix the key. Sanitizing, dropping on null and
        // storing all happen in setCustomStringValue.
        return setCustomStringValue( "action", action );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setAdCampaignId( @NonNull final String adCampaignId )
    {
        return setCustomStringValue( "ad_campaign_id", adCampaignId );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setAdCampaignName( @NonNull final String adCampaignName )
    {
        return setCustomStringValue( "ad_campaign_name", adCampaignName );
    }

    @SuppressWarnings( "unused" )
    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setAdDeviceType( @NonNull final String adDeviceType )
    {
        // The stored key is "device_type", not "ad_device_type", even though the method name
        // carries the Ad prefix.
        return setCustomStringValue( "device_type", adDeviceType );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setAdGroupId( @NonNull final String adGroupId )
    {
        return setCustomStringValue( "ad_group_id", adGroupId );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setAdGroupName( @NonNull final String adGroupName )
    {
        return setCustomStringValue( "ad_group_name", adGroupName );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setAdMediationName( @NonNull final String adMediationName )
    {
        return setCustomStringValue( "ad_mediation_name", adMediationName );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setAdNetworkName( @NonNull final String adNetworkName )
    {
        return setCustomStringValue( "ad_network_name", adNetworkName );
    }

    @SuppressWarnings( "unused" )
    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setAdPlacement( @NonNull final String adPlacement )
    {
        // Writes under "placement", without an "ad_" prefix.
        return setCustomStringValue( "placement", adPlacement );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setAdSize( @NonNull final String adSize )
    {
        return setCustomStringValue( "ad_size", adSize );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setAdType( @NonNull final String adType )
    {
        return setCustomStringValue( "ad_type", adType );
    }

    @SuppressWarnings( "unused" )
    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setBackground( final boolean background )
    {
        // Stored as a JSON boolean through setCustomBoolValue, not as a string.
        return setCustomBoolValue( "background", background );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setCheckoutAsGuest( @NonNull final String checkoutAsGuest )
    {
        return setCustomStringValue( "checkout_as_guest", checkoutAsGuest );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setCompleted( final boolean completed )
    {
        return setCustomBoolValue( "completed", completed );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setContentId( @NonNull final String contentId )
    {
        return setCustomStringValue( "content_id", contentId );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setContentType( @NonNull final String contentType )
    {
        return setCustomStringValue( "content_type", contentType );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setCurrency( @NonNull final String currency )
    {
        return setCustomStringValue( "currency", currency );
    }

    @SuppressWarnings( "unused" )
    @NonNull
    @Override
    @Contract( value = "_, _ -> this", pure = false )
    public synchronized EventApi setCustomBoolValue( @NonNull final String key, final boolean val )
    {
        // Custom keys go through the same sanitizer call pattern as the event name. If either the
        // key or the value sanitizes to null, nothing is written.
        final String keyInternal = SanitizeUtil.sanitizeStringParameter( key, 256, false, logger, "setCustomBoolValue", "name" );
        // The primitive is boxed by the sanitizer into a Boolean that can be null, and a null
        // result drops the call.
        final Boolean valInternal = SanitizeUtil.sanitizeBoolParameter( val, false, logger, "setCustomBoolValue", "value" );
        if( keyInternal == null || valInternal == null ) {
            return this;
        }

        customData.setBoolean( keyInternal, valInternal );

        return this;
    }

    @SuppressWarnings( "unused" )
    @NonNull
    @Override
    @Contract( value = "_, _ -> this", pure = false )
    public synchronized EventApi setCustomDateValue( @NonNull final String key, @NonNull final Date val )
    {
        final String keyInternal = SanitizeUtil.sanitizeStringParameter( key, 256, false, logger, "setCustomDateValue", "name" );
        // The Date may be rejected by the sanitizer, in which case the existing value for the key
        // stays as it was.
        final Date valInternal = SanitizeUtil.sanitizeDateParameter( val, false, logger, "setCustomDateValue", "value" );
        if( keyInternal == null || valInternal == null ) {
            return this;
        }

        // Dates are stored as ISO 8601 strings from TimeUtil, so getData never contains a raw Date
        // or epoch number for these keys.
        customData.setString( keyInternal, TimeUtil.formatDateIso8601( valInternal ) );

        return this;
    }

    @NonNull
    @Override
    @Contract( value = "_, _ -> this", pure = false )
    public synchronized EventApi setCustomNumberValue( @NonNull final String key, final double val )
    {
        final String keyInternal = SanitizeUtil.sanitizeStringParameter( key, 256, false, logger, "setCustomNumberValue", "name" );
        // The double is sanitized into a nullable Double; a null result leaves customData
        // unchanged.
        final Double valInternal = SanitizeUtil.sanitizeDoubleParameter( val, false, logger, "setCustomNumberValue", "value" );
        if( keyInternal == null || valInternal == null ) {
            return this;
        }

        customData.setDouble( keyInternal, valInternal );

        return this;
    }

    @NonNull
    @Override
    @Contract( value = "_, _ -> this", pure = false )
    public synchronized EventApi setCustomStringValue( @NonNull final String key, @NonNull final String val )
    {
        final String keyInternal = SanitizeUtil.sanitizeStringParameter( key, 256, false, logger, "setCustomStringValue", "name" );
        // The value is sanitized with a different limit argument (-1) than the key (256), so keys
        // and values are checked differently.
        final String valInternal = SanitizeUtil.sanitizeStringParameter( val, -1, false, logger, "setCustomStringValue", "value" );
        if( keyInternal == null || valInternal == null ) {
            return this;
        }

        customData.setString( keyInternal, valInternal );

        return this;
    }

    @SuppressWarnings( "unused" )
    @NonNull
    @Override
    @Contract( value = "_, _ -> this", pure = false )
    public synchronized EventApi setCustomUriValue( @NonNull final String key, @NonNull final Uri val )
    {
        final String keyInternal = SanitizeUtil.sanitizeStringParameter( key, 256, false, logger, "setCustomUriValue", "name" );
        final Uri valInternal = SanitizeUtil.sanitizeUriParameter( val, false, logger, "setCustomUriValue", "value" );
        if( keyInternal == null || valInternal == null ) {
            return this;
        }

        // A Uri is stored as its toString() text, so setUri and setUriNative both put a string
        // under "uri".
        customData.setString( keyInternal, valInternal.toString() );

        return this;
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setDate( @NonNull final String date )
    {
        // Shares the "date" key with setDateNative. Both methods write the same entry, so
        // whichever value the underlying setter stores last is what getData reports.
        return setCustomStringValue( "date", date );
    }

    @SuppressWarnings( "unused" )
    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setDateNative( @NonNull final Date date )
    {
        return setCustomDateValue( "date", date );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setDescription( @NonNull final String description )
    {
        return setCustomStringValue( "description", description );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setDestination( @NonNull final String destination )
    {
        return setCustomStringValue( "destination", destination );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setDuration( final double duration )
    {
        // Numeric convenience setters such as this one route through setCustomNumberValue and land
        // in customData as JSON numbers.
        return setCustomNumberValue( "duration", duration );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setEndDate( @NonNull final String endDate )
    {
        return setCustomStringValue( "end_date", endDate );
    }

    @SuppressWarnings( "unused" )
    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setEndDateNative( @NonNull final Date endDate )
    {
        // Shares "end_date" with setEndDate; the native variant stores an ISO 8601 string.
        return setCustomDateValue( "end_date", endDate );
    }

    @NonNull
    @Override
    public synchronized EventApi setEventDataString( @NonNull final String eventData )
    {
        // A string the sanitizer rejects leaves both eventData and customData as they were.
        final String eventDataInternal = SanitizeUtil.sanitizeStringParameter( eventData, -1, false, logger, "setEventDataString", "eventDataString" );
        if( eventDataInternal == null ) {
            return this;
        }

        // A string that parses as a JSON object is merged into customData, and eventData is not
        // touched. For example, "{\"a\":1}" adds key a to customData, while "hello" goes to the
        // raw field instead.
        final JsonObjectApi jsonObject = ObjectUtil.optJsonObject( eventDataInternal );
        if( jsonObject != null ) {
            mergeIntoCustomData( jsonObject );

            return this;
        }

        // Each non-JSON call overwrites the earlier raw string. getData later either nests it as
        // "Data" or emits it directly as "event_data".
        this.eventData = eventDataInternal;

        return this;
    }

    @NonNull
    @Override
    @Contract( value = "_, _ -> this", pure = false )
    public synchronized EventApi setGooglePlayReceipt( @NonNull final String receiptJson, @NonNull final String receiptSignature )
    {
        // Both the receipt JSON and the signature are kept as strings; the receipt text is not
        // parsed into a JSON object.
        final String validReceiptJson = SanitizeUtil.sanitizeStringParameter( receiptJson, -1, false, logger, "setGooglePlayReceipt", "receiptJson" );
        final String validReceiptSignature = SanitizeUtil.sanitizeStringParameter( receiptSignature, -1, false, logger, "setGooglePlayReceipt", "receiptSignature" );
        // Both parts must pass the sanitizer. If either fails, neither is stored, so receipt never
        // holds purchaseData without dataSignature from the same call.
        if( validReceiptJson == null || validReceiptSignature == null ) {
            return this;
        }

        // The two fixed keys are written on each successful call, so a second call writes over the
        // same pair.
        receipt.setString( "purchaseData", validReceiptJson );
        receipt.setString( "dataSignature", validReceiptSignature );

        return this;
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setItemAddedFrom( @NonNull final String itemAddedFrom )
    {
        return setCustomStringValue( "item_added_from", itemAddedFrom );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setLevel( @NonNull final String level )
    {
        return setCustomStringValue( "level", level );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setMaxRatingValue( final double maxRatingValue )
    {
        // Rating bounds are stored as plain numbers; nothing here checks that rating_value stays
        // within max_rating_value.
        return setCustomNumberValue( "max_rating_value", maxRatingValue );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setName( @NonNull final String name )
    {
        return setCustomStringValue( "name", name );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setOrderId( @NonNull final String orderId )
    {
        return setCustomStringValue( "order_id", orderId );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setOrigin( @NonNull final String origin )
    {
        return setCustomStringValue( "origin", origin );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setPrice( final double price )
    {
        // Price goes through setCustomNumberValue like quantity and the spatial values, under the
        // key "price".
        return setCustomNumberValue( "price", price );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setQuantity( final double quantity )
    {
        return setCustomNumberValue( "quantity", quantity );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setRatingValue( final double ratingValue )
    {
        return setCustomNumberValue( "rating_value", ratingValue );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setReceiptId( @NonNull final String receiptId )
    {
        return setCustomStringValue( "receipt_id", receiptId );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setReferralFrom( @NonNull final String referralFrom )
    {
        return setCustomStringValue( "referral_from", referralFrom );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setRegistrationMethod( @NonNull final String registrationMethod )
    {
        return setCustomStringValue( "registration_method", registrationMethod );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setResults( @NonNull final String results )
    {
        return setCustomStringValue( "results", results );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setScore( @NonNull final String score )
    {
        return setCustomStringValue( "score", score );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setSearchTerm( @NonNull final String searchTerm )
    {
        return setCustomStringValue( "search_term", searchTerm );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setSource( @NonNull final String source )
    {
        return setCustomStringValue( "source", source );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setSpatialX( final double spatialX )
    {
        // The spatial x, y and z setters each write their own number key and have no dependency on
        // one another.
        return setCustomNumberValue( "spatial_x", spatialX );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setSpatialY( final double spatialY )
    {
        return setCustomNumberValue( "spatial_y", spatialY );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setSpatialZ( final double spatialZ )
    {
        return setCustomNumberValue( "spatial_z", spatialZ );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setStartDate( @NonNull final String startDate )
    {
        return setCustomStringValue( "start_date", startDate );
    }

    @SuppressWarnings( "unused" )
    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setStartDateNative( @NonNull final Date startDate )
    {
        // Shares "start_date" with setStartDate; this variant stores the formatted ISO 8601 text.
        return setCustomDateValue( "start_date", startDate );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setSuccess( @NonNull final String success )
    {
        return setCustomStringValue( "success", success );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setUri( @NonNull final String uri )
    {
        return setCustomStringValue( "uri", uri );
    }

    @SuppressWarnings( "unused" )
    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setUriNative( @NonNull final Uri uri )
    {
        // Shares the "uri" key with setUri and stores the Uri's string form.
        return setCustomUriValue( "uri", uri );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setUserId( @NonNull final String userId )
    {
        return setCustomStringValue( "user_id", userId );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setUserName( @NonNull final String userName )
    {
        return setCustomStringValue( "user_name", userName );
    }

    @NonNull
    @Override
    @Contract( value = "_ -> this", pure = false )
    public synchronized EventApi setValidated( @NonNull final String validated )
    {
        // Like the other named setters, this stores text under a fixed key, here "validated",
        // through setCustomStringValue.
        return setCustomStringValue( "validated", validated );
    }
}
