/*
 * Runs one of many single-argument actions, chosen by the index fixed at construction, so one
 * class serves as many different callbacks. Each branch casts its argument to the type it expects
 * before acting: setting semantics, configuring Ktor plugins, adding analytics parameters,
 * creating a view model or notifying snapshot observers. Any index other than 0 to 28 takes the
 * last branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.impl.Camera2Logger
import androidx.camera.core.Logger
import androidx.compose.runtime.snapshots.i
import androidx.compose.runtime.snapshots.lock
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.FragmentNavigator
import app.gmal.mop.GmalMopApplication
import com.ralnotra.core.json.API_JSON_HANDLER
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import kotlin.Pair

class MultiActionFunction5(private val index: Int) : (Any) -> Any? {
	/**
	 * If the argument has the wrong type for the chosen index, the cast throws ClassCastException
	 * before any side effect. Most branches return Unit; branch 6 returns true, 15 returns a
	 * String or null, and 16 returns a view model.
	 */
	override fun invoke(p1: Any): Any? = when (index) {
		// Branches 0 and 1 are identical and return Unit whatever the debug check answers.
		0 -> {
			p1 as Throwable
			if (Logger.isDebugEnabled("CXCP")) Camera2Logger.`access$getTRUNCATED_TAG$p`()
			Unit
		}
		
		1 -> {
			p1 as Throwable
			if (Logger.isDebugEnabled("CXCP")) Camera2Logger.`access$getTRUNCATED_TAG$p`()
			Unit
		}
		
		2 -> {
			p1 as Placeable.PlacementScope
			Unit
		}
		
		// Marks the node as a button for accessibility; branch 4 does the same.
		3 -> (p1 as SemanticsPropertyReceiver).run { role = Role.Button }
		4 -> (p1 as SemanticsPropertyReceiver).run { role = Role.Button }
		
		5 -> {
			p1 as SemanticsPropertyReceiver
			Unit
		}
		
		6 -> {
			// Returns true for every Throwable, so any error gets the same answer.
			p1 as Throwable
			true
		}
		
		7 -> {
			p1 as Placeable.PlacementScope
			Unit
		}
		
		8 -> {
			p1 as Placeable.PlacementScope
			Unit
		}
		
		9 -> {
			p1 as Placeable.PlacementScope
			Unit
		}
		
		10 -> {
			p1 as TypefaceResult.Immutable
			Unit
		}
		
		11 -> {
			p1 as TypefaceResult.Immutable
			Unit
		}
		
		12 -> {
			p1 as TypefaceRequest
			FontListFontFamilyTypefaceAdapter.Companion
			Unit
		}
		
		13 -> {
			p1 as HttpRequestBuilder
			Unit
		}
		
		14 -> {
			p1 as HttpRequestBuilder
			Unit
		}
		
		// A null first component passes through as null; any other non-String value throws
		// ClassCastException.
		15 -> (p1 as Pair<*, *>).first as String?
		
		16 -> {
			p1 as CreationExtras
			// Ignores the extras and builds a new view model on each call.
			FragmentNavigator.ClearEntryStateViewModel()
		}
		
		17 -> (p1 as SemanticsPropertyReceiver).run {
			// Gives screen readers a fixed label and state; branch 18 is identical.
			contentDescription = "Loading spinner"
			stateDescription = "Loading"
		}
		
		18 -> (p1 as SemanticsPropertyReceiver).run {
			contentDescription = "Loading spinner"
			stateDescription = "Loading"
		}
		
		19 -> {
			p1 as HttpClientConfig<*>
			Unit
		}
		
		20 -> {
			p1 as HttpClientConfig<*>
			Unit
		}
		
		// Binds the text/javascript content type to kotlinx JSON with API_JSON_HANDLER, so such
		// bodies are decoded as JSON.
		21 -> (p1 as ContentNegotiationConfig).json(API_JSON_HANDLER, ContentType.Text.JavaScript)
		
		// Logs request and response headers, not bodies.
		22 -> (p1 as LoggingConfig).run { level = LogLevel.HEADERS }
		
		23 -> (p1 as AnalyticsEventData).run {
			// Branches 23 to 27 differ only in which route supplies the screen name and content
			// group.
			param(AnalyticsParameters.ScreenName, RouteAnalyticsData.globalCampaignGenericError.routeName)
			param(AnalyticsParameters.ContentGroup, RouteAnalyticsData.globalCampaignGenericError.groupName)
			Unit
		}
		
		24 -> (p1 as AnalyticsEventData).run {
			param(AnalyticsParameters.ScreenName, RouteAnalyticsData.globalCampaignUnavailableInMarket.routeName)
			param(AnalyticsParameters.ContentGroup, RouteAnalyticsData.globalCampaignUnavailableInMarket.groupName)
			Unit
		}
		
		25 -> (p1 as AnalyticsEventData).run {
			param(AnalyticsParameters.ScreenName, RouteAnalyticsData.globalCampaignLoginRequired.routeName)
			param(AnalyticsParameters.ContentGroup, RouteAnalyticsData.globalCampaignLoginRequired.groupName)
			Unit
		}
		
		26 -> (p1 as AnalyticsEventData).run {
			param(AnalyticsParameters.ScreenName, RouteAnalyticsData.globalCampaignOfferAdded.routeName)
			param(AnalyticsParameters.ContentGroup, RouteAnalyticsData.globalCampaignOfferAdded.groupName)
			Unit
		}
		
		27 -> (p1 as AnalyticsEventData).run {
			param(AnalyticsParameters.ScreenName, RouteAnalyticsData.globalCampaignOfferAlreadyUsed.routeName)
			param(AnalyticsParameters.ContentGroup, RouteAnalyticsData.globalCampaignOfferAlreadyUsed.groupName)
			Unit
		}
		
		// Notifies every registered snapshot observer while holding the snapshot lock.
		28 -> synchronized(lock) {
			// Observers are called in list order while the lock is held, each with the same p1,
			// and the branch returns Unit.
			val observers = i
			for (position in 0 until observers.size) {
				(observers[position] as (Any) -> Any?).invoke(p1)
			}
		}
		
		else -> {
			// Only touches the application companion, which may initialize that class, then
			// returns Unit.
			GmalMopApplication.Companion
			Unit
		}
	}
}
