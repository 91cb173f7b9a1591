package com.kochava.measurement.base.payload.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.measurement.base.log.internal.Logger;
import com.kochava.measurement.base.privacy.consent.internal.ConsentState;

/**
 * Holds consent details.
 */
@AnyThread
public final class PayloadConsent
	implements PayloadConsentApi
{
	/**
	 * Shared logger for this class; update() uses it to trace which consent value won.
	 */
	@NonNull public static final ClassLoggerApi classLogger = Logger.getInstance().buildClassLogger( "Base", "PayloadConsent" );
	
	
	@NonNull public final ConsentState state;
	public final boolean applicable;
	public final long stateTimeMillis;
	
	
	/**
	 * Create a complete instance.
	 *
	 * @param applicable      True if consent is applicable.
	 * @param state           {@link ConsentState}.
	 * @param stateTimeMillis Millis when the state changed.
	 */
	public PayloadConsent( final boolean applicable, @NonNull final ConsentState state, final long stateTimeMillis )
	{
		this.applicable = applicable;
		this.state = state;
		this.stateTimeMillis = stateTimeMillis;
	}
	
	/**
	 * Build a new instance. If the properties are not provided, returns null.
	 *
	 * @param hasApplies      True when applies was provided, false otherwise.
	 * @param applies         True when consent applies.
	 * @param state           {@link ConsentState}.
	 * @param stateTimeMillis Millis when the state changed.
	 * @return A valid {@link PayloadConsentApi} instance if minimum properties met, or null.
	 */
	@Nullable
	public static PayloadConsentApi build(
		final boolean hasApplies,
		final boolean applies,
		@NonNull final ConsentState state,
		final long stateTimeMillis )
	{
		// A missing "applies" flag yields null, and update() treats null as unknown. An existing
		// unknown value is then replaced by any non-null import.
		if ( !hasApplies )
		{
			return null;
		}
		return new PayloadConsent( applies, state, stateTimeMillis );
	}
	
	/**
	 * Build a new instance from Json.
	 *
	 * @param json The Json object.
	 * @return A new {@link PayloadConsentApi} instance or null.
	 */
	@Nullable
	public static PayloadConsentApi buildWithJson( @Nullable final JsonObjectApi json )
	{
		if ( json == null )
		{
			return null;
		}
		
		// Missing keys fall back to applies false and a state time of 0, so a partial object still
		// builds an instance and never returns null.
		final boolean applies =
			json.getBoolean( "applies", Boolean.FALSE );
		final ConsentState state =
			ConsentState.fromKey( json.getString( "state", "" ) );
		// Stored in milliseconds, matching what toJson() writes under "state_time".
		final long stateTimeMillis =
			json.getLong( "state_time", 0L );
		
		return new PayloadConsent( applies, state, stateTimeMillis );
	}
	
	/**
	 * Rule: Update the consent from A to B if:
	 * If B is null no action taken.
	 * If A is unknown, B is used.
	 * If B is answered and A is not answered, update to answered.
	 * If B does not apply but A does, and A is not answered, import.
	 * Any other state latches.
	 *
	 * @param existing The existing values, which may be null.
	 * @param imported The imported values, which may be null.
	 * @return The new instance, or the existing.
	 */
	@Nullable
	public static PayloadConsentApi update( @Nullable final PayloadConsentApi existing, @Nullable final PayloadConsentApi imported )
	{
		// If B is null no action taken.
		if ( imported == null )
		{
			return existing;
		}
		
		// An unknown existing value is replaced by whatever was imported, answered or not.
		if ( existing == null )
		{
			classLogger.trace( "Consent updated unknown to known" );
			return imported;
		}
		
		// If B is answered and A is not answered, update to answered.
		if ( imported.isAnswered() && !existing.isAnswered() )
		{
			classLogger.trace( "Consent updated not answered to answered" );
			return imported;
		}
		
		// If B does not apply but A does, and A is not answered, import.
		if ( existing.isApplicable() && !imported.isApplicable() && !existing.isAnswered() )
		{
			classLogger.trace( "Consent updated not applies to not applies" );
			return imported;
		}
		
		// An existing answered state always reaches here and is kept: no import replaces it. An
		// unanswered one is also kept unless the import is answered or turns applicability from
		// true to false.
		return existing;
	}
	
	/**
	 * Returns the object as a pre-transmit loaded JSON.
	 *
	 * @return A {@link JsonObjectApi} instance including just the necessary components for transmit.
	 */
	@Override
	@NonNull
	public JsonObjectApi buildForPayload()
	{
		final JsonObjectApi payloadConsentJson = JsonObject.build();
		
		payloadConsentJson.setBoolean( "required", applicable );
		// The time is written only for a granted state, converted from the stored millis to
		// seconds. Every other state sends just "required".
		if ( state == ConsentState.GRANTED )
		{
			payloadConsentJson.setLong( "time",
				TimeUtil.millisToSeconds( stateTimeMillis ) );
		}
		
		return payloadConsentJson;
	}
	
	/**
	 * Returns whether the result is allowed or not.
	 */
	@Override
	public boolean isAllowed()
	{
		// Only an applicable, answered, non-granted state blocks. NOT_ANSWERED counts as allowed,
		// and a non-applicable consent allows every state.
		return state == ConsentState.GRANTED ||
			state == ConsentState.NOT_ANSWERED ||
			!applicable;
	}
	
	/**
	 * Answered if not state {@link ConsentState#NOT_ANSWERED}.
	 */
	@Override
	public boolean isAnswered()
	{
		return state != ConsentState.NOT_ANSWERED;
	}
	
	/**
	 * @return True when consent is applicable.
	 */
	@Override
	public boolean isApplicable()
	{
		return applicable;
	}
	
	/**
	 * Returns the object as a persistable JSON.
	 */
	@Override
	@NonNull
	public JsonObjectApi toJson()
	{
		final JsonObjectApi payloadConsentJson = JsonObject.build();
		
		// These keys must stay in step with buildWithJson(). Unlike buildForPayload(), the time
		// here stays in milliseconds.
		payloadConsentJson.setBoolean( "applies", applicable );
		payloadConsentJson.setString( "state", state.key );
		payloadConsentJson.setLong( "state_time", stateTimeMillis );
		
		return payloadConsentJson;
	}
}
