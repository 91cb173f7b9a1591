package com.kochava.measurement.base.payload.internal;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.SortingComparator;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.module.internal.ModuleDetailsUrlApi;
import com.kochava.core.network.internal.NetworkResponse;
import com.kochava.core.network.internal.NetworkResponseApi;
import com.kochava.core.util.internal.TextUtil;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.measurement.base.log.internal.Logger;
import com.kochava.measurement.base.privacy.profile.internal.PrivacyProfileManagerApi;
import com.kochava.measurement.base.profile.internal.ProfileApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * This class has no store. Can hold multiple sets of URLs at a time and all will need to be
 * provided by a caller so that it can persist. It is thread safe.
 */
@AnyThread
public final class PayloadManager
	implements PayloadManagerApi
{
	@NonNull public static final ClassLoggerApi classLogger =
		Logger.getInstance().buildClassLogger( "Base", "PayloadManager" );
	
	
	/**
	 * The full list computed of all URLs thus far provided. Provides a cached set since the
	 * others change on set calls.
	 */
	@NonNull public final ArrayList<ModuleDetailsUrlApi> allUrls = new ArrayList<>();
	
	/**
	 * The testing URLs, which take precedence over all others.
	 */
	@Nullable
	@VisibleForTesting
	public List<ModuleDetailsUrlApi> testingUrls = null;
	
	/**
	 * The config URLs.
	 */
	@Nullable
	@VisibleForTesting
	public List<ModuleDetailsUrlApi> configUrls = null;
	
	/**
	 * The module provided URLs.
	 */
	@Nullable
	@VisibleForTesting
	public List<ModuleDetailsUrlApi> moduleUrls = null;
	
	@NonNull public final ProfileApi profile;
	@NonNull public final PrivacyProfileManagerApi privacyProfileManager;
	
	
	/**
	 * Once true, the setters ignore input and transmit() returns a failure without sending.
	 * Nothing ever sets it back to false.
	 */
	public boolean isShutdown = false;
	
	
	/**
	 * Build a new instance. This is thread safe.
	 *
	 * @param profile            The profile.
	 * @param privacyProfileManager The privacy profile manager.
	 */
	public PayloadManager( @NonNull final ProfileApi profile,
		@NonNull final PrivacyProfileManagerApi privacyProfileManager )
	{
		this.profile = profile;
		this.privacyProfileManager = privacyProfileManager;
	}
	
	
	// PUBLIC API
	
	/**
	 * Adds a testing URL entry ahead of all existing testing entries.
	 * This isn't allowed if this instance has been shut down.
	 *
	 * @param urlDetailsList A URL entry provided for testing.
	 */
	@Override
	public synchronized void appendTestingUrl( @NonNull final ModuleDetailsUrlApi urlDetailsList )
	{
		if ( isShutdown )
		{
			return;
		}
		
		if ( testingUrls == null )
		{
			testingUrls = new ArrayList<>();
		}
		// Inserting at index 0 makes the most recently appended entry win. getUrlPair() takes the
		// first matching entry in allUrls.
		testingUrls.add( 0, urlDetailsList );
		// getUrlPair() reads only allUrls, so every change to a source list must be followed by a
		// rebuild.
		rebuildUrlList();
	}
	
	/**
	 * Provides a new list of URLs to combine with our collection. This isn't allowed if this
	 * instance has been shut down.
	 *
	 * @param urlDetailsList A list of the URL lists provided via the config module.
	 */
	@Override
	public synchronized void setConfigUrls( @Nullable final List<ModuleDetailsUrlApi> urlDetailsList )
	{
		if ( isShutdown )
		{
			return;
		}
		
		// The caller's list is kept by reference. Its current entries are copied into allUrls now,
		// so later edits to it show up only after the next rebuild.
		configUrls = urlDetailsList;
		rebuildUrlList();
	}
	
	/**
	 * Provides a new list of URLs to combine with our collection. This isn't allowed if this
	 * instance has been shut down.
	 *
	 * @param urlDetailsList A list of URL lists provided via each enabled module providing
	 *                       payload URLs.
	 */
	@Override
	public synchronized void setModuleUrls( @Nullable final List<ModuleDetailsUrlApi> urlDetailsList )
	{
		if ( isShutdown )
		{
			return;
		}
		
		moduleUrls = urlDetailsList;
		rebuildUrlList();
	}
	
	/**
	 * Provides a new list of testing URLs, which are placed ahead of all others.
	 * This isn't allowed if this instance has been shut down.
	 *
	 * @param urlDetailsList A list of the URL lists provided for testing.
	 */
	@Override
	public synchronized void setTestingUrls( @Nullable final List<ModuleDetailsUrlApi> urlDetailsList )
	{
		if ( isShutdown )
		{
			return;
		}
		
		testingUrls = urlDetailsList;
		rebuildUrlList();
	}
	
	/**
	 * Call when this instance should shut down, free memory, and not accept any changes.
	 */
	@Override
	public synchronized void shutdown()
	{
		// Shutdown.
		isShutdown = true;
		
		// Clear.
		testingUrls = null;
		configUrls = null;
		moduleUrls = null;
		// With allUrls empty, getUrlPair() always falls back to the payload type's default URL.
		allUrls.clear();
	}
	
	/**
	 * @param initialStartTimeMillis The time in milliseconds when the initial method call
	 *                               for this payload started. Before any retries.
	 * @param payload                The {@link PayloadApi} to transmit.
	 * @param context                The application or service context.
	 * @return A valid {@link NetworkResponseApi} instance. Cannot be null.
	 */
	@Override
	@NonNull
	@WorkerThread
	public NetworkResponseApi transmit(
		final long initialStartTimeMillis,
		@NonNull final PayloadApi payload,
		@NonNull final Context context,
		final int totalAttempts )
	{
		if ( isShutdown )
		{
			// A failure with retry disabled, so the caller stops. No network call is made and no
			// host status changes.
			return NetworkResponse.buildFailure( false, initialStartTimeMillis,
				0, false, 0, JsonObject.build(), 499 );
		}
		
		final PayloadType payloadType = payload.getPayloadType();
		
		// first is the chosen URL with any override query merged in. second is the full candidate
		// list, which is empty when the default URL was used.
		final Pair<Uri, List<Uri>> urlPair = getUrlPair( payloadType, payload.getUrl() );
		
		classLogger.debugDiagnostic( "Sending " +
			payloadType.getKey() +
			" at " +
			TimeUtil.timeSecondsDecimalSinceTimeMillis( initialStartTimeMillis ) +
			" seconds to " +
			urlPair.first
		);
		
		// Attempt the transmit. This is a long-blocking call.
		final NetworkResponseApi networkResponse = payload.transmit(
			context,
			urlPair.first,
			totalAttempts,
			profile.config().getResponse().getNetworking().getRetryWaterfallMillisAsArray() );
		
		classLogger.debugDiagnostic( "Completed " +
			payloadType.getKey() +
			" at " +
			TimeUtil.timeSecondsDecimalSinceTimeMillis( initialStartTimeMillis ) +
			" seconds with a network duration of " + TimeUtil.millisToSecondsDecimal(
			networkResponse.getDurationMillis() ) + " seconds" );
		
		// If we are now shut down, exit now.
		if ( isShutdown )
		{
			// If shutdown happened during the blocking send, the raw response is returned and host
			// status is left untouched.
			return networkResponse;
		}
		
		if ( networkResponse.isResponseValid() )
		{
			// A valid response stamps the host as working now and keeps its old failing stamp, so
			// isStatusWorking() becomes true.
			synchronized ( this )
			{
				// Update our host status.
				final PayloadHostApi payloadHost =
					profile.networking().getPayloadHost( resolveHost( urlPair.first ) );
				profile.networking().setPayloadHost(
					PayloadHost.build(
						payloadHost.getHost(),
						TimeUtil.currentTimeMillis(),
						payloadHost.getFailingTimeMillis() )
				);
			}
			
			// Fully successful. Use the exit.
			return networkResponse;
		}
		
		// Update our host status.
		synchronized ( this )
		{
			// A failure stamps the failing time as now and keeps the working stamp, so the host
			// just tried reads as failing for the rotation check below.
			final PayloadHostApi payloadHost =
				profile.networking().getPayloadHost( resolveHost( urlPair.first ) );
			profile.networking().setPayloadHost(
				PayloadHost.build(
					payloadHost.getHost(),
					payloadHost.getWorkingTimeMillis(),
					TimeUtil.currentTimeMillis() )
			);
		}
		
		// A failure of some kind has occurred. Should we rotate to the next host immediately?
		// Only rotate if there is more than one host and at least one of them is working
		// or has an unknown status.
		boolean rotateUrl = false;
		
		// A single candidate, or the default URL with its empty list, never rotates. Only the
		// network retry policy then applies.
		if ( urlPair.second.size() > 1 )
		{
			synchronized ( this )
			{
				for ( final Pair<Uri, PayloadHostApi> item : pairUrlsWithHostStatus( urlPair.second ) )
				{
					// If a working behavior is found or an unknown host, rotate.
					if ( item.second.isStatusWorking() || !item.second.isStatusKnown() )
					{
						rotateUrl = true;
						break;
					}
				}
			}
		}
		
		// Rotation forces a retry even when the response itself disallows one.
		final boolean retry = rotateUrl || networkResponse.isRetryAllowed();
		// A delay of -1 marks the rotated retry that is logged as immediate. Otherwise the
		// response's own delay is used.
		final long retryTimeMillis = rotateUrl ? -1 : networkResponse.getRetryDelayMillis();
		
		if ( retry )
		{
			if ( rotateUrl )
			{
				classLogger.debug( "Transmit failed, retrying immediately with" +
					" rotated URL" );
			}
			else
			{
				classLogger.debug( "Transmit failed, retrying after " +
					TimeUtil.millisToSecondsDecimal( retryTimeMillis ) +
					" seconds" );
			}
		}
		else
		{
			classLogger.debug( "Transmit failed, out of attempts after " +
				totalAttempts +
				" attempts" );
		}
		
		// The response is rebuilt to carry the decided retry flag and delay. The original timing,
		// log and status code are kept.
		return NetworkResponse.buildFailure(
			networkResponse.isResponseValid(),
			networkResponse.getStartTimeMillis(),
			networkResponse.getDurationMillis(),
			retry,
			retryTimeMillis,
			networkResponse.getLog(),
			networkResponse.getStatusCode()
		);
	}
	
	
	// PRIVATE METHODS
	
	/**
	 * Merge two Uris together. Take the base URI, and append the query parameters from the
	 * second URI to the base. Duplicate keys are appended, not replaced.
	 *
	 * @param baseUri    Base URI to be appended to.
	 * @param appenedUri URI with query keys that should be appended into the base.
	 * @return URI of base URI with query parameters from append URI appended.
	 */
	public static Uri mergeQueryParameters( final Uri baseUri,
		@Nullable final Uri appenedUri )
	{
		// A null or empty override leaves the base untouched.
		if ( appenedUri == null ||
			Uri.EMPTY.equals( appenedUri ) )
		{
			return baseUri;
		}
		
		if ( Uri.EMPTY.equals( baseUri ) )
		{
			// With an empty base, the override URI is returned whole, including its scheme, host
			// and path.
			return appenedUri;
		}
		
		// Begin with the base URI.
		final Uri.Builder oldBaseUri = baseUri.buildUpon();
		
		// Take all of the appended parameters and append them as to the result.
		for ( final String key : appenedUri.getQueryParameterNames() )
		{
			for ( final String value : appenedUri.getQueryParameters( key ) )
			{
				// Values are appended, never replaced. For example, base "?a=1" merged with "?a=2"
				// gives "?a=1&a=2".
				oldBaseUri.appendQueryParameter( key, value );
			}
		}
		
		return oldBaseUri.build();
	}
	
	/**
	 * Build a new instance. This is thread safe.
	 *
	 * @param profile            The profile.
	 * @param privacyProfileManager The privacy profile manager.
	 * @return A valid {@link PayloadManagerApi} instance. Cannot be null.
	 */
	@NonNull
	@Contract( pure = true, value = "_, _ -> new" )
	public static PayloadManagerApi build( @NonNull final ProfileApi profile,
		@NonNull final PrivacyProfileManagerApi privacyProfileManager )
	{
		return new PayloadManager( profile, privacyProfileManager );
	}
	
	/**
	 * The host in a given URI.
	 *
	 * @param url The URI to get the host from. Cannot be null.
	 * @return The host as String or an empty string.
	 */
	public static String resolveHost( @NonNull final Uri url )
	{
		// Allow a value in the Uri to override the platform provided value.
		final String altHost = url.getQueryParameter( "kva_host" );
		
		// A non-blank "kva_host" query value replaces the URI's host. Host status is then stored
		// and looked up under that value.
		if ( !TextUtil.isNullOrBlank( altHost ) )
		{
			return altHost;
		}
		
		final String host = url.getHost();
		
		if ( host != null )
		{
			return host;
		}
		
		// URIs with no host all map to the empty string and share one host status record.
		return "";
	}
	
	/**
	 * Looks through a list of URIs, returning the best one to use
	 * for each payload.
	 *
	 * @return The {@link Uri} object for the URL to return.
	 */
	public final Uri pickBestUrl( final List<Uri> urlList )
	{
		// Create a list of pairs, ORDER MATTERS, combining URLs and their
		// host status.
		final ArrayList<Pair<Uri, PayloadHostApi>> hostStatusList = pairUrlsWithHostStatus(
			urlList );
		
		// Have any "working".
		for ( final Pair<Uri, PayloadHostApi> item : hostStatusList )
		{
			// Earlier URIs win: the first working host in list order is chosen, then the first
			// unknown host. urlList must not be empty, or get(0) below throws once both loops find
			// nothing.
			if ( item.second.isStatusWorking() )
			{
				return item.first;
			}
		}
		
		// Have any "unknown".
		for ( final Pair<Uri, PayloadHostApi> item : hostStatusList )
		{
			if ( !item.second.isStatusKnown() )
			{
				return item.first;
			}
		}
		
		// Have all "failing". Sort a copy and select the first.
		final List<Pair<Uri, PayloadHostApi>> hostStatusListCurrentCopy = new ArrayList<>(
			hostStatusList );
		// The sort runs on a copy. pairUrlsWithHostStatus() keeps the caller's order, which the
		// loops above rely on.
		Collections.sort(
			hostStatusListCurrentCopy,
			new SortingComparator( 1 )
		);
		return hostStatusListCurrentCopy.get( 0 ).first;
	}
	
	/**
	 * Pairs each URI with the known status of its host.
	 *
	 * @param urlList A list of URIs. Cannot be null.
	 * @return All of the urls paired with their known host status.
	 */
	@NonNull
	public final ArrayList<Pair<Uri, PayloadHostApi>> pairUrlsWithHostStatus( @NonNull final List<Uri> urlList )
	{
		final ArrayList<Pair<Uri, PayloadHostApi>> out = new ArrayList<>();
		
		for ( final Uri uri : urlList )
		{
			// One entry per URI in the same order, so duplicate hosts produce duplicate pairs.
			out.add(
				new Pair<>( uri,
					profile.networking().getPayloadHost(
						resolveHost( uri ) ) ) );
		}
		
		return out;
	}
	
	/**
	 * Rebuild the combined URL list from the testing, config and module URLs, in that order.
	 */
	public final void rebuildUrlList()
	{
		// The order is testing, then config, then module. getUrlPair() stops at the first match,
		// so earlier sources take precedence. Every shown caller holds this instance's lock.
		allUrls.clear();
		if ( testingUrls != null )
		{
			allUrls.addAll( testingUrls );
		}
		if ( configUrls != null )
		{
			allUrls.addAll( configUrls );
		}
		if ( moduleUrls != null )
		{
			allUrls.addAll( moduleUrls );
		}
	}
	
	/**
	 * @param payloadType A {@link PayloadType} whose key will be used to find a matching URL.
	 * @return A {@link Pair} which contains the summary "best" URI and the full list of URIs.
	 * A URL details list may not have a single ID but be for unrelated data with multiple IDs.
	 * If none are found, then a default URI will be added.
	 */
	@VisibleForTesting
	@NonNull
	public synchronized Pair<Uri, List<Uri>> getUrlPair( @NonNull final PayloadTypeApi payloadType,
		@Nullable final Uri overrideUri )
	{
		// Only the first valid entry that lists this payload type's key and passes the privacy
		// check is used. Later entries for the same type are ignored.
		for ( final ModuleDetailsUrlApi urlDetailsList : allUrls )
		{
			// If not valid, skip.
			if ( !urlDetailsList.isValid() )
			{
				continue;
			}
			
			// If the entry is not for this payload type, skip.
			if ( !urlDetailsList.getIds().contains( payloadType.getKey() ) )
			{
				continue;
			}
			
			// A privacy profile, if set, must be enabled to use.
			final String profile = urlDetailsList.getPrivacyProfile();
			// A blank privacy profile means the entry is unrestricted.
			if ( !TextUtil.isNullOrBlank( profile ) &&
				!privacyProfileManager.isProfileEnabled( profile ) )
			{
				continue;
			}
			
			// This is the first URL we've found to use. End the search.
			final List<Uri> pickList = urlDetailsList.getUrls();
			// The best URL is picked from the host status first, and the override query is merged
			// afterwards. The host status is therefore keyed on the unmerged URL.
			return new Pair<>(
				mergeQueryParameters( pickBestUrl( pickList ), overrideUri ),
				pickList
			);
		}
		
		// Add our default. This has no fallback.
		return new Pair<>( mergeQueryParameters( payloadType.getDefaultUrl(), overrideUri ),
			Collections.<Uri>emptyList() );
	}
}
