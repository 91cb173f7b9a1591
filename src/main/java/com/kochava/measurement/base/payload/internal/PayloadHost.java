package com.kochava.measurement.base.payload.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonArray;
import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * Defines details about the status of a host for the purpose of rotating hosts.
 */
@AnyThread
public final class PayloadHost
	implements PayloadHostApi
{
	@NonNull public final String host;
	public final long workingTimeMillis;
	public final long failingTimeMillis;
	
	
	/**
	 * Create a complete instance.
	 *
	 * @param host              A host name.
	 * @param workingTimeMillis The time millis when this host was used with a working status or 0.
	 * @param failingTimeMillis The time millis when this host was used with a failing status or 0.
	 */
	public PayloadHost( @NonNull final String host,
		final long workingTimeMillis,
		final long failingTimeMillis )
	{
		this.host = host;
		// Negative times are clamped to 0, and 0 means "never". For example, -5 is stored as 0, so
		// a host built with two negatives reads as unknown. getLastUsedTimeMillis() also never
		// goes negative.
		this.workingTimeMillis = Math.max( 0L, workingTimeMillis );
		this.failingTimeMillis = Math.max( 0L, failingTimeMillis );
	}
	
	/**
	 * Returns a new instance.
	 *
	 * @param host              A host name.
	 * @param workingTimeMillis The time millis when this host was used with a working status or 0.
	 * @param failingTimeMillis The time millis when this host was used with a failing status or 0.
	 * @return A new {@link PayloadHostApi} instance.
	 */
	@NonNull
	@Contract( pure = true, value = "_, _, _ -> new" )
	public static PayloadHostApi build( @NonNull final String host,
		final long workingTimeMillis,
		final long failingTimeMillis )
	{
		return new PayloadHost( host, workingTimeMillis, failingTimeMillis );
	}
	
	/**
	 * Returns a new instance from JSON.
	 *
	 * @param json A {@link JsonObjectApi}.
	 * @return A new {@link PayloadHostApi} instance.
	 */
	@NonNull
	@Contract( "_ -> new" )
	public static PayloadHostApi buildWithJson( @NonNull final JsonObjectApi json )
	{
		// Missing keys give an empty host name and zero times, which makes the host's status
		// unknown.
		return new PayloadHost(
			json.getString( "host", "" ),
			json.getLong( "working_time_millis", 0L ),
			json.getLong( "failing_time_millis", 0L ) );
	}
	
	/**
	 * Returns a list of {@link PayloadHostApi} as a JSON array of JSON objects.
	 *
	 * @param list A list of {@link PayloadHostApi} objects.
	 * @return A {@link JsonArrayApi} of {@link JsonObjectApi} objects.
	 */
	@NonNull
	public static JsonArrayApi payloadHostListToJsonArray( @NonNull final List<PayloadHostApi> list )
	{
		final JsonArrayApi out = JsonArray.build();
		
		for ( final PayloadHostApi item : list )
		{
			// Null entries are dropped, so the array holds only objects and may be shorter than
			// the list.
			if ( item == null )
			{
				continue;
			}
			
			out.addJsonObject( item.toJson(), true );
		}
		
		return out;
	}
	
	/**
	 * Returns a JSON array of JSON objects as a new list of {@link PayloadHostApi}.
	 *
	 * @param json A {@link JsonArrayApi} of {@link JsonObjectApi}.
	 * @return A new list of {@link PayloadHostApi} objects.
	 */
	@NonNull
	public static List<PayloadHostApi> jsonArrayToPayloadHostList( @NonNull final JsonArrayApi json )
	{
		final List<PayloadHostApi> out = new ArrayList<>();
		
		// Check each host.
		for ( int i = 0; i < json.length(); i++ )
		{
			final JsonObjectApi entry = json.getJsonObject( i, false );
			
			// Entries that are not JSON objects are skipped, so the list can be shorter than the
			// array.
			if ( entry == null )
			{
				continue;
			}
			
			out.add( buildWithJson( entry ) );
		}
		
		return out;
	}
	
	/**
	 * @return The time stamp in ms when we failed or 0. If both this and {@link #getWorkingTimeMillis()} are 0
	 * then we don't know the status of this host.
	 */
	@Override
	public long getFailingTimeMillis() { return failingTimeMillis; }
	
	/**
	 * @return The name of the host we are talking about. Cannot be null.
	 */
	@Override
	@NonNull
	public String getHost()
	{
		return host;
	}
	
	/**
	 * @return The last used time stamp in ms of this host in either direction or 0. This cannot
	 * be a negative value.
	 */
	@Override
	public long getLastUsedTimeMillis()
	{
		// Whichever stamp is later. With working 2000 and failing 5000, this returns 5000.
		return Math.max( workingTimeMillis, failingTimeMillis );
	}
	
	/**
	 * @return The time stamp in ms when we succeeded or 0. If both this and {@link #getFailingTimeMillis()} are 0
	 * then we don't know the status of this host.
	 */
	@Override
	public long getWorkingTimeMillis()
	{
		return workingTimeMillis;
	}
	
	/**
	 * @return True when a success or fail time stamp exist. If both are 0, then not known.
	 */
	@Override
	public boolean isStatusKnown()
	{
		// Both stamps at 0 is the only unknown state, because the constructor turns negatives into
		// 0.
		return workingTimeMillis != 0 || failingTimeMillis != 0;
	}
	
	/**
	 * @return True when {@link #isStatusKnown()} and {@link #getWorkingTimeMillis()} is
	 * greater than or equal to {@link #getFailingTimeMillis()}.
	 */
	@Override
	public boolean isStatusWorking()
	{
		// A tie counts as working. With working 3000 and failing 3000, this is true; with failing
		// 3001, it is false.
		return isStatusKnown() &&
			workingTimeMillis >= failingTimeMillis;
	}
	
	/**
	 * Returns the object as a persistable JSON.
	 */
	@Override
	@NonNull
	public JsonObjectApi toJson()
	{
		final JsonObjectApi out = JsonObject.build();
		// These keys must stay in step with buildWithJson().
		out.setString( "host", host );
		out.setLong( "working_time_millis", workingTimeMillis );
		out.setLong( "failing_time_millis", failingTimeMillis );
		return out;
	}
}
