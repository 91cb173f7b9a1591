/*
 * Wraps a catalog offer and its promotion into an order entry whose product choices, reserved
 * offer id and cart id all live in one shared State. PromotionProducts and the two delegated
 * properties read and write that same State, so a selection made through selectProduct shows up in
 * the choice flows and in toBagPromotion. fromBagPromotion builds that State from a saved bag
 * promotion. toBagPromotion turns it back into a bag promotion once a reserved offer id and every
 * choice's product are set.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.BagPromotionOffer
import app.gmal.mop.mcd.restaurantcatalog.Offer
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.plexure.promotion.Promotion
import app.gmal.mop.state.State
import app.gmal.mop.state.nullableProp
import app.gmal.mop.util.asPFlow

import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.core.utils.PFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Consist of promotion and promotion specific products as choices
 */
data class OrderPromotion(
  internal val offer: Offer,
  internal val promotion: Promotion,
  private val promotionProducts: PromotionProducts,
  private val state: State
): Offer by offer {

  /**
   * Both ids are read from and written to the shared State under their keys rather than held in
   * fields; toBagPromotion fails when reservedOfferId is null.
   */
  var reservedOfferId: String? by state.nullableProp(reservedOfferIdKey)
  var plexureCartId: String? by state.nullableProp(plexureCartIdKey)

  val id: Int
    get() = offer.offerId

  /**
   * Splits the flattened choice list by the eligible flag; this property keeps the eligible
   * choices and promotionProductChoices keeps the rest. Each read builds a new flow.
   */
  val eligibleProductChoices: PFlow<List<PromotionProductChoice>>
    get() = getAllChoicesFlow().map { it.filter { choice -> choice.eligible } }.asPFlow()

  val promotionProductChoices: PFlow<List<PromotionProductChoice>>
    get() = getAllChoicesFlow().map { it.filterNot { choice -> choice.eligible } }.asPFlow()

  // Emits true once every choice has a selected product
  fun hasChoiceSolution(): PFlow<Boolean> = promotionProducts.getPromotionProductChoicesFlow()
    .map { it.values.all { choices -> choices.all { choice -> choice.selectedProduct != null } } }
    .asPFlow()

  /**
   * True only when the choice map has no keys at all; a slot whose list is empty still counts, so
   * that promotion is not auto-addable.
   */
  val isAutoAddable
    get() = promotionProducts.getPromotionProductChoices().isEmpty()

  /**
   * Flattens the slots into one list in map iteration order, for example {A:[a1,a2], B:[b1]} gives
   * [a1,a2,b1].
   */
  private fun getAllChoicesFlow(): Flow<List<PromotionProductChoice>> =
    promotionProducts.getPromotionProductChoicesFlow().map { it.flatMap { entry -> entry.value } }

  @Throws(GmalMopException::class)
  suspend fun selectProduct(product: Product, promotionProductChoice: PromotionProductChoice) {
    promotionProducts.selectProduct(product, promotionProductChoice)
  }

  fun selectProduct(item: RestaurantCatalogItem, promotionProductChoice: PromotionProductChoice) {
    promotionProducts.selectProduct(item, promotionProductChoice)
  }

  @Throws(GmalMopException::class)
  internal fun toBagPromotion(): BagPromotion {
    // Fails before anything is built if no reserved offer id has been recorded.
    val reservedOfferId = reservedOfferId
      ?: throw GmalMopException(OrderError.MissingReservedOfferId, null, null, emptyMap())
    // Most offer fields come from the delegated offer, but plexureCartId and reservedOfferId come
    // from State. Each selected product is copied with this offer's id and title as promotionId
    // and promotionName. Any choice without a selection aborts the whole conversion.
    return BagPromotion(
      offer = BagPromotionOffer(
        offerId = offerId,
        plexureCartId = plexureCartId,
        xml = xml,
        title = title,
        subtitle = subtitle,
        expiryLabel = expiryLabel,
        imageUrl = imageUrl,
        imageAccessibilityString = imageAccessibilityString,
        thumbnailUrl = thumbnailUrl,
        reservedOfferId = reservedOfferId,
        offerInstanceId = offerInstanceId,
        contentTags = contentTags,
        venueExternalIds = venueExternalIds
      ),
      promotion = promotion,
      null,
      productsMap = promotionProducts.getPromotionProductChoices().map { (key, value) ->
        key to value.map { choice ->
          choice.selectedProduct?.copy(
            promotionId = offerId,
            promotionName = title
          ) ?: throw GmalMopException(OrderError.MissingPromotionChoiceSolution, null, null, emptyMap())
        }
      }.toMap()
    )
  }

  companion object {
    fun fromBagPromotion(
      bagPromotion: BagPromotion,
      restaurantCatalogRepository: RestaurantCatalogRepository
    ): OrderPromotion {
      // The products saved in the bag are passed along with the promotion and catalog to build the
      // choice map, which then goes into the new State.
      val promotionProductChoiceMap = createPromotionChoiceMap(
        bagPromotion.promotion, restaurantCatalogRepository, bagPromotion.productsMap
      )
      val state = State().apply {
        put(promotionProductChoicesKey, promotionProductChoiceMap)
        put(reservedOfferIdKey, bagPromotion.reservedOfferId)
        // plexureCartId is put only when present, while reservedOfferId is put as is.
        bagPromotion.plexureCartId?.let {
          put(plexureCartIdKey, it)
        }
      }

      // The same State instance backs both PromotionProducts and this OrderPromotion, so they
      // always see each other's updates.
      return OrderPromotion(
        offer = bagPromotion.offer,
        promotion = bagPromotion.promotion,
        promotionProducts = PromotionProducts(state),
        state = state
      )
    }
  }
}
