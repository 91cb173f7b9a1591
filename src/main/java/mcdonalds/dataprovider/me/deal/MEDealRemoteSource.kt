/*
 * Exposes deal, offer and loyalty operations by calling remote offer, consumer and integrity APIs,
 * each resolved lazily from its own Koin scope. Nearly every method follows one pipeline: it
 * starts the API call on the io scheduler, delivers on the Android main thread, turns any error
 * into a McDException with a method-specific tag, then maps or flat-maps the feed result through a
 * helper object. Redemption picks its route from whether the offer was returned and from
 * configuration flags, sometimes obtaining headers before the request. Offer loading can merge
 * returned offers and filter by the nearest venue. Tracking methods forward only ME-specific
 * wrappers to ActivityTrackingManager.
 */
package mcdonalds.dataprovider.me.deal

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import android.content.res.Resources
import android.location.Location
import com.createScope
import io.reactivex.functions.BiFunction
import mcdonalds.dataprovider.me.feed.OfferFeed
import mcdonalds.dataprovider.me.feed.ReturnedOfferFeed
import java.util.Date
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.DateTimeConverter
import mcdonalds.dataprovider.config.connectors_renriDex_enablePlayIntegrity
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.errorhandler.mapMcDException
import mcdonalds.dataprovider.loyalty.model.Code
import mcdonalds.dataprovider.loyalty.model.ExpiryPoint
import mcdonalds.dataprovider.loyalty.model.Offer
import mcdonalds.dataprovider.loyalty.model.ReserveOffer
import mcdonalds.dataprovider.loyalty.model.TransactionHistory
import mcdonalds.dataprovider.me.LocationManager
import mcdonalds.dataprovider.me.MEOKHttpClientFactory
import mcdonalds.dataprovider.me.NetworkStatusFactory
import mcdonalds.dataprovider.me.analytic.activity.db.ActivityTrackingManager
import mcdonalds.dataprovider.me.api.MEConsumerAPI
import mcdonalds.dataprovider.me.api.MEOfferAPI
import mcdonalds.dataprovider.me.api.MEPlayIntegrityAPI
import mcdonalds.dataprovider.me.api.MESNApi
import mcdonalds.dataprovider.me.feed.ActivateOfferBody
import mcdonalds.dataprovider.me.feed.CrossReferenceBody
import mcdonalds.dataprovider.me.feed.OfferReserveId
import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import mcdonalds.dataprovider.me.feed.RedemptionBody
import mcdonalds.dataprovider.me.feed.ReserveOfferBody
import mcdonalds.dataprovider.me.feed.UnReserveOfferBody
import mcdonalds.dataprovider.me.feed.VenueFeed
import mcdonalds.dataprovider.me.sn.CheckSafetyNetAttestAssistant
import mcdonalds.dataprovider.me.toMcDError
import mcdonalds.dataprovider.ordering.model.ReservedOffer
import mcdonalds.dataprovider.section.deal.DealsRemoteSource
import mcdonalds.dataprovider.section.deal.LoyaltyCardInstanceRepoWrapper
import mcdonalds.dataprovider.section.deal.LoyaltyCardRepoWrapper
import mcdonalds.dataprovider.section.deal.OfferRepoWrapper
import mcdonalds.dataprovider.section.deal.RedeemedOfferRepoWrapper

