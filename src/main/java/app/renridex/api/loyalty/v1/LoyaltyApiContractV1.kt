/*
 * Describes each loyalty HTTP endpoint as an enum constant that wraps an anonymous endpoint object
 * fixing its HTTP method, header map and path. The type arguments name the request and response
 * models, and ParameterizedApiEndpoint entries also carry a path-parameter model. Header maps come
 * from loyaltyHeaders() or dealstackHeaders(). Each constant hands itself to
 * registerApiEndpointsProvider when the enum class is initialised.
 */
package app.renridex.api.loyalty.v1

import app.renridex.api.loyalty.v1.models.AddDealstackOfferRequestV1
import app.renridex.api.loyalty.v1.models.DealDetailsPathParamsV1
import app.renridex.api.loyalty.v1.models.DealDetailsResponseV1
import app.renridex.api.loyalty.v1.models.DealsResponseV1
import app.renridex.api.loyalty.v1.models.DealstackOfferPathParamsV1
import app.renridex.api.loyalty.v1.models.DealstackResponseV1
import app.renridex.api.loyalty.v1.models.FoodRewardDetailPathParamsV1
import app.renridex.api.loyalty.v1.models.FoodRewardDetailResponseV1
import app.renridex.api.loyalty.v1.models.PointsHistoryResponseV1
import app.renridex.api.loyalty.v1.models.PointsBalanceResponseV1
import app.renridex.api.loyalty.v1.models.RewardsResponseV1
import app.mcdonalds.renridex.api.ApiEndpoint
import app.mcdonalds.renridex.api.ApiEndpointsProvider
import app.mcdonalds.renridex.api.C3Header
import app.mcdonalds.renridex.api.ParameterizedApiEndpoint
import app.mcdonalds.renridex.api.PathParameter

import io.ktor.http.HttpMethod

/**
 * The star projections on endpoint let constants with different request and response types share
 * this one enum.
 */
enum class LoyaltyApiContractV1(
    override val endpoint: ApiEndpoint<*, *>
) : ApiEndpointsProvider {
    /**
     * The first type argument is Unit here, as in every entry except AddDealstackOffer, which is
     * the only one with a request model.
     */
    Deals(object : ParameterizedApiEndpoint<Unit, DealsResponseV1, PathParameter, Unit> {
        override val method: HttpMethod = HttpMethod.Get
        // headers is a stored property, so loyaltyHeaders() runs once when this object is created,
        // and every later read returns that same map.
        override val headers: Map<C3Header, Boolean> = loyaltyHeaders()
        // The getter returns the same literal on each read. Entries that store the path instead
        // behave the same way.
        override val path: String
            get() = "/loyalty/v1/deals"
    }),
    DealDetails(object : ParameterizedApiEndpoint<Unit, DealDetailsResponseV1, DealDetailsPathParamsV1, Unit> {
        // The path is built once, at construction. The string form of
        // DealDetailsPathParamsV1.OfferPropositionId is interpolated after /loyalty/v1/deals/, and
        // the third type argument names that same params type.
        override val path: String = "/loyalty/v1/deals/${DealDetailsPathParamsV1.OfferPropositionId}"
        override val method: HttpMethod = HttpMethod.Get
        override val headers: Map<C3Header, Boolean> = loyaltyHeaders()
    }),
    Rewards(object : ParameterizedApiEndpoint<Unit, RewardsResponseV1, PathParameter, Unit> {
        override val method: HttpMethod = HttpMethod.Get
        override val headers: Map<C3Header, Boolean> = loyaltyHeaders()
        override val path: String
            get() = "/loyalty/v1/rewards"
    }),
    /**
     * Uses the same response model as Rewards and differs from it only in the /food path segment.
     */
    FoodRewards(object : ParameterizedApiEndpoint<Unit, RewardsResponseV1, PathParameter, Unit> {
        override val method: HttpMethod = HttpMethod.Get
        override val headers: Map<C3Header, Boolean> = loyaltyHeaders()
        override val path: String
            get() = "/loyalty/v1/rewards/food"
    }),
    FoodRewardDetail(object : ParameterizedApiEndpoint<Unit, FoodRewardDetailResponseV1, FoodRewardDetailPathParamsV1, Unit> {
        // Built the same way as DealDetails, with FoodRewardDetailPathParamsV1.OfferPropositionId
        // interpolated after /rewards/food/.
        override val path: String = "/loyalty/v1/rewards/food/${FoodRewardDetailPathParamsV1.OfferPropositionId}"
        override val method: HttpMethod = HttpMethod.Get
        override val headers: Map<C3Header, Boolean> = loyaltyHeaders()
    }),
    /**
     * Points and PointsHistory use the plain two-argument ApiEndpoint, which has no path-parameter
     * type.
     */
    Points(object : ApiEndpoint<Unit, PointsBalanceResponseV1> {
        override val method: HttpMethod = HttpMethod.Get
        override val headers: Map<C3Header, Boolean> = loyaltyHeaders()
        override val path: String
            get() = "/loyalty/v1/points"
    }),
    PointsHistory(object : ApiEndpoint<Unit, PointsHistoryResponseV1> {
        override val method: HttpMethod = HttpMethod.Get
        override val headers: Map<C3Header, Boolean> = loyaltyHeaders()
        override val path: String
            get() = "/loyalty/v1/points/history"
    }),
    /**
     * Has the same path as ClearDealstack. Only the HTTP method tells them apart: Get here, Delete
     * there.
     */
    GetDealstack(object : ParameterizedApiEndpoint<Unit, DealstackResponseV1, PathParameter, Unit> {
        override val method: HttpMethod = HttpMethod.Get
        override val headers: Map<C3Header, Boolean> = dealstackHeaders()
        override val path: String
            get() = "/loyalty/v1/dealstack"
    }),
    /**
     * This is the only Post entry. Its body model is AddDealstackOfferRequestV1.
     */
    AddDealstackOffer(object : ApiEndpoint<AddDealstackOfferRequestV1, DealstackResponseV1> {
        override val method: HttpMethod = HttpMethod.Post
        override val headers: Map<C3Header, Boolean> = dealstackHeaders()
        override val path: String
            get() = "/loyalty/v1/dealstack/offers"
    }),
    RemoveDealstackOffer(object : ParameterizedApiEndpoint<Unit, DealstackResponseV1, DealstackOfferPathParamsV1, Unit> {
        // Deletes one offer, with its id interpolated into the path as in DealDetails.
        // ClearDealstack deletes on the bare /dealstack path.
        override val path: String = "/loyalty/v1/dealstack/offers/${DealstackOfferPathParamsV1.OfferPropositionId}"
        override val method: HttpMethod = HttpMethod.Delete
        override val headers: Map<C3Header, Boolean> = dealstackHeaders()
    }),
    ClearDealstack(object : ParameterizedApiEndpoint<Unit, DealstackResponseV1, PathParameter, Unit> {
        override val method: HttpMethod = HttpMethod.Delete
        override val headers: Map<C3Header, Boolean> = dealstackHeaders()
        override val path: String
            get() = "/loyalty/v1/dealstack"
    })
    /**
     * The semicolon ends the list of constants so that the init block can follow.
     */
    ;

    /**
     * Runs once per constant, in declaration order, when the enum class is first initialised. A
     * newly added constant is therefore registered with no further step.
     */
    init {
        registerApiEndpointsProvider(this)
    }
}
