/*
 * Drives the order wall screen by routing the events registered in init to three handlers that
 * reply through an emitter. ViewAppeared builds the OrderWall state, with a feature banner only
 * when its toggle is on. Banner-seen and banner-pressed events log analytics. A press needs the
 * OrderWall state to be set first and then emits a navigation effect.
 */
package com.ralnotra.presentation.orderwall

import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.presentation.orderwall.models.FeatureBanner
import com.ralnotra.repository.order.datasources.OrderRemoteConfigDataSource
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * Starts in Loading unless another initial state is passed; the error handler is only registered
 * with the base class and is not kept as a field.
 */
internal class OrderWallViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val consentStateHolder: ConsentStateHolder,
    private val remoteConfigDataSource: OrderRemoteConfigDataSource,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val featureToggles: FeatureToggles,
    private val viewStackHelper: NavigationViewStackHelper,
    private val navigation: Navigation,

    errorHandler: RevolverErrorHandler<OrderWallState, OrderWallEffect, Throwable>,

    initialState: OrderWallState = OrderWallState.Loading(),
) : RevolverViewModel<OrderWallEvent, OrderWallState, OrderWallEffect>(initialState) {

    // The view-content event is logged only once per view model
    internal var featureBannerSeen = false

    init {
        addEventHandler<OrderWallEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<OrderWallEvent.FeatureBannerSeen>(::onFeatureBannerSeen)
        addEventHandler<OrderWallEvent.FeatureBannerPressed>(::onFeatureBannerPressed)

        addErrorHandler(errorHandler)
    }

    private suspend fun onViewAppeared(
        event: OrderWallEvent.ViewAppeared,
        emitter: Emitter<OrderWallState, OrderWallEffect>,
    ) {
        // With the toggle off the banner is null, so consent and remote config are not read at
        // all.
        val featureBanner = if (featureToggles.isFeatureEnabled(FeatureToggle.EnableOrderWallFeatureBanner)) {
            val loyaltyContentAllowed = consentStateHolder.isLoyaltyContentAllowed()

            FeatureBanner.from(
                loyaltyContentAllowed,
                remoteStringRepository,
                remoteConfigDataSource.orderWallFeatureBannerPositionBottom,
            )
        } else {
            null
        }

        emitter.state(
            OrderWallState.OrderWall(
                featureBanner = featureBanner,
            ),
        )
    }

    private suspend fun onFeatureBannerSeen(
        event: OrderWallEvent.FeatureBannerSeen,
        emitter: Emitter<OrderWallState, OrderWallEffect>,
    ) {
        if (featureBannerSeen) return
        featureBannerSeen = true

        // Logged with the same parameters as the press event below, differing only by event name.
        firebaseAnalytics.logEvent("view_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BANNER)
            param("content_position", "order wall")
        }
    }

    private suspend fun onFeatureBannerPressed(
        event: OrderWallEvent.FeatureBannerPressed,
        emitter: Emitter<OrderWallState, OrderWallEffect>,
    ) {
        // A press before ViewAppeared has emitted OrderWall, for example while still Loading,
        // fails the check below with an IllegalStateException.
        val orderWallState = state.value as? OrderWallState.OrderWall
        checkNotNull(orderWallState) { "Order wall is in the wrong state" }
        // With no banner the press is ignored: nothing is logged and no navigation happens.
        val featureBanner = orderWallState.featureBanner ?: return

        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BANNER)
            param("content_position", "order wall")
        }

        val route = navigation.buildKmmRoute(featureBanner.clickThoughRoute)
        // A route that is a root view resets the stack via setRootScreen; any other route is
        // pushed on top.
        val navigationEvent = when {
            viewStackHelper.isDestinationRootView(route) -> navigation.setRootScreen(route)
            else -> navigation.push(route)
        }

        // Navigation is only delivered as an effect; the view model itself does not change state
        // here.
        emitter.effect(OrderWallEffect.Navigation(navigationEvent))
    }
}
