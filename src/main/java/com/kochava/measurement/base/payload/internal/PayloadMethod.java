package com.kochava.measurement.base.payload.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Methods a payload can be sent with.
 */
@AnyThread
public enum PayloadMethod
{
	/**
	 * For POST payloads.
	 */
	Post( "post" ),
	
	/**
	 * For GET payloads.
	 */
	Get( "get" );
	
	
	/**
	 * @return Returns the {@link PayloadMethod} that matches this key or a default of
	 * {@link PayloadMethod#Post}.
	 */
	@NonNull
	public static PayloadMethod fromKey( @NonNull final String key )
	{
		for ( final PayloadMethod status : values() )
		{
			if ( status.key.equals( key ) )
			{
				return status;
			}
		}
		
		// Unrecognised keys fall back to Post, so parsing a stored key never fails.
		return Post;
	}
	
	
	/**
	 * The data store compatible key for this {@link PayloadMethod}.
	 */
	@NonNull public final String key;
	
	
	PayloadMethod( @NonNull final String key )
	{
		// The key is the persisted form. Changing it makes stored values read back as Post.
		this.key = key;
	}
}
