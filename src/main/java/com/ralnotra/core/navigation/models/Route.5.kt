package com.ralnotra.core.navigation.models

import com.ralnotra.core.c3.C3OfferId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Base route class of the sealed route hierarchy.
 *
 * @param T Route class parameters
 * @property name Identifier of the route
 */
internal sealed class Route<out T>(
  val name: RouteName,
  val parentRoute: Route<*>? = null,
  val serializer: KSerializer<*>? = null,
  val guards: List<Any>,
  val extras: List<Any> = emptyList(),
) {

  /**
   * C3 Deals route
   */
  data object C3Deals : Route<Nothing>(
    RouteName.C3Deals,
    guards = RouteGuards.galsaVikBaseGuards,
  )

  /**
   * C3 Deal Details route
   */
  data object C3DealDetails : Route<C3DealDetails.Params>(
    RouteName.C3DealDetails,
    serializer = C3DealDetails.Params.serializer(),
    guards = RouteGuards.galsaVikBaseGuards,
  ) {

    /**
     * Must stay serializable, since the route passes Params.serializer() as its serializer.
     */
    @Serializable
    data class Params(
      val offerId: C3OfferId,
      val offerType: OfferType,
    ) : RouteParams

    /**
     * Serialized by constant name, so renaming Deal or Reward changes the encoded route
     * parameters.
     */
    @Serializable
    enum class OfferType { Deal, Reward }
  }

  data object C3DealsFulfillmentSelection : Route<C3DealsFulfillmentSelection.Params>(
    RouteName.C3DealsFulfillmentSelection,
    serializer = C3DealsFulfillmentSelection.Params.serializer(),
    guards = RouteGuards.galsaVikBaseGuards,
  ) {

    /**
     * Reuses C3DealDetails.OfferType, so both routes share one enum, but the fields are named id
     * and type here, not offerId and offerType.
     */
    @Serializable
    data class Params(
      val id: C3OfferId,
      val type: C3DealDetails.OfferType,
    ) : RouteParams
  }

  companion object
}
