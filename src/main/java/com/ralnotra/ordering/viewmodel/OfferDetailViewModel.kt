/*
 * Holds the state for an offer detail screen: the current order promotion, and top and bottom
 * colors taken from the offer image. Both are kept in BehaviorSubjects, so late subscribers get
 * the latest value. loadOrderPromotion or editBagPromotion must succeed before
 * requireOrderPromotion, getProductPromotionChoice or selectProduct are used; until then those
 * paths fail with IllegalStateException. An image is loaded into a bitmap Single, then passed to
 * loadColorsFromImage, which publishes the new Colors. validateOffer turns the repository's
 * completion or error into one ValidationResult value.
 */
package com.ralnotra.ordering.viewmodel

import android.content.Context
import android.graphics.Bitmap
import app.gmal.mop.mcd.order.OrderError
import app.gmal.mop.mcd.order.OrderPromotion
import app.gmal.mop.mcd.order.PromotionProductChoice
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.Offer
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.ordering.model.Colors
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import unnamed.bottomColor
import unnamed.topColor
import mcdonalds.core.rx.AutoDisposeViewModel
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import mcdonalds.dataprovider.ordering.OrderingRepository

@ExperimentalCoroutinesApi
@FlowPreview
@Suppress("TooManyFunctions")
class OfferDetailViewModel(
    private val orderingRepository: OrderingRepository,
    private val renriDexGlideUrlConstructor: RenriDexGlideUrlConstructor,
) : AutoDisposeViewModel() {
    /**
     * Stays empty until a loadOrderPromotion or editBagPromotion Single succeeds and is
     * subscribed; each success replaces the previous promotion.
     */
    private val orderPromotionSubject: BehaviorSubject<OrderPromotion> = BehaviorSubject.create()
    /**
     * Starts with Colors(0, 0), so subscribers receive a value before any image has been
     * processed.
     */
    private val colorsSubject: BehaviorSubject<Colors> = BehaviorSubject.createDefault(Colors(0, 0))

    enum class ValidationResult {
        IS_VALID,
        MAX_OFFERS_REACHED,
        INVALID_OFFER,
        INVALID_OFFER_WITH_SCHEDULE_ORDER,
        UNKNOWN_ERROR,
    }

    val offerChoiceResultDelay: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The URL carries the default headers. A null context throws inside create and reaches the
     * subscriber as an error. Loading runs on the io scheduler.
     */
    fun getBitmapFromUrl(context: Context?, imageUrl: String?): Single<Bitmap> {
        // submit starts the load, and the listener callbacks complete the emitter; returning false
        // from both lets Glide carry on with its normal target handling.
        return Single.create { emitter: SingleEmitter<Bitmap> ->
            Glide.with(context!!)
                .asBitmap()
                .load(imageUrl?.let { renriDexGlideUrlConstructor.constructGlideUrl(it) })
                .listener(object : RequestListener<Bitmap?> {
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap?>, isFirstResource: Boolean): Boolean {
                        // The GlideException, which may be null, is wrapped in a plain Exception
                        // before reaching the subscriber.
                        emitter.onError(Exception(e as Throwable?))
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any,
                        target: Target<Bitmap?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Only a non-null bitmap completes the Single with success.
                        resource?.let { emitter.onSuccess(it) }
                        return false
                    }
                })
                .submit()
        }.subscribeOn(Schedulers.io())
    }

    val orderPromotion: BehaviorSubject<OrderPromotion>
        get() = orderPromotionSubject

    val colors: BehaviorSubject<Colors>
        get() = colorsSubject

    fun loadOrderPromotion(offer: Offer): Single<OrderPromotion> {
        // Caching is a side effect of subscription, because the Single is lazy: if no one
        // subscribes, the subject is never updated.
        return orderingRepository.getOrderPromotion(offer).doOnSuccess(Consumer { orderPromotionSubject.onNext(it) })
    }

    fun requireOrderPromotion(): OrderPromotion {
        // The hasValue check lets the following non-null assertion always hold.
        return if (orderPromotionSubject.hasValue()) {
            orderPromotionSubject.value!!
        } else {
            throw IllegalStateException("OrderPromotion is not initalized")
        }
    }

    /**
     * Get product promotion choice according to the index
     * @param getEligiblePromotionProductChoice flag to select correct list
     */
    fun getProductPromotionChoice(getEligiblePromotionProductChoice: Boolean, index: Int): Observable<PromotionProductChoice> {
        // requireOrderPromotion runs at call time, so a missing promotion throws here rather than
        // reaching the subscriber. Each list flow is converted to an Observable, so every new list
        // is indexed again. For example, index 2 on a two-element list ends the stream with
        // IndexOutOfBoundsException.
        val promotionProductChoiceObservable: Observable<List<PromotionProductChoice>> = if (getEligiblePromotionProductChoice) {
            requireOrderPromotion().eligibleProductChoices.asObservable()
        } else {
            requireOrderPromotion().promotionProductChoices.asObservable()
        }
        return promotionProductChoiceObservable.map { eligiblePromotionProductChoices: List<PromotionProductChoice> ->
            eligiblePromotionProductChoices[index]
        }
    }

    /**
     * Selecting either eligible product or promotion product as product to be added to bag
     *
     * @param product product to be selected
     */
    fun selectProduct(product: Product, promotionProductChoice: PromotionProductChoice): Completable {
        // This block runs on the main dispatcher at subscription. Because requireOrderPromotion is
        // called inside it, a missing promotion reaches the subscriber as onError rather than
        // being thrown to the caller.
        return rxCompletable(Dispatchers.Main) {
            requireOrderPromotion().selectProduct(product, promotionProductChoice)
        }
    }

    /**
     * Selecting either eligible product or promotion product as product to be added to bag
     *
     * @param catalogItem product to be selected
     */
    fun selectProduct(catalogItem: RestaurantCatalogItem, promotionProductChoice: PromotionProductChoice): Completable {
        // Same as the Product overload, but the choice is a catalog item.
        return rxCompletable(Dispatchers.Main) {
            requireOrderPromotion().selectProduct(catalogItem, promotionProductChoice)
        }
    }

    /**
     * Edit bag promotion
     */
    fun editBagPromotion(bagPromotion: BagPromotion): Single<OrderPromotion> {
        // The edited promotion replaces the cached one, so orderPromotion subscribers see the
        // change.
        return orderingRepository.editBagPromotion(bagPromotion).doOnSuccess { offerPreCheckoutResponse: OrderPromotion ->
            orderPromotionSubject.onNext(offerPreCheckoutResponse)
        }
    }

    /**
     * This runs on the caller's thread and pushes one new Colors to every colors subscriber.
     */
    fun loadColorsFromImage(bitmap: Bitmap) {
        val topColor = bitmap.topColor()
        val bottomColor = bitmap.bottomColor()
        colorsSubject.onNext(Colors(topColor, bottomColor))
    }

    /**
     * Completion maps to IS_VALID; an offer limit, invalid offer or scheduled order error maps to
     * its own result, and any other error to UNKNOWN_ERROR.
     */
    fun validateOffer(offer: Offer): Observable<ValidationResult> {
        // The returned Observable never errors: it emits exactly one result and completes.
        // toSingleDefault turns completion into IS_VALID.
        return orderingRepository
            .validateOffer(offer)
            .toSingleDefault(ValidationResult.IS_VALID)
            .onErrorReturn {
                // A throwable that is not a GmalMopException yields a null error, which falls to
                // UNKNOWN_ERROR.
                when ((it as? GmalMopException)?.error) {
                    OrderError.MaxNumberOfOffersLimit -> ValidationResult.MAX_OFFERS_REACHED
                    OrderError.InvalidOffer -> ValidationResult.INVALID_OFFER
                    OrderError.InvalidOfferWithScheduledOrder -> ValidationResult.INVALID_OFFER_WITH_SCHEDULE_ORDER
                    else -> ValidationResult.UNKNOWN_ERROR
                }
            }.toObservable()
    }
}
