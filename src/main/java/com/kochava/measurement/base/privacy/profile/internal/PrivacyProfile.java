/*
 * A value object for one privacy profile: a name, a sleep flag, payload keys and data point keys
 * to deny. It can be built empty, from values, or from JSON. toJson writes the same four keys that
 * buildWithJson reads. equals compares all four fields, and hashCode hashes the JSON text.
 */
package com.kochava.measurement.base.privacy.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.util.internal.ObjectUtil;
import com.kochava.measurement.base.payload.internal.PayloadType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class PrivacyProfile
		implements PrivacyProfileApi
{
	@NonNull
	public final String name;

	public final boolean sleep;

	@NonNull
	public final String[] payloads;

	@NonNull
	public final String[] keys;

	@NonNull
	public static PrivacyProfileApi build()
	{
		return new PrivacyProfile();
	}

	@NonNull
	public static PrivacyProfileApi build(
			@NonNull final String name,
			final boolean sleep,
			@NonNull final String[] payloads,
			@NonNull final String[] keys )
	{
		return new PrivacyProfile( name, sleep, payloads, keys );
	}

	@Contract( "_ -> new" )
	@NonNull
	public static PrivacyProfileApi buildWithJson( @NonNull final JsonObjectApi json )
	{
		// A missing name falls back to "" and a missing sleep falls back to false; both make the
		// profile invalid unless other fields make up for it.
		final String name = json.getString( "name", "" );
		final boolean sleep = json.getBoolean( "sleep", false );
		final String[] payloads = ObjectUtil.jsonArrayToStringArray(
				json.getJsonArray( "payloads", true )
		);
		final String[] keys = ObjectUtil.jsonArrayToStringArray(
				json.getJsonArray( "keys", true )
		);

		return new PrivacyProfile( name, sleep, payloads, keys );
	}

	/**
	 * The empty profile has no name, so isValid returns false for it.
	 */
	public PrivacyProfile()
	{
		name = "";
		sleep = false;
		payloads = new String[0];
		keys = new String[0];
	}

	public PrivacyProfile(
			@NonNull final String name,
			final boolean sleep,
			@NonNull final String[] payloads,
			@NonNull final String[] keys )
	{
		this.name = name;
		this.sleep = sleep;
		this.payloads = payloads;
		this.keys = keys;
	}

	@Override
	@Contract( value = "null -> false", pure = true )
	public boolean equals( @Nullable final Object obj )
	{
		if ( this == obj ) {
			return true;
		}

		if ( obj == null || getClass() != obj.getClass() ) {
			return false;
		}

		final PrivacyProfile other = (PrivacyProfile)obj;

		// Arrays are compared element by element and in order: ["a","b"] and ["b","a"] are not
		// equal.
		return sleep == other.sleep
				&& name.equals( other.name )
				&& Arrays.equals( payloads, other.payloads ) &&
				Arrays.equals( keys, other.keys );
	}

	@Override
	@NonNull
	public List<String> getDatapointDenyList()
	{
		// A new list is built on every call, so a caller that changes it does not touch keys.
		return new ArrayList<>( Arrays.asList( keys ) );
	}

	@Override
	@NonNull
	public String getName()
	{
		return name;
	}

	@Override
	@NonNull
	public List<PayloadType> getPayloadDenyList()
	{
		final ArrayList<PayloadType> list = new ArrayList<>();

		for ( final String payloadKey : payloads ) {
			// Keys that do not map to a PayloadType give null and are skipped, so the list can be
			// shorter than payloads.
			final PayloadType payloadType = PayloadType.fromKeyNullable( payloadKey );

			if ( payloadType != null ) {
				list.add( payloadType );
			}
		}

		return list;
	}

	@Override
	@Contract( pure = true )
	public int hashCode()
	{
		// The hash is rebuilt from the serialized four fields on every call.
		return toJson().toString().hashCode();
	}

	@Override
	public boolean isSleep()
	{
		return sleep;
	}

	@Override
	public boolean isValid()
	{
		// A profile needs a name and at least one effect: "x" with no payloads, no keys and sleep
		// false is invalid, and the same profile with sleep true is valid.
		return !name.isEmpty() && ( payloads.length > 0 || keys.length > 0 || sleep );
	}

	@Override
	@NonNull
	public JsonObjectApi toJson()
	{
		final JsonObjectApi json = JsonObject.build();
		json.setString( "name", name );
		json.setBoolean( "sleep", sleep );
		json.setJsonArray( "payloads", ObjectUtil.stringArrayToJsonArray( payloads ) );
		json.setJsonArray( "keys", ObjectUtil.stringArrayToJsonArray( keys ) );

		return json;
	}
}
