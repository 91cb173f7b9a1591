/*
 * Backs the restaurant catalog state with a State key-value store and persists it through a
 * StateStore. Each value has an attribute key in RestaurantCatalogAttributes, and its flow is
 * taken from the store once, at construction. Setters and clear calls write or remove that same
 * key. The public properties expose those flows only as read-only StateFlow. loadStore and save
 * move the whole store to and from the StateStore, and the clear-all calls reset the in-memory
 * values and the saved copy.
 */
package app.gmal.mop.mcd.restaurantcatalog.states

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogAttributes
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import app.gmal.mop.mcd.restaurantcatalog.Result
import app.gmal.mop.mcd.restaurantcatalog.Success
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductImagesResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantStatusResponse
import app.gmal.mop.state.State
import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import app.gmal.mop.state.StateStore
import com.ralnotra.core.errors.GmalMopException
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.StateFlow

class MutableRestaurantCatalogStateHolderImpl(
  private val store: State,
  private val stateStore: StateStore
) : MutableRestaurantCatalogStateHolder {

  /**
   * Flows are fetched from the injected store during construction, so the store must already be
   * usable when this class is built.
   */
  private val marketIdFlow = store.mutableFlow(RestaurantCatalogAttributes.marketId)
  private val selectedRestaurantIdFlow = store.mutableFlow(RestaurantCatalogAttributes.selectedRestaurantId)
  private val productImagesResultFlow = store.mutableFlow(RestaurantCatalogAttributes.productImagesResult)
  private val restaurantStatusResultFlow = store.mutableFlow(RestaurantCatalogAttributes.restaurantStatusResult)
  private val restaurantMenusResultFlow = store.mutableFlow(RestaurantCatalogAttributes.restaurantMenusResult)
  private val restaurantDetailResultFlow = store.mutableFlow(RestaurantCatalogAttributes.restaurantDetailResult)
  private val orderSettingOverrideFlow = store.mutableFlow(RestaurantCatalogAttributes.orderSettingOverride)
  private val currentMenuTypeFlow = store.mutableFlow(RestaurantCatalogAttributes.currentMenuType)
  private val paymentTaxDiscountEnabledFlow = store.mutableFlow(RestaurantCatalogAttributes.paymentTaxDiscountEnabled)
  private val currentChannelFlow = store.mutableFlow(RestaurantCatalogAttributes.currentChannel)

  /**
   * Returning the field through a StateFlow getter hides any write access the field type may
   * offer, so changes go only through the setters below.
   */
  override val marketId: StateFlow<String?>
    get() = marketIdFlow

  override val selectedRestaurantId: StateFlow<Int?>
    get() = selectedRestaurantIdFlow

  override val productImagesResult: StateFlow<Success<ProductImagesResponse>?>
    get() = productImagesResultFlow

  override val restaurantStatusResult: StateFlow<Success<RestaurantStatusResponse>?>
    get() = restaurantStatusResultFlow

  override val restaurantMenusResult: StateFlow<Success<RestaurantMenusResponse>?>
    get() = restaurantMenusResultFlow

  override val restaurantDetailResult: StateFlow<Success<RestaurantDetailsResponse>?>
    get() = restaurantDetailResultFlow

  override val orderSettingOverride: StateFlow<Result<RestaurantOrderSettingOverrideResponse>?>
    get() = orderSettingOverrideFlow

  override val currentMenuType: StateFlow<RestaurantCatalogMenuType?>
    get() = currentMenuTypeFlow

  override val paymentTaxDiscountEnabled: StateFlow<Boolean?>
    get() = paymentTaxDiscountEnabledFlow

  override val channelName: StateFlow<String?>
    get() = currentChannelFlow

  /**
   * Each setter puts a value under the same key its flow was created from, and each clear call
   * removes that key.
   */
  override fun setMarketId(marketId: String) {
    store.put(RestaurantCatalogAttributes.marketId, marketId)
  }

  /**
   * Clearing removes the key instead of writing a value, since the setters accept only non-null
   * values.
   */
  override fun clearMarketId() {
    store.remove(RestaurantCatalogAttributes.marketId)
  }

  override fun setSelectedRestaurantId(restaurantId: Int) {
    store.put(RestaurantCatalogAttributes.selectedRestaurantId, restaurantId)
  }

  override fun clearSelectedRestaurantId() {
    store.remove(RestaurantCatalogAttributes.selectedRestaurantId)
  }

  override fun setProductImagesResult(productImagesResponse: Success<ProductImagesResponse>) {
    store.put(RestaurantCatalogAttributes.productImagesResult, productImagesResponse)
  }

  override fun clearProductImagesResult() {
    store.remove(RestaurantCatalogAttributes.productImagesResult)
  }

  override fun setRestaurantStatusResult(restaurantStatusResponse: Success<RestaurantStatusResponse>) {
    store.put(RestaurantCatalogAttributes.restaurantStatusResult, restaurantStatusResponse)
  }

  override fun clearRestaurantStatusResult() {
    store.remove(RestaurantCatalogAttributes.restaurantStatusResult)
  }

  override fun setRestaurantMenusResult(restaurantMenusResponse: Success<RestaurantMenusResponse>) {
    store.put(RestaurantCatalogAttributes.restaurantMenusResult, restaurantMenusResponse)
  }

  override fun clearRestaurantMenusResult() {
    store.remove(RestaurantCatalogAttributes.restaurantMenusResult)
  }

  override fun setRestaurantDetailResult(restaurantDetailsResponse: Success<RestaurantDetailsResponse>) {
    store.put(RestaurantCatalogAttributes.restaurantDetailResult, restaurantDetailsResponse)
  }

  override fun clearRestaurantDetailResult() {
    store.remove(RestaurantCatalogAttributes.restaurantDetailResult)
  }

  override fun setOrderSettingOverride(restaurantOrderSettingOverrideResponse: Result<RestaurantOrderSettingOverrideResponse>) {
    store.put(RestaurantCatalogAttributes.orderSettingOverride, restaurantOrderSettingOverrideResponse)
  }

  override fun clearOrderSettingOverride() {
    store.remove(RestaurantCatalogAttributes.orderSettingOverride)
  }

  override fun setCurrentMenuType(currentMenuType: RestaurantCatalogMenuType) {
    store.put(RestaurantCatalogAttributes.currentMenuType, currentMenuType)
  }

  override fun clearCurrentMenuType() {
    store.remove(RestaurantCatalogAttributes.currentMenuType)
  }

  override fun setPaymentTaxDiscountEnabled(flag: Boolean) {
    store.put(RestaurantCatalogAttributes.paymentTaxDiscountEnabled, flag)
  }

  override fun clearPaymentTaxDiscountEnabled() {
    store.remove(RestaurantCatalogAttributes.paymentTaxDiscountEnabled)
  }

  override fun setChannel(channel: String) {
    store.put(RestaurantCatalogAttributes.currentChannel, channel)
  }

  override fun clearChannel() {
    store.remove(RestaurantCatalogAttributes.currentChannel)
  }

  override fun loadStore() {
    // runCatching turns any load failure into a logged warning, so the caller carries on with
    // whatever the store already held; save, by contrast, lets its exceptions propagate.
    runCatching {
      stateStore.load(store)
    }.onFailure {
      Napier.w(it) { "Failed to load restaurant catalog state" }
    }
  }

  override fun save() {
    stateStore.save(store)
  }

  @Throws(GmalMopException::class)
  override fun clearAllStateIfExpired() {
    // Expiry is decided by the StateStore. When it reports expired, both in-memory and saved state
    // are wiped through clearAllState; otherwise nothing changes, and a GmalMopException is passed
    // on to the caller.
    if (stateStore.hasExpired()) {
      clearAllState()
    }
  }

  override fun clearAllState() {
    // The market id survives a full reset
    with(store) {
      // Every key present in the store is removed except the market id. This drops the selected
      // restaurant, menus, status, images, details, override, menu type, tax flag and channel.
      getAllKeys().forEach {
        if (it != RestaurantCatalogAttributes.marketId) {
          // getAllKeys yields keys of differing value types, so each one is cast to
          // AttributeKey<Any> to satisfy remove; the cast is unchecked, hence the suppression.
          @Suppress("UNCHECKED_CAST")
          remove(it as AttributeKey<Any>)
        }
      }
    }
    // Clearing the persisted copy after the in-memory values keeps a later loadStore from bringing
    // the removed entries back.
    clearSavedState()
  }

  override fun clearSavedState() {
    // Only the StateStore is touched; values held in memory stay until a clear call removes them.
    stateStore.clear()
  }

  override fun dispose() {
    // Releases the underlying store; nothing in this class fetches its flows again afterwards.
    store.dispose()
  }
}