// p78 flat-maps (0), maps (1) or falls back on error (2), depending on its last argument.
class MEDealRemoteSource(internal val safetyNetAttestAssistant: CheckSafetyNetAttestAssistant) :
    DealsRemoteSource,
    KoinComponent {

    /**
     * Scopes are created while the instance is constructed, and getKoin calls GlobalContext.get(),
     * so the global Koin context must already be started before this class is built.
     */
    private val offerScope = createScope("MEOffer", getKoin(), "MEOfferRepository")
    private val consumerScope = createScope("MEConsumer", getKoin(), "MEConsumerRepository")
    internal val sns = createScope("MEIntegrity", getKoin(), "MEIntegrityRepository")
    internal val playIntegrityScope = createScope("MEPlayIntegrity", getKoin(), "MEPlayIntegrityRepository")

    /**
     * Resolved on first use, and at most once even if several threads touch it together, because
     * the lazy delegate is synchronized.
     */
    private val offerAPI: MEOfferAPI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        offerScope.get<MEOfferAPI>()
    }
    private val consumerAPI: MEConsumerAPI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        consumerScope.get<MEConsumerAPI>()
    }
    private val locationManager: LocationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<LocationManager>()
    }
    internal val sna: MESNApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        sns.get<MESNApi>()
    }
    internal val playIntegrity: MEPlayIntegrityAPI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        playIntegrityScope.get<MEPlayIntegrityAPI>()
    }

    /**
     * Every Koin lookup in this class goes to the global context, including scope creation in the
     * property initializers above.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun loadTerms(id: Int): Single<String> {
        val terms = offerAPI.getTermsAndCondition(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException {
                McDException(
                    "MeDealRemoteSource_loadTerms",
                    it.toMcDError(getKoin().get<NetworkStatusFactory>()),
                    it.message
                )
            }
        // Because observeOn comes before it, TermsLookup runs on the main thread, and it receives
        // the same id that was requested.
        return terms.flatMap(TermsLookup(id))
    }

    /**
     * A returned offer is re-redeemed by offerId alone. Any other offer is redeemed with a
     * RedemptionBody that carries both the instance id and the offer id.
     */
    override fun redeemOffer(offerWrapper: OfferRepoWrapper): Single<RedeemedOfferRepoWrapper> {
        return when (offerWrapper.isOfferReturned) {
            true -> {
                // The whole if/else is the receiver of subscribeOn, so both integrity routes get
                // the same scheduling and error tag.
                val redeemed = if (ConfigurationManager.getInstance().connectors_renriDex_enablePlayIntegrity) {
                        reRedeemWithPlayIntegrity(offerWrapper.offerId)
                    }
                    else {
                        reRedeemWithSNA(offerWrapper.offerId)
                    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).mapMcDException {
                    McDException(
                        "MeDealRemoteSource_redeemReturnedOffer",
                        it.toMcDError(getKoin().get<NetworkStatusFactory>()),
                        it.message
                    )
                }
                // Returned and normal redemptions use different mappers (RedeemOfferMapper here,
                // RedeemOfferAltMapper below), although both produce a RedeemedOfferRepoWrapper.
                redeemed.map(RedeemOfferMapper)
            }
            false -> {
                val body = RedemptionBody(offerWrapper.instanceId, offerWrapper.offerId)
                // The disableToken key is checked first, so it wins over enablePlayIntegrity and
                // sends the body straight to consumerAPI with no header step.
                val call = when {
                    ConfigurationManager.getInstance().getBooleanForKey("connectors.renriDex.androidProvider.disableToken") -> consumerAPI.redeemOffer(body)
                    ConfigurationManager.getInstance().connectors_renriDex_enablePlayIntegrity -> redeemWithPlayIntegrity(body)
                    else -> redeemWithSNA(body)
                }
                // Mode 2 replaces any error with Single.b wrapping a McDException, which plays the
                // part that mapMcDException plays in the other calls.
                val redeemed = call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext {
                    Single.error(
                        McDException(
                            "MeDealRemoteSource_redeemOffer",
                            it.toMcDError(getKoin().get<NetworkStatusFactory>()),
                            it.message
                        )
                    )
                }
                redeemed.map(RedeemOfferAltMapper)
            }
        }
    }

    /**
     * The constructed call's request is used only to obtain headers from MEOKHttpClientFactory as
     * a Single. ReRedeemWithSnaMapper is then built with this source and the offer id and invoked
     * on the result. The three helpers below have the same shape and differ only in API, argument
     * and mapper.
     */
    private fun reRedeemWithSNA(offerId: Int): Single<RedeemedOfferFeed> {
        val headers = MEOKHttpClientFactory.getHeaders(sna.constructReRedeemWithOnlyBody(offerId).request())
        return headers.flatMap { result -> ReRedeemWithSnaMapper(this, offerId)(result) }
    }

    private fun redeemWithSNA(body: RedemptionBody): Single<RedeemedOfferFeed> {
        val headers = MEOKHttpClientFactory.getHeaders(sna.constructRedeemCallWithOnlyBody(body).request())
        return headers.flatMap { result -> RedeemWithSnaMapper(this, body)(result) }
    }

    /**
     * This is the same as reRedeemWithSNA, but the request comes from playIntegrity and the result
     * goes through ReRedeemMapper.
     */
    private fun reRedeemWithPlayIntegrity(offerId: Int): Single<RedeemedOfferFeed> {
        val headers = MEOKHttpClientFactory.getHeaders(playIntegrity.constructReRedeemWithOnlyBody(offerId).request())
        return headers.flatMap { result -> ReRedeemMapper(this, offerId)(result) }
    }

    private fun redeemWithPlayIntegrity(body: RedemptionBody): Single<RedeemedOfferFeed> {
        val headers = MEOKHttpClientFactory.getHeaders(playIntegrity.constructRedeemCallWithOnlyBody(body).request())
        return headers.flatMap { result -> RedeemWithPlayIntegrityMapper(this, body)(result) }
    }

    /**
     * cacheControl is passed straight to getVerificationToken together with a fixed true argument,
     * and the result is then mapped by UserCodeMapper.
     */
    override fun getUserCode(merchantId: Int, cacheControl: String): Single<Code> {
        val code = consumerAPI.getVerificationToken(cacheControl, true, merchantId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException {
                McDException(
                    "MeDealRemoteSource_getUserCode",
                    it.toMcDError(getKoin().get<NetworkStatusFactory>()),
                    it.message
                )
            }
        return code.map(UserCodeMapper)
    }

    override fun loadThirdPartyId(type: Int): Single<String> {
        val crossRef = consumerAPI.getCrossRef(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException {
                McDException(
                    "MeDealRemoteSource_loadThirdPartyId",
                    it.toMcDError(getKoin().get<NetworkStatusFactory>()),
                    it.message
                )
            }
        // ThirdPartyIdLookup is built with the requested type, and the flatMap lets it produce
        // either a value or an error from the cross-reference response.
        return crossRef.flatMap(ThirdPartyIdLookup(type))
    }

    /**
     * The completion carries no value, so callers learn only of success or of a tagged
     * McDException.
     */
    override fun crossRefExternalUserId(type: Int, id: String): Completable {
        return consumerAPI.createCrossRef(CrossReferenceBody(type, id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException {
                McDException(
                    "MeDealRemoteSource_crossRefExternal",
                    it.toMcDError(getKoin().get<NetworkStatusFactory>()),
                    it.message
                )
            }
    }

    /**
     * pointBalance and expireInDays are not sent to the server; only TransactionHistoryMapper
     * receives them.
     */
    override fun getTransactionHistory(
        loyaltyId: Int,
        from: Date,
        to: Date?,
        expireInDays: Int,
        pointBalance: Int
    ): Single<List<TransactionHistory>> {
        // This is the fully qualified me.DateTimeConverter, not the imported dataprovider
        // DateTimeConverter used in getReservedOffer.
        val dateTimeConverter = getKoin().get<mcdonalds.dataprovider.me.DateTimeConverter>()
        // A null upper bound is passed to the API as null rather than as a formatted date.
        val formattedTo = if (to != null) dateTimeConverter.utcDateFormat.format(to) else null
        val history = consumerAPI.getPointTransaction(
                loyaltyId,
                dateTimeConverter.utcDateFormat.format(from),
                formattedTo
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).mapMcDException {
            McDException(
                "MeDealRemoteSource_getTransactionHistory",
                it.toMcDError(getKoin().get<NetworkStatusFactory>()),
                it.message
            )
        }
        return history.map(TransactionHistoryMapper(pointBalance, expireInDays))
    }

    override fun getExpiryPoints(loyaltyId: Int, daysWithin: Int, maxRows: Int): Single<List<ExpiryPoint>> {
        // The error built here has only a tag and an error, with no message argument. Its result
        // is mapped with the loyalty id.
        val expiryPoints = consumerAPI.getExpiryPoints(loyaltyId, daysWithin).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException {
                McDException(
                    "MeDealRemoteSource_getExpiryPoints",
                    it.toMcDError(getKoin().get<NetworkStatusFactory>())
                )
            }
        return expiryPoints.map(ExpiryPointsMapper(loyaltyId))
    }

    override fun getLoyaltyCards(merchantId: Int): Single<List<LoyaltyCardRepoWrapper>> {
        val loyaltyCards = offerAPI.getLoyaltyCards(merchantId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException {
                McDException(
                    "MeDealRemoteSource_getLoyaltyCards",
                    it.toMcDError(getKoin().get<NetworkStatusFactory>()),
                    it.message
                )
            }
        return loyaltyCards.map(LoyaltyCardsMapper)
    }

    /**
     * The loyalty instance id goes in the call's arguments, and the reward id is wrapped in an
     * ActivateOfferBody.
     */
    override fun activateReward(loyaltyInstanceId: String, rewardId: Int): Completable {
        return consumerAPI.activateOffer(loyaltyInstanceId, ActivateOfferBody(rewardId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException {
                McDException(
                    "MeDealRemoteSource_activateReward",
                    it.toMcDError(getKoin().get<NetworkStatusFactory>()),
                    it.message
                )
            }
    }

    override fun getLoyaltyCardsInstances(merchantId: Int): Single<List<LoyaltyCardInstanceRepoWrapper>> {
        val instances = offerAPI.getLoyaltyCardsInstances(merchantId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException {
                McDException(
                    "MeDealRemoteSource_getLoyaltyCardsInstances",
                    it.toMcDError(getKoin().get<NetworkStatusFactory>()),
                    it.message
                )
            }
        return instances.map(LoyaltyCardInstancesMapper)
    }

    /**
     * The result is built in two optional stages, each switched by a configuration key. It then
     * gets a single scheduling and error-mapping step for the composed chain.
     */
    override fun getOffers(offset: Int, merchantId: Int, limit: Int): Single<List<OfferRepoWrapper>> {
        val disableUnburntOffers =
            ConfigurationManager.getInstance().getBooleanForKey("loyalty.disableUnburntOffers")
        // When unburnt offers are enabled, zip waits for both the offers and the returned offers,
        // and ReturnedOffersMerger combines them into one List<OfferFeed>. If either call fails,
        // the whole list fails.
        val getOfferObservable = if (disableUnburntOffers) {
            offerAPI.getOffers(offset, true, merchantId, limit, true, false)
        } else {
            Single.zip(
                offerAPI.getOffers(offset, true, merchantId, limit, true, false),
                offerAPI.getReturnedOffer(),
                BiFunction { first: List<OfferFeed>, second: List<ReturnedOfferFeed> -> ReturnedOffersMerger(first, second) }
            )
        }

        val disableLocalOffers =
            ConfigurationManager.getInstance().getBooleanForKey("loyalty.disableLocalOffers")

        // With local offers disabled, no location or venue lookup happens, and
        // NonLocalOffersFilter is applied to the offer list alone.
        val getOffersWithLocalOffersObservable = if (disableLocalOffers) {
            getOfferObservable.map(NonLocalOffersFilter)
        } else {
            // Only the venue lookup carries its own subscribeOn and observeOn. getLastLocation
            // runs on whatever scheduler reaches it.
            val venue = locationManager.getLastLocation().flatMap { location: Location ->
                offerAPI.getVenueId(merchantId, location.latitude, location.longitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
            // A default-constructed VenueFeed replaces any location or venue failure, so those
            // failures never fail getOffers. Offer-call failures still do.
            val fallbackVenue = Single.just(VenueFeed())
            Single.zip(
                getOfferObservable,
                venue.onErrorResumeNext { fallbackVenue },
                BiFunction { offerRepo: List<OfferFeed>, localOfferRepo: VenueFeed -> LocalOffersVenueFilter(offerRepo, localOfferRepo) }
            )
        }
        // This subscribeOn covers the zipped sources that have no scheduler of their own, and the
        // error tag covers failures from every stage above.
        val offers = getOffersWithLocalOffersObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException {
                McDException(
                    "MeDealRemoteSource_GetOffers",
                    it.toMcDError(getKoin().get<NetworkStatusFactory>()),
                    it.message
                )
            }
        return offers.map(OfferRepoWrapMapper)
    }

    /**
     * This is a getter, so every access builds a fresh Single and a new request. Nothing is
     * cached.
     */
    override val redeemedOffers: Single<List<RedeemedOfferRepoWrapper>> get() {
        val redeemedOffers = consumerAPI.getRedeemedOffers().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .mapMcDException {
                McDException(
                    "MeDealRemoteSource_getRedeemOffers",
                    it.toMcDError(getKoin().get<NetworkStatusFactory>()),
                    it.message
                )
            }
        return redeemedOffers.map(RedeemedOffersMapper)
    }

    override fun reserveOffer(offerId: Int, offerInstanceId: String): Single<ReserveOffer> {
        // If the instance id just repeats the offer id, no instance is sent. For example, offerId
        // 42 with "42" sends null, while 42 with "42-a" sends "42-a".
        val offerInstance = if (offerInstanceId != offerId.toString()) offerInstanceId else null
        val reserved = offerAPI.reserveOffer(
                ReserveOfferBody(listOf(mcdonalds.dataprovider.me.feed.Offer(offerId, offerInstance)))
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).mapMcDException {
            McDException(
                "MeDealRemoteSource_reserveOffer",
                it.toMcDError(getKoin().get<NetworkStatusFactory>())
            )
        }
        return reserved.map(ReserveOfferMapper)
    }

    override fun unReserveOffer(offerReserveId: String): Completable {
        // The single reserve id is wrapped in a one-element list to fit UnReserveOfferBody.
        val unreserved = offerAPI.unReserveOffer(UnReserveOfferBody(listOf(OfferReserveId(offerReserveId)))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Completes without passing on the response.
        return unreserved.ignoreElement()
            .mapMcDException {
                McDException(
                    "MeDealRemoteSource_unreserveOffer",
                    it.toMcDError(getKoin().get<NetworkStatusFactory>())
                )
            }
    }

    override fun convertOfferToReserveOffer(offer: Offer): ReserveOffer {
        // The offer must be an MEOfferRepoWrapper, because the hard cast throws ClassCastException
        // for any other Offer.
        return MEReserveOffer.fromOffer(offer as MEOfferRepoWrapper)
    }

    /**
     * This returns null when the wrapper is not ME-specific, has no offerXml, or has no end time.
     * Otherwise it builds a ReservedOffer with the formatted expiry date, a screen-width image and
     * a 200-pixel thumbnail.
     */
    override fun getReservedOffer(offerRepoWrapper: OfferRepoWrapper): ReservedOffer? {
        val targetOffer = offerRepoWrapper as? MEOfferRepoWrapper ?: return null
        val offerXml = targetOffer.offerXml ?: return null
        return targetOffer.expireDate()?.let {
            ReservedOffer(
                targetOffer.offerId,
                targetOffer.offerInstanceId,
                null,
                offerXml,
                targetOffer.name,
                targetOffer.offerDescription,
                DateTimeConverter.getConfigurationFormattedDate(it),
                null,
                targetOffer.imageUrl(),
                targetOffer.thumbnailUrl(),
                targetOffer.tags,
                targetOffer.venueExternalIds
            )
        }
    }

    /**
     * Wrappers of other types are ignored without error. The two extra tracking arguments are
     * always empty strings.
     */
    override fun trackDealImpression(offerRepoWrapper: OfferRepoWrapper) {
        if (offerRepoWrapper is MEOfferRepoWrapper) {
            val offerFeed = offerRepoWrapper.offerFeed
            val activityTrackingManager =
                getKoin().get<ActivityTrackingManager>()
            activityTrackingManager.run {
                logOfferImpression(offerFeed.id, "", "")
            }
        }
    }

    /**
     * This is the click counterpart of trackDealImpression, with the same type check and the same
     * empty extra arguments.
     */
    override fun trackDealClick(offerRepoWrapper: OfferRepoWrapper) {
        if (offerRepoWrapper is MEOfferRepoWrapper) {
            val offerFeed = offerRepoWrapper.offerFeed
            val activityTrackingManager =
                getKoin().get<ActivityTrackingManager>()
            activityTrackingManager.run {
                logOfferClickThrough(offerFeed.id, "", "")
            }
        }
    }

    /**
     * Only MELoyaltyCardRepoWrapper instances are logged, using their id. Koin is queried on every
     * call.
     */
    override fun trackLoyaltyImpression(loyaltyCardRepoWrapper: LoyaltyCardRepoWrapper) {
        if (loyaltyCardRepoWrapper is MELoyaltyCardRepoWrapper) {
            val activityTrackingManager =
                getKoin().get<ActivityTrackingManager>()
            activityTrackingManager.run {
                logLoyaltyCardImpression(loyaltyCardRepoWrapper.id)
            }
        }
    }

    /**
     * A missing endTime gives null, which makes getReservedOffer return null too.
     */
    private fun MEOfferRepoWrapper.expireDate(): Date? {
        endTime?.let {
            return DateTimeConverter.getDateTimeZoneOffsetted(it)
        }
        return null
    }

    /**
     * This is read from system-wide resources on each access, so it needs no Context and follows
     * the current display width.
     */
    private val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    /**
     * The image is requested as a square whose side equals the screen width. For example, a
     * 1080-pixel-wide display gives getImageUrl(1080, 1080).
     */
    private fun MEOfferRepoWrapper.imageUrl(): String {
        val width = screenWidth
        return getImageUrl(width, width)
    }

    /**
     * The thumbnail size is fixed at 200 by 200, whatever the display.
     */
    private fun MEOfferRepoWrapper.thumbnailUrl(): String {
        return getImageUrl(200, 200)
    }
}
