/*
 * Keeps deals, rewards, point balance, punch cards, the user code and the offer shown in detail as
 * LiveData, filling them from the injected remote source on the IO scheduler and publishing
 * results on the main thread. getOfferAndRewards zips offers, point-card rewards and the balance
 * into one list that is filtered, grouped and sorted; loadOffers publishes it and rebuilds the
 * reserved-offer relay from it. Operations on a single offer (activate, reserve, terms, tracking)
 * look the offer up in that cached list, so offers must be loaded first. loyaltyId, pointBalance,
 * hasLoyaltyCard and pointExpireDays are set as side effects of card fetches and read by later
 * calls. Removed offers are remembered in SharedPreferences.
 */
package mcdonalds.dataprovider.section.deal

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.DateTimeConverter
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.config.getLoyalty_disableLoyaltyInstanceAlternativeSource
import mcdonalds.dataprovider.config.getMerchantId
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.loyalty.DealRepository
import mcdonalds.dataprovider.loyalty.LoyaltyPointRepository
import mcdonalds.dataprovider.loyalty.LoyaltyPunchCardRepository
import mcdonalds.dataprovider.loyalty.MOPDealRepository
import mcdonalds.dataprovider.loyalty.model.Code
import mcdonalds.dataprovider.loyalty.model.DealsType
import mcdonalds.dataprovider.loyalty.model.ExpiryPoint
import mcdonalds.dataprovider.loyalty.model.Offer
import mcdonalds.dataprovider.loyalty.model.OfferActivation
import mcdonalds.dataprovider.loyalty.model.OfferFilter
import mcdonalds.dataprovider.loyalty.model.OfferRequirement
import mcdonalds.dataprovider.loyalty.model.PointsWarningData
import mcdonalds.dataprovider.loyalty.model.PunchCardDataModel
import mcdonalds.dataprovider.loyalty.model.ReserveOffer
import mcdonalds.dataprovider.loyalty.model.StackedOffer
import mcdonalds.dataprovider.loyalty.model.TransactionHistory
import mcdonalds.dataprovider.ordering.model.ReservedOffer
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.mp.KoinPlatformTools
import org.threeten.bp.Duration
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

/**
 * One object serves four repository interfaces, so the deal list, balance and loyalty id it caches
 * are shared by all of them; injected members resolve through the Koin context returned by
 * getKoin.
 */
class SectionDealsRepository(context: Context, val config: ConfigurationManager) : DealRepository, LoyaltyPointRepository, LoyaltyPunchCardRepository, MOPDealRepository, KoinComponent {
    /**
     * Mixed list of single Offer and StackedOffer entries with a load status; findOffer,
     * invalidateOffers and removeOffer all work on its current value.
     */
    private val dealsType = MutableLiveData<Resource<List<DealsType>>>()
    /**
     * The offer on the detail screen. Actions set loading, success or error on it, and loadOffers
     * re-resolves it by id after every reload.
     */
    private val offerDetail = MutableLiveData<Resource<Offer>>()
    /**
     * Int.MIN_VALUE marks "no point card" (also written by getRewards and the zip combiner); -1
     * marks a point card without an active instance or a missing balance.
     */
    private val pointBalance = MutableLiveData<Int>(Int.MIN_VALUE)
    /**
     * Written by getRewards and read in the getOfferAndRewards combiner to decide whether the
     * fetched balance is published.
     */
    private val hasLoyaltyCard = MutableLiveData(false)
    private val userCode = MutableLiveData<Resource<Code>>()
    private val offerFilter = MutableLiveData<List<OfferFilter>>()
    /**
     * Set to null on load failure, so observers cannot tell "no id" from a failed request.
     */
    private val thirdPartyId = MutableLiveData<String?>()
    private val punchCards = MutableLiveData<Resource<List<PunchCardDataModel>>>()
    /**
     * Holds one boolean per removed offer under the key "deal_remove_prefix" followed by the offer
     * id.
     */
    private val preference: SharedPreferences = context.getSharedPreferences("deal_preference", Context.MODE_PRIVATE)
    /**
     * -1 means not yet known; set by getLoyaltyId and getRewards and checked by hasLoyaltyId.
     */
    private var loyaltyId = -1
    private val offerGroupingLogic = OfferGroupingLogic()
    /**
     * Once set by getExpiryPointById, getExpiryPointsForWarning returns it without a new request.
     */
    private var pointsWarningData: PointsWarningData? = null
    /**
     * Copied from the point card's pointsExpiryInDays in getRewards; stays 0 until then and is the
     * fallback window for transaction history.
     */
    private var pointExpireDays = 0

    private val dealsRemoteSource: DealsRemoteSource by inject()
    /**
     * Replays the latest reservation list: replaced wholesale by loadOffers, appended to by
     * reserveInstantiatedOffer and filtered by the unreserve methods.
     */
    val reservedOfferSubject: BehaviorRelay<List<ReserveOffer>> = BehaviorRelay.create<List<ReserveOffer>>()
    private val accountRepo: AccountRepository by inject()
    /**
     * Tracking is posted to the main looper so findOffer and the punch-card lookup read LiveData
     * values on the main thread.
     */
    private val trackingHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun getOffer(): LiveData<Resource<Offer>> = offerDetail

