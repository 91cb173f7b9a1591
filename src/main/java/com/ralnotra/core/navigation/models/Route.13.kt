package com.ralnotra.core.navigation.models

import com.ralnotra.core.FeatureToggle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Each route ties a name to its parameter type T. The serializer is null only for routes typed
 * Unit, which take no parameters.
 */
sealed class Route<T>(
  val name: RouteName,
  val parentRoute: Route<Any>?,
  val serializer: KSerializer<T>?,
  val guards: List<RouteGuards>,
  val featureToggles: List<FeatureToggle>?
) {
  companion object
  data object C3Profile : Route<C3Profile.Params>(
    name = RouteName.C3Profile,
    parentRoute = null,
    serializer = Params.serializer(),
    guards = RouteGuards.galsaVikBaseGuards + RouteGuards.C3Login,
    featureToggles = null
  ) {
    /**
     * reserved defaults to null, so Params() is valid and the profile can be opened with no
     * arguments.
     */
    @Serializable
    data class Params(val reserved: String? = null) : RouteParams
  }
  // Product-Page Feature Routes
  data object C3ProductListPage : Route<C3ProductListPage.Params>(
    name = RouteName.C3ProductListPage,
    parentRoute = null,
    guards = RouteGuards.galsaVikBaseGuards + RouteGuards.FeatureFlag,
    serializer = Params.serializer(),
    featureToggles = listOf(FeatureToggle.OrderRedesignEnabled, FeatureToggle.C3EnableGalsaVik)
  ) {
    /**
     * categoryId has no default, so decoding Params without it fails.
     */
    @Serializable
    data class Params(val categoryId: String)
  }

  data object C3ProductDetailsPage : Route<C3ProductDetailsPage.Params>(
    name = RouteName.C3ProductDetailsPage,
    parentRoute = null,
    guards = RouteGuards.galsaVikBaseGuards + RouteGuards.FeatureFlag,
    serializer = Params.serializer(),
    featureToggles = listOf(FeatureToggle.OrderRedesignEnabled, FeatureToggle.C3EnableGalsaVik)
  ){
    @Serializable
    data class Params(val productId: Long, val groupId: Long)
  }


  /**
   * Unit route, so no serializer; it uses only the base guards, without the login guard.
   */
  data object C3RecentOrders : Route<Unit>(
    name = RouteName.C3RecentOrders,
    parentRoute = null,
    serializer = null,
    guards = RouteGuards.galsaVikBaseGuards,
    featureToggles = null
  )

  /**
   * Personal Information
   */
  data object C3PersonalInformation : Route<Unit>(
    name = RouteName.C3PersonalInformation,
    parentRoute = null,
    serializer = null,
    guards = RouteGuards.galsaVikBaseGuards + RouteGuards.C3Login,
    featureToggles = null
  )

}