    /**
     * Asks for the id linked to the CMS_1 external system; a failure becomes a null id rather than
     * an error state.
     */
    override fun loadThirdPartyId(): Disposable {
        return dealsRemoteSource.loadThirdPartyId(ExternalSystemId.CMS_1.code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                thirdPartyId.value = it
            }, {
                thirdPartyId.value = null
            })
    }

    override fun getThirdPartyId(): LiveData<String?> = thirdPartyId

    override fun getTransactionHistory(): Single<List<TransactionHistory>> {

        // A cached loyalty id skips the card request; otherwise getLoyaltyId fetches it, storing
        // it for later calls as a side effect.
        return if (hasLoyaltyId()) {
            createTransactionHistorySingle(loyaltyId)
        } else {
            getLoyaltyId().flatMap {
                createTransactionHistorySingle(it)
            }
        }

    }

    /**
     * Uses the loyaltyId cached at call time, so getLoyaltyId or getRewards must have run first
     * for a real id.
     */
    override fun getExpiryPoints(): Single<List<ExpiryPoint>> {
        val config = ConfigurationManager.instance
        val days = config.getIntForKey("loyalty.expirePoints.withinDays")
        var maxRow = config.getIntForKey("loyalty.expirePoints.maximumRows")
        return dealsRemoteSource.getExpiryPoints(loyaltyId, days, maxRow)
                .map {
                    // The server result is also trimmed on the client: with maximumRows 5 and 8
                    // returned entries only the first 5 are kept.
                    it.take(maxRow)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only POINT markets get warning data; a configuration flag picks between the card-instances
     * endpoint and the card-list endpoint.
     */
    override fun getExpiryPointsForWarning(): Single<PointsWarningData> {
        val config = ConfigurationManager.instance
        val merchantId = config.getMerchantId()
        val loyaltyType = MarketConfiguration.getLoyaltyType()
        // A cached result wins before any market check or request.
        pointsWarningData?.let { return Single.just(it) }

        return if (loyaltyType == MarketConfiguration.LoyaltyType.POINT) {
            // this.config is the constructor-supplied manager, distinct from the local singleton
            // read above.
            if (!this.config.getLoyalty_disableLoyaltyInstanceAlternativeSource()) {
                getPointBalanceFromGetLoyaltyCardInstances()
            } else {
                getPointBalanceFromGetLoyaltyCards(merchantId)
            }
        } else {
            Single.error(McDException("LoyaltyType is not POINT", McDError.NOT_EXIST))
        }
    }

    /**
     * Claims an offer that must already be in the cached list, then marks it active and gives it a
     * locally computed activation window.
     */
    override fun activateOffer(id: String): Disposable {
        val offerWrapper = findOffer(id)
        if (offerWrapper != null) {
            return claimOffer(offerWrapper)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Detail shows loading with the offer still attached while the claim runs.
                        offerDetail.value = Resource.loading(offerWrapper)
                    }
                    .subscribe({ redeemedOffer ->
                        dealsType.value?.data?.let {
                            // Looks the offer up again in the list as it stands when the claim
                            // finishes.
                            val offerWrapper = findOffer(id)
                            if (offerWrapper != null) {
                                offerWrapper.redeemedOffer = redeemedOffer
                                offerWrapper.isVmobOfferActive = true
                                offerWrapper.activation?.let {
                                    // The server window is measured and restarted from now:
                                    // activation 10:00 and expiry 10:15 give 900 seconds, so the
                                    // local window runs from now to now plus 900 seconds.
                                    val validity = Duration.between(it.activationTime, it.expireTime)
                                    val redemptionText = redeemedOffer.redemptionText
                                    val startTime = DateTimeConverter.getUTCNow()
                                    val endTime = DateTimeConverter.getUTCNow().plusSeconds(validity.seconds)
                                    offerWrapper.manualCalcylatedActivation =
                                            OfferActivation(redemptionText, startTime, endTime)
                                }
                                // Re-posting the same list instance as success notifies observers
                                // of the mutated wrapper.
                                dealsType.value = Resource.success(it)
                                // Detail is only refreshed when something is currently shown
                                // there.
                                if (offerDetail.value?.data != null) {
                                    offerDetail.value = Resource.success(offerWrapper)
                                }
                            }
                        }
                    }, {
                        // Errors of any other type are wrapped as GENERAL so observers always
                        // receive the domain exception type.
                        offerDetail.value = Resource.error(offerWrapper, it as? McDException ?: McDException("SectionDealsRepository", McDError.GENERAL))
                    })
        } else {
            // An offer that is not cached yields an immediate NOT_EXIST on detail; the returned
            // Disposable is already finished.
            return Completable.complete()
                    .subscribe { offerDetail.value = Resource.error(null, McDException("SectionDealsRepository", McDError.NOT_EXIST)) }
        }
    }

    /**
     * When the "loyalty.crossReference.regex" key is set, the whole id must match it before any
     * request is made.
     */
    override fun crossRefExternalUserId(id: String): Completable {
        val regex = ConfigurationManager.instance.getStringForKey("loyalty.crossReference.regex")
        if (regex != null) {
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(id)
            // matches() tests the entire string: with the pattern [0-9]+, "123" passes and "12a"
            // fails with INVALID_PARAM.
            if (!matcher.matches()) {
                return Completable.error(McDException("SectionDealsRepository", McDError.INVALID_PARAM))
            }
        }
        return dealsRemoteSource.crossRefExternalUserId(ExternalSystemId.CMS_1.code, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // The linked id is published locally only after the server confirms the link.
                    thirdPartyId.value = id
                }
    }

    override fun getCode(): LiveData<Resource<Code>> = userCode

    override fun getDeals(): LiveData<Resource<List<DealsType>>> = dealsType

    override fun getFilters(): LiveData<List<OfferFilter>> = offerFilter

    /**
     * Picks the first POINT_CARD and its first active instance; the card id of that instance
     * becomes loyaltyId, or -1 when either is missing.
     */
    override fun getLoyaltyId(): Single<Int> {
        val config = ConfigurationManager.instance
        val merchantId = config.getMerchantId()
        return dealsRemoteSource.getLoyaltyCards(merchantId)
                .flatMap { list ->
                    loyaltyId = list.firstOrNull { it.loyaltyTypeWrapper == LoyaltyCardTypeWrapper.POINT_CARD }?.instances?.firstOrNull { it.isActive }?.loyaltyCardId
                            ?: -1
                    Single.just(loyaltyId)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getPoint(): LiveData<Int> = pointBalance

    override fun getPunchCards(): LiveData<Resource<List<PunchCardDataModel>>> = punchCards

    /**
     * Null when the offer id is not in the cached list.
     */
    override fun getReserveOfferObject(offerId: String): ReservedOffer? {
        val offerWrapper = findOffer(offerId)
        return offerWrapper?.let { dealsRemoteSource.getReservedOffer(it) }
    }

    /**
     * Keeps only still-active offers: stacks keep their active members, empty stacks are dropped,
     * and entries that are neither Offer nor StackedOffer are dropped too.
     */
    override fun invalidateOffers() {
        val list = mutableListOf<DealsType>()
        dealsType.value?.data?.forEach {
            when (it) {
                is Offer -> {
                    if (it.isOfferStillActive) {
                        list.add(it)
                    }
                }
                is StackedOffer -> {
                    // Replaces the stack in place: a stack of three with one expired offer keeps
                    // two.
                    val filtered = it.stack.filter { it.isOfferStillActive }
                    if (filtered.isNotEmpty()) {
                        it.stack = filtered
                        list.add(it)
                    }
                }
            }
        }
        // Always publishes success, so a null or failed list becomes an empty success list.
        dealsType.value = Resource.success(list)
    }

    /**
     * cacheControl is passed through unchanged to the remote code request; loading clears any
     * previous code.
     */
    override fun loadCode(cacheControl: String?): Disposable {
        return getUserCode(cacheControl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { userCode.value = Resource.loading(null) }
                .subscribe({
                    userCode.value = Resource.success(it)
                }, {
                    userCode.value = Resource.error(null, it as? McDException ?: McDException("SectionDealsRepository", McDError.GENERAL))
                })
    }

    /**
     * Parses the JSON array under "loyalty.filters"; a missing key parses as "[]" and a parse
     * failure also ends as an empty list.
     */
    override fun loadFilters(): Disposable {
        return Single.create<List<OfferFilter>> {
            // An exception thrown by fromJson inside Single.create is delivered as onError, which
            // the subscriber maps to emptyList.
            val result = gson.fromJson<ArrayList<OfferFilter>>(config.getJsonArrayFromKey("loyalty.filters") ?: "[]",
                    object : TypeToken<ArrayList<OfferFilter>>() {}.type)
            it.onSuccess(result)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    offerFilter.value = it
                }, {
                    offerFilter.value = emptyList()
                })
    }

    override fun loadOffer(id: String): Disposable {
        // A non-empty cached list is reused; otherwise the full list is fetched and stored before
        // the offer is resolved.
        val source = if (dealsType.value?.data != null && dealsType.value?.data?.isNotEmpty() == true) {
            getDeal(id)
        } else {
            getOfferAndRewards().flatMap {
                dealsType.value = it
                getDeal(id)
            }
        }

        return source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    offerDetail.value = Resource.loading(null)
                }
                .subscribe({
                    // getDeal emits its not-found case as an error Resource, so it arrives here
                    // rather than in the error callback.
                    offerDetail.value = it
                }, {
                    offerDetail.value = Resource.error(null, it as? McDException ?: McDException("SectionDealsRepository", McDError.GENERAL))
                })
    }

    /**
     * Reloads the whole deal list and then re-derives the detail offer and the reserved-offer
     * relay from it.
     */
    override fun loadOffers(): Disposable {
        return getOfferAndRewards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Both loading states keep the previous data so screens can keep showing it
                    // while reloading.
                    dealsType.value = Resource.loading(dealsType.value?.data)
                    offerDetail.value = Resource.loading(offerDetail.value?.data)
                }
                .subscribe({ response ->
                    val dealDataList = response.data ?: mutableListOf()
                    // The response is published as is, so a partial failure arrives as an error
                    // status that may still carry data.
                    dealsType.value = response

                    dealDataList.let {
                        val currentDetail = offerDetail.value?.data
                        if (currentDetail != null) {
                            // The shown offer is re-resolved by id; if the reload no longer
                            // contains it, detail switches to NOT_EXIST.
                            val offerDetailResult = findOffer(currentDetail.id)
                            if (offerDetailResult == null) {
                                offerDetail.value = Resource.error(null, McDException("SectionDealsRepository", McDError.NOT_EXIST))
                            } else {
                                offerDetail.value = Resource.success(offerDetailResult)
                            }
                        }

                        // Stacks are flattened so reserved offers inside them are found as well.
                        val allOfferList = it.flatMap { dealType ->
                            when (dealType) {
                                is Offer -> listOf(dealType)
                                is StackedOffer -> dealType.stack
                                else -> listOf()
                            }
                        }

                        // Each reserved offer is converted, and only conversions with promotionXml
                        // are kept in the relay.
                        val reserveOffers = allOfferList
                                .filter { it.isOfferReserved }
                                .map { dealsRemoteSource.convertOfferToReserveOffer(it) }
                                .filter { it.promotionXml != null }
                        reservedOfferSubject.accept(reserveOffers)
                    }
                }, { error: Throwable ->
                    dealsType.value = Resource.error(null, error as? McDException
                            ?: McDException("SectionDealsRepository", McDError.GENERAL))
                    offerDetail.value = Resource.error(null, error as? McDException
                            ?: McDException("SectionDealsRepository", McDError.GENERAL))
                })
    }

    /**
     * Zips loyalty cards with card instances; the instance request is skipped when the flag
     * disables it and replaced by an empty list when it fails.
     */
    override fun loadPunchCards(): Disposable {
        val config = ConfigurationManager.instance
        val merchantId = config.getMerchantId()
        val getCards = if (!config.getLoyalty_disableLoyaltyInstanceAlternativeSource()) {
            dealsRemoteSource.getLoyaltyCardsInstances(merchantId)
        } else {
            Single.just(listOf())
        }
        return dealsRemoteSource.getLoyaltyCards(merchantId)
                .zipWith(getCards.onErrorResumeNext { Single.just(listOf()) }, BiFunction { t1, t2 ->
                    return@BiFunction Pair(t1, t2)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    punchCards.value = Resource.loading(punchCards.value?.data)
                }
                .subscribe({ p: Pair<List<LoyaltyCardRepoWrapper>, List<LoyaltyCardInstanceRepoWrapper>> ->
                    val data = mutableListOf<PunchCardDataModel>()
                    // Only STAMP_CARD entries become punch cards; every other card type is
                    // ignored.
                    p.first.forEachIndexed { index, it ->
                        if (it.loyaltyTypeWrapper == LoyaltyCardTypeWrapper.STAMP_CARD) {
                            if (!ConfigurationManager.instance.getLoyalty_disableLoyaltyInstanceAlternativeSource()) {
                                // Balances are paired by position only when both lists have equal
                                // size: 3 cards and 3 instances give card i the balance of
                                // instance i, while 3 cards and 2 instances give no override.
                                if (p.first.size == p.second.size) {
                                    data.add(it.toPunchCard(p.second[index].pointsBalance))
                                } else {
                                    data.add(it.toPunchCard())
                                }
                            } else {
                                data.add(it.toPunchCard())
                            }
                        }
                    }

                    punchCards.value = Resource.success(data.toList())
                }, {
                    // Failure publishes an empty list together with the error.
                    punchCards.value = Resource.error(listOf(), it as? McDException ?: McDException("SectionDealsRepository", McDError.GENERAL))
                })
    }

    /**
     * Requests terms by the numeric offerId of a cached offer; the emitted value is not read here,
     * and success republishes the cached wrapper on detail.
     */
    override fun loadTerms(id: String): Disposable {
        val offerWrapper = findOffer(id)
        if (offerWrapper != null) {
            return dealsRemoteSource.loadTerms(offerWrapper.offerId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        offerDetail.value = Resource.success(offerWrapper)
                    }, {
                        offerDetail.value = Resource.error(offerWrapper, it as? McDException ?: McDException("SectionDealsRepository", McDError.GENERAL))
                    })
        } else {
            return Completable.complete()
                    .subscribe { offerDetail.value = Resource.error(null, McDException("SectionDealsRepository", McDError.NOT_EXIST)) }
        }
    }

    /**
     * Persists the removal and drops the offer from the current list at once. The stored flag is
     * later applied by getOfferAndRewards only to activated offers.
     */
    override fun removeOffer(id: String) {
        val editor = preference.edit()
        editor.putBoolean("deal_remove_prefix$id", true)
        editor.apply()
        // Clears detail when it shows the removed offer.
        if (offerDetail.value?.data?.id == id) {
            offerDetail.value = Resource.error(null, McDException("SectionDealsRepository", McDError.NOT_EXIST))
        }
        dealsType.value?.data?.let {
            val list = mutableListOf<DealsType>()
            it.forEach {
                when (it) {
                    is Offer -> {
                        if (it.id != id) {
                            list.add(it)
                        }
                    }
                    is StackedOffer -> {
                        // Stacks lose the removed member and disappear when nothing remains.
                        val filtered = it.stack.filter { it.id != id }
                        if (filtered.isNotEmpty()) {
                            it.stack = filtered
                            list.add(it)
                        }
                    }
                }
            }

            dealsType.value = Resource.success(list)
        }
    }

    /**
     * The cache is searched with offerId and offerInstanceId joined as one string, e.g. "12" and
     * "ab" give "12ab".
     */
    override fun reserveOffer(offerId: String, offerInstanceId: String): Single<ReserveOffer> {
        return findOffer(offerId + offerInstanceId)?.let { foundOffer ->
            val observable = if (foundOffer.loyaltyInstanceId == null) {
                reserveInstantiatedOffer(foundOffer)
            } else {
                activateReward(foundOffer.loyaltyInstanceId!!, foundOffer.offerId)
                        .andThen(reloadAndFindInstantiatedOffer(foundOffer.offerId))
                        .flatMap { reserveInstantiatedOffer(it) }
            }
            observable.doOnSubscribe {
                offerDetail.value = Resource.loading(foundOffer)
            }.doOnSuccess {
                // A full reload follows each successful reservation; its Disposable is not kept.
                loadOffers()
            }
        } ?: run {
            // An offer missing from the cache fails with NOT_EXIST without any request.
            return Single.error(McDException("Offer not found", McDError.NOT_EXIST))
        }
    }

    /**
     * Reads the balance from the first active instance of the first POINT_CARD, or -1 when that
     * card has none.
     */
    override fun subscribePoint(): Single<Int> {
        val config = ConfigurationManager.instance
        val merchantId = config.getMerchantId()
        return dealsRemoteSource.getLoyaltyCards(merchantId)
                .flatMap { list ->
                    list.firstOrNull { it.loyaltyTypeWrapper == LoyaltyCardTypeWrapper.POINT_CARD }?.let {
                        it.instances.firstOrNull { it.isActive }.let {
                            if (it == null) {
                                pointBalance.value = -1
                            } else {
                                pointBalance.value = it.pointsBalance
                            }
                        }
                    }
                    // With no point card the balance is left unchanged and its current value is
                    // returned, 0 if null.
                    return@flatMap Single.just(pointBalance.value ?: 0)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only the first instance counts: active gives its balance, inactive gives -1, and an empty
     * list leaves the balance unchanged.
     */
    override fun subscribePointFromCardInstances(): Single<Int> {
        val config = ConfigurationManager.instance
        val merchantId = config.getMerchantId()
        return dealsRemoteSource.getLoyaltyCardsInstances(merchantId)
                .flatMap {
                    if (it.isNotEmpty()) {
                        it.first().run {
                            if (isActive) {
                                pointBalance.value = pointsBalance
                            } else {
                                pointBalance.value = -1
                            }
                        }
                    }
                    return@flatMap Single.just(pointBalance.value ?: 0)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Offers not in the cached list when the post runs are silently not tracked.
     */
    override fun trackDealClick(id: String) {
        trackingHandler.post {
            val offerWrapper = findOffer(id)
            if (offerWrapper != null) {
                dealsRemoteSource.trackDealClick(offerWrapper)
            }
        }
    }

    override fun trackDealImpression(id: String) {
        trackingHandler.post {
            val offerWrapper = findOffer(id)
            if (offerWrapper != null) {
                dealsRemoteSource.trackDealImpression(offerWrapper)
            }
        }
    }

    /**
     * Tracks only punch-card entries that are LoyaltyCardRepoWrapper instances with the given id.
     */
    override fun trackLoyaltyImpression(id: String) {
        trackingHandler.post {
            val wrapper = punchCards.value?.data?.find { it.id == id }
            if (wrapper is LoyaltyCardRepoWrapper) {
                dealsRemoteSource.trackLoyaltyImpression(wrapper)
            }
        }
    }

    /**
     * After the server confirms, the matching reservation leaves the relay and offers are
     * reloaded; a failure reaches the caller and changes nothing.
     */
    override fun unReserveOfferAndReload(offerReserveId: String): Completable {
        return dealsRemoteSource.unReserveOffer(offerReserveId)
            .doOnComplete {
                reservedOfferSubject.accept(reservedOfferSubject.value?.filter { it.offerReserveId != offerReserveId }
                    ?: listOf())
                loadOffers()
            }
    }

    /**
     * The unreserve calls run merged; the relay update and reload happen only after all complete,
     * and any failure errors the whole Completable with the relay untouched.
     */
    override fun unReserveOffersAndReload(offerReserveIds: List<String>): Completable {
        return offerReserveIds.map {
            dealsRemoteSource.unReserveOffer(it)
        }.let {
            // An empty id list completes at once, still triggering one reload.
            Completable.merge(it)
                .doOnComplete {
                    reservedOfferSubject.accept(reservedOfferSubject.value?.filter { offerReserveId -> !offerReserveIds.contains(offerReserveId.offerReserveId) }
                        ?: listOf())
                    loadOffers()
                }
        }
    }

    private fun activateReward(loyaltyInstanceId: String, rewardId: Int): Completable =
            dealsRemoteSource.activateReward(loyaltyInstanceId, rewardId)

    /**
     * Offers tied to a loyalty instance are activated, reloaded as a fresh instance and redeemed
     * as that instance; other offers are redeemed directly.
     */
    private fun claimOffer(offerWrapper: OfferRepoWrapper): Single<RedeemedOfferRepoWrapper> {
        return offerWrapper.loyaltyInstanceId?.let {
            activateReward(it, offerWrapper.offerId)
                    .andThen(reloadAndFindInstantiatedOffer(offerWrapper.offerId))
                    .flatMap {
                        redeemOffer(it)
                    }
        } ?: redeemOffer(offerWrapper)
    }

    private fun createTransactionHistorySingle(loyaltyId: Int): Single<List<TransactionHistory>> {
        val calendar = Calendar.getInstance()
        // A configured window of 0 falls back to pointExpireDays: with 0 configured and 90 expiry
        // days, history starts 90 days before now.
        val days = ConfigurationManager.instance.getIntForKey("loyalty.transaction.withinDays").run {
            if (this != 0)
                this
            else
                pointExpireDays
        }
        calendar.add(Calendar.DAY_OF_YEAR, -days)
        val afterDate = calendar.time
        // The balance is sent as currently held, including the -1 or Int.MIN_VALUE markers, and 0
        // when unset.
        val balance = pointBalance.value ?: 0
        return dealsRemoteSource.getTransactionHistory(loyaltyId, afterDate, null, pointExpireDays, balance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Searches top-level offers first in list order and then inside each stack; the first id match
     * ends the search, giving null when that match is not an OfferRepoWrapper.
     */
    private fun findOffer(id: String): OfferRepoWrapper? =
            dealsType.value?.data?.run {
                this.forEach {
                    if (it is Offer) {
                        if (it.id == id) {
                            return it as? OfferRepoWrapper
                        }
                    } else if (it is StackedOffer) {
                        it.stack.find { it.id == id }?.run {
                            return this as? OfferRepoWrapper
                        }
                    }
                }
                null
            }

    /**
     * Builds a new Gson on every access, with the custom deserializer for RCOfferFilter
     * registered.
     */
    private val gson: Gson
        get() = GsonBuilder()
                .registerTypeAdapter(RCOfferFilter::class.java, RCOfferFilterDeserializer())
                .create()

    // Looks up a deal by its numeric offer id instead of its string id
    private fun findOfferMatchOfferId(id: String): OfferRepoWrapper? =
            dealsType.value?.data?.run {
                // Only top-level entries are searched; offers inside stacks are not reached.
                this.find { (it as? OfferRepoWrapper)?.offerId.toString() == id }
            } as? OfferRepoWrapper

    /**
     * Resolves by string id, then by numeric offerId. An activated offer without an activation
     * code first gets the first redeemed offer attached, null when none exist.
     */
    private fun getDeal(id: String): Single<Resource<Offer>> {
        val offerWrapper = findOffer(id) ?: findOfferMatchOfferId(id)
        return offerWrapper?.apply {
            if (isActivated) {
                // With a code present the empty block falls through to the plain success below.
                activation?.code?.let {
                } ?: run {
                    return loadRedeemedOffers().flatMap {
                        redeemedOffer = it.firstOrNull()
                        return@flatMap Single.just(Resource.success(offerWrapper))
                    }
                }
            }
            return Single.just(Resource.success(offerWrapper))
        } ?: run { return Single.just(Resource.error(null, McDException("SectionDealsRepository", McDError.NOT_EXIST))) }
    }

    /**
     * Looks ahead "news.pointsWarning.withinDays" days, 30 by default, and caches the result in
     * pointsWarningData.
     */
    private fun getExpiryPointById(pointBalance: Int, loyaltyId: Int): Single<PointsWarningData> {
        val config = ConfigurationManager.instance
        val days = config.getIntForKey("news.pointsWarning.withinDays", 30)
        val maxRow = config.getIntForKey("loyalty.expirePoints.maximumRows")
        return dealsRemoteSource.getExpiryPoints(loyaltyId, days, maxRow)
                .map {
                    // No expiring points gives the current date with the warning flag false;
                    // otherwise the first returned entry's expiry is used with the flag true.
                    pointsWarningData = if (it.isEmpty()) {
                        PointsWarningData(Date(), loyaltyId, pointBalance, false)
                    } else {
                        PointsWarningData(it[0].expire, loyaltyId, pointBalance, true)
                    }
                    pointsWarningData!!
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each of the three sources is turned into a Resource with its error captured, so one failing
     * source never fails the zip.
     */
    private fun getOfferAndRewards(): Single<Resource<List<DealsType>>> {
        // When "loyalty.disableStackRewards" is true, rewards are not grouped into stacks.
        val onlyShowUpscale = ConfigurationManager.instance.getBooleanForKey("loyalty.disableStackRewards")
        return Single.zip(
                reloadOffers()
                        .flatMap { Single.just(Resource.success(it)) }
                        .onErrorResumeNext { Single.just(Resource.error(null, it as? McDException ?: McDException("SectionDealsRepository", McDError.GENERAL))) },
                getRewards()
                        .flatMap { Single.just(Resource.success(it)) }
                        .onErrorResumeNext { Single.just(Resource.error(null, it as? McDException ?: McDException("SectionDealsRepository", McDError.GENERAL))) },
                getPointBalance()
                        .flatMap { Single.just(Resource.success(it)) }
                        .onErrorResumeNext { Single.just(Resource.error(null, it as? McDException ?: McDException("SectionDealsRepository", McDError.GENERAL))) },
                Function3 { offers: Resource<List<Offer>>, rewards: Resource<List<Offer>>, point: Resource<Int> ->
                    if (!ConfigurationManager.instance.getLoyalty_disableLoyaltyInstanceAlternativeSource()) {
                        // getRewards sets hasLoyaltyCard inside its own chain, so by the time the
                        // combiner runs it reflects this same load.
                        if (hasLoyaltyCard.value == false) {
                            pointBalance.value = Int.MIN_VALUE
                        } else {
                            pointBalance.value = point.data ?: -1
                        }
                    }
                    // An offers failure sets the status; otherwise the rewards status is used, so
                    // a failed balance alone never changes it.
                    val state =
                            if (offers.status == Resource.Status.ERROR) {
                                offers.status
                            } else {
                                rewards.status
                            }
                    val errorFetched = offers.message ?: rewards.message
                    var dealData: List<DealsType>? = null
                    (offers.data)?.let {
                        (rewards.data)?.let {
                            // Merged list data exists only when both offers and rewards have data;
                            // the set drops entries that are equal, keeping offers before rewards.
                            offers.data!!.toMutableSet().apply { addAll(rewards.data!!) }.toList()
                        }?.let {
                            // Removed offers are hidden only when also activated.
                            val offersAfterRemoveLoyalty = it.filter { !(it.isActivated && isOfferRemoved(it.id)) }
                            var offersAfterUpscale = offerGroupingLogic.filterUpscale(offersAfterRemoveLoyalty)
                            if (!onlyShowUpscale) {
                                offersAfterUpscale = offerGroupingLogic.stackForReward(offersAfterUpscale)
                            }
                            // Entries without points, including stacks, sort after all others:
                            // offers worth 100 and 50 plus a stack give 100, 50, stack.
                            dealData = offersAfterUpscale.sortedByDescending { (it as? Offer)?.points }
                        }
                    }
                    Resource(state, dealData, errorFetched)
                }
        )
    }

    /**
     * Reads the first card instance's balance (-1 if none) in POINT markets when the alternative
     * source is enabled; otherwise re-emits the balance already held.
     */
    private fun getPointBalance(): Single<Int> {
        val config = ConfigurationManager.instance
        val merchantId = config.getMerchantId()
        val disableAlt = config.getLoyalty_disableLoyaltyInstanceAlternativeSource()
        val loyaltyType = MarketConfiguration.getLoyaltyType()
        return if (!disableAlt && loyaltyType == MarketConfiguration.LoyaltyType.POINT) {
            dealsRemoteSource.getLoyaltyCardsInstances(merchantId)
                    .flatMap {
                        val point = it.firstOrNull()?.pointsBalance ?: -1
                        Single.just(point)
                    }
        } else {
            Single.just(pointBalance.value)
        }
    }

    /**
     * Uses only the first card instance: it must exist and be active, otherwise the result fails
     * with NOT_EXIST.
     */
    private fun getPointBalanceFromGetLoyaltyCardInstances(): Single<PointsWarningData> {
        val config = ConfigurationManager.instance
        val merchantId = config.getMerchantId()
        return dealsRemoteSource.getLoyaltyCardsInstances(merchantId)
                .flatMap {
                    if (it.isNotEmpty()) {
                        it.first().run {
                            return@flatMap if (isActive) {
                                getExpiryPointById(pointsBalance, loyaltyCardId)
                            } else {
                                Single.error(McDException("CardInstances is not active", McDError.NOT_EXIST))
                            }
                        }
                    } else {
                        return@flatMap Single.error(McDException("CardInstances is not found", McDError.NOT_EXIST))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the first active instance of the first POINT_CARD; when none exists id stays -1 and the
     * result fails with NOT_EXIST.
     */
    private fun getPointBalanceFromGetLoyaltyCards(merchantId: Int): Single<PointsWarningData> {
        return dealsRemoteSource.getLoyaltyCards(merchantId)
                .flatMap {
                    var id = -1
                    var point = 0
                    it.firstOrNull { it.loyaltyTypeWrapper == LoyaltyCardTypeWrapper.POINT_CARD }?.instances?.firstOrNull { it.isActive }?.let {
                        id = it.loyaltyCardId
                        point = it.pointsBalance
                    }
                    if (id == -1) {
                        return@flatMap Single.error(McDException("LoyaltyId is not found", McDError.NOT_EXIST))
                    } else {
                        return@flatMap getExpiryPointById(point, id)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the point card's offers as rewards in POINT markets, and an empty list elsewhere. As
     * side effects it sets hasLoyaltyCard, loyaltyId, pointExpireDays and pointBalance.
     */
    private fun getRewards(): Single<List<Offer>> {
        val config = ConfigurationManager.instance
        val merchantId = config.getMerchantId()
        return if (MarketConfiguration.getLoyaltyType() == MarketConfiguration.LoyaltyType.POINT) {
            dealsRemoteSource.getLoyaltyCards(merchantId)
                    .flatMap { list ->
                        val newList = if (accountRepo.getAccountModel().value!!.data?.isNoProfiling == true &&
                                ConfigurationManager.instance.getBooleanForKey("loyalty.enableProfilingLoyaltyCardHotfix")) {
                            list.filter { it.loyaltyTypeWrapper != LoyaltyCardTypeWrapper.POINT_CARD }
                        } else {
                            list
                        }
                        val pointCard = newList.firstOrNull { it.loyaltyTypeWrapper == LoyaltyCardTypeWrapper.POINT_CARD }
                        if (pointCard == null) {
                            pointBalance.value = Int.MIN_VALUE
                            hasLoyaltyCard.value = false
                        } else {
                            hasLoyaltyCard.value = true
                        }
                        val rewards = pointCard?.run {
                            // The first active instance supplies loyaltyId and the balance; with
                            // none, both fall back to -1.
                            pointCard.instances.firstOrNull { it.isActive }.let {
                                pointExpireDays = pointCard.pointsExpiryInDays
                                loyaltyId = it?.loyaltyCardId ?: -1
                                if (it == null) {
                                    pointBalance.value = -1
                                } else {
                                    pointBalance.value = it.pointsBalance
                                }
                            }
                            pointCard.offers
                        } ?: run {
                            emptyList()
                        }
                        return@flatMap Single.just(rewards)
                    }
        } else {
            Single.just(listOf())
        }
    }

    private fun getUserCode(cacheControl: String?): Single<Code> {
        val config = ConfigurationManager.instance
        val merchantId = config.getMerchantId()
        return dealsRemoteSource.getUserCode(merchantId, cacheControl)
    }

    /**
     * True once getLoyaltyId or getRewards has stored a real card id.
     */
    fun hasLoyaltyId(): Boolean = loyaltyId != -1

    private fun isOfferRemoved(id: String): Boolean {
        return preference.getBoolean("deal_remove_prefix$id", false)
    }

    private fun loadRedeemedOffers(): Single<List<RedeemedOfferRepoWrapper>> = dealsRemoteSource.getRedeemedOffers()

    /**
     * After a redemption succeeds, a REDEEM event is tracked for the offer currently on detail,
     * with its point cost as value or 0 when it has none.
     */
    private fun redeemOffer(offerWrapper: OfferRepoWrapper): Single<RedeemedOfferRepoWrapper> {
        return dealsRemoteSource.redeemOffer(offerWrapper).doOnSuccess {
            offerDetail.value?.data?.let {
                val point = it.requirements.find { it is OfferRequirement.PointCost } as? OfferRequirement.PointCost
                val model = TrackingModel(TrackingModel.Event.REDEEM)
                        .setContentTitle(it.name)
                        .setContentId(it.offerTemplateId)
                        .setContentDescription(it.categoryName)
                        .setContentCategory(it.categoryName)
                        .setValue(point?.point ?: 0)
                TrackingManager.track(model)
            }
        }
    }

    /**
     * Reloads offers and picks the first with the given offerId that is not activated, returned or
     * reserved. That instance is appended to the cached list without a full refresh; none found
     * fails with NOT_EXIST.
     */
    private fun reloadAndFindInstantiatedOffer(offerIdThatInstantiate: Int): Single<OfferRepoWrapper> {
        return reloadOffers()
                .flatMap { offerList ->
                    val offerInstantiated = offerList.find {
                        it is OfferRepoWrapper &&
                                it.offerId == offerIdThatInstantiate &&
                                it.isActivated.not() &&
                                it.isOfferReturned.not() &&
                                it.isOfferReserved.not()
                    } as? OfferRepoWrapper ?: return@flatMap Single.error(McDException("SectionDealsRepository", McDError.NOT_EXIST))

                    dealsType.value?.data?.let {
                        val newList = ArrayList(it)
                        newList.add(offerInstantiated)
                        dealsType.value = Resource.success(newList)
                    }
                    return@flatMap Single.just(offerInstantiated)
                }
    }

    /**
     * Requests offers starting at 0, capped by the configured loading limit; with
     * "loyalty.hideRewards" on, reserved offer wrappers are left out.
     */
    private fun reloadOffers(): Single<List<Offer>> {
        val config = ConfigurationManager.instance
        val maxItems = config.getIntForKey("loyalty.maximumOfferItemsLoadingLimit")
        val merchantId = config.getMerchantId()
        val hideRewards = config.getBooleanForKey("loyalty.hideRewards")
        return dealsRemoteSource.getOffers(0, merchantId, maxItems)
                .map {
                    it.filter {
                        !hideRewards || !(it is OfferRepoWrapper && it.isOfferReserved)
                    }.map { (it as? Offer)!! }
                }
    }

    /**
     * On success the new reservation is appended to the relay and detail shows the instance; on
     * failure detail carries the error with the instance attached.
     */
    private fun reserveInstantiatedOffer(instantiatedOffer: OfferRepoWrapper): Single<ReserveOffer> {
        return dealsRemoteSource.reserveOffer(instantiatedOffer.offerId, instantiatedOffer.offerInstanceId)
                .doOnSuccess {
                    reservedOfferSubject.accept((reservedOfferSubject.value ?: listOf()) + it)
                    offerDetail.value = Resource.success(instantiatedOffer)
                }.doOnError {
                    offerDetail.value = Resource.error(instantiatedOffer, it as? McDException
                            ?: McDException("SectionDealsRepository", McDError.GENERAL))
                }
    }

    /**
     * Resolves injected members from the global default Koin context.
     */
    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()

    companion object {

    }
}
