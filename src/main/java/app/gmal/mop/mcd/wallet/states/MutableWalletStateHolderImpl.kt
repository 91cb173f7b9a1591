/*
 * Keeps the wallet's session data in an in-memory State and persists it through a StateStore,
 * building both anew whenever MopApiConfig reports a different market id. Setters put values under
 * the typed keys of WalletAttributes and clear calls remove them, always through the store getter,
 * so each write lands in the State of the current market and does nothing while no market id is
 * set. Readers observe values through StateFlow properties whose backing flows are taken from the
 * State once, at construction. load and saveToStateStore copy between State and StateStore, and
 * the expiry check wipes both when the saved copy is stale.
 */
package app.gmal.mop.mcd.wallet.states

import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import app.gmal.mop.analytics.order.v2.PaymentEventState
import app.gmal.mop.koin.MopApiConfig
import app.gmal.mop.mcd.wallet.api.util.PartialContent
import app.gmal.mop.mcd.wallet.api.util.Success
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import app.gmal.mop.mcd.wallet.internalmodels.MastercardSessionResponse
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse
import app.gmal.mop.mcd.wallet.internalmodels.WalletErrorResponse
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.state.StateStoreBuilder

import com.ralnotra.core.errors.GmalMopException

import io.github.aakira.napier.Napier

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MutableWalletStateHolderImpl(private val mopApiConfig: MopApiConfig) :
    MutableWalletStateHolder {
    /**
     * cachedMarketId belongs to the store getter, and cachedStateStoreMarketId to the stateStore
     * getter, so each of them sees a new market id on its own.
     */
    var cachedState: State? = null
    /**
     * Last StateStore built by the stateStore getter, or null while no market id is configured.
     */
    var cachedStateStore: StateStore? = null
    var cachedMarketId: String? = null
    private var cachedStateStoreMarketId: String? = null

    // Flows are bound once, to the store of the market id known at construction.
    private val paymentMethodsResultFlow: MutableStateFlow<Success<GetPaymentMethodsResponse, WalletErrorResponse>?> =
        store?.mutableFlow(WalletAttributes.paymentMethodsResult)
            ?: MutableStateFlow(null)
    /**
     * Initializers run in declaration order, so the cached fields above are still null when store
     * is first read here; if no market id exists yet, each flow is a standalone
     * MutableStateFlow(null) that nothing in this class writes to, so it keeps emitting null.
     */
    private val addPaymentPartialContentResultFlow: MutableStateFlow<PartialContent<StorePaymentMethodResponse, WalletErrorResponse>?> =
        store?.mutableFlow(WalletAttributes.addPaymentPartialContentResult)
            ?: MutableStateFlow(null)
    private val klarnaAccountNameFlow: MutableStateFlow<String?> =
        store?.mutableFlow(WalletAttributes.klarnaAccountName) ?: MutableStateFlow(null)
    private val selectedDetailTokenPaymentMethodFlow: MutableStateFlow<DetailTokenPaymentMethod?> =
        store?.mutableFlow(WalletAttributes.selectedDetailTokenPaymentMethod)
            ?: MutableStateFlow(null)
    private val selectedStoredPaymentMethodFlow: MutableStateFlow<StoredPaymentMethod?> =
        store?.mutableFlow(WalletAttributes.selectedStoredPaymentMethod)
            ?: MutableStateFlow(null)
    private val selectedOnSitePaymentMethodFlow: MutableStateFlow<OnSitePayment?> =
        store?.mutableFlow(WalletAttributes.selectedOnSitePaymentMethod)
            ?: MutableStateFlow(null)
    private val marketIdFlow: MutableStateFlow<String?> =
        store?.mutableFlow(WalletAttributes.marketId) ?: MutableStateFlow(null)
    private val preferredPaymentMethodTypeFlow: MutableStateFlow<PaymentMethodType?> =
        store?.mutableFlow(WalletAttributes.preferredPaymentMethodType)
            ?: MutableStateFlow(null)
    private val mastercardSessionResponseFlow: MutableStateFlow<MastercardSessionResponse?> =
        store?.mutableFlow(WalletAttributes.mastercardSessionResponse)
            ?: MutableStateFlow(null)

    private val walletEventFlow: MutableStateFlow<PaymentEventState?> =
        store?.mutableFlow(WalletAttributes.walletEvent)
            ?: MutableStateFlow(null)

    /**
     * Rebuilds the State only when the configured market id differs from cachedMarketId; for
     * example, with cachedMarketId "A" and config "B" a new State for "B" replaces the old one,
     * and a second read with "B" returns that same instance.
     */
    val store: State?
        get() {
            val marketId = mopApiConfig.marketId
            when {
                // This also matches when both ids are null, so with no market id the getter keeps
                // returning null without touching the caches.
                marketId == cachedMarketId -> return cachedState
                marketId != null -> {
                    cachedMarketId = marketId
                    // The previous State is only dropped here, not disposed.
                    cachedState = defaultWalletState(marketId)
                }
                else -> {
                    // Forgetting the id means a later return to the same market, say "A" then null
                    // then "A", builds a fresh State instead of reusing the old one.
                    cachedMarketId = null
                    cachedState = null
                }
            }
            return cachedState
        }

    /**
     * Same selection rule as store, but with its own cached id, so reading one getter never makes
     * the other skip its rebuild.
     */
    val stateStore: StateStore?
        get() {
            val marketId = mopApiConfig.marketId
            when {
                marketId == cachedStateStoreMarketId -> return cachedStateStore
                marketId != null -> {
                    cachedStateStoreMarketId = marketId
                    cachedStateStore = StateStoreBuilder.walletStateStore(marketId)
                }
                else -> {
                    cachedStateStoreMarketId = null
                    cachedStateStore = null
                }
            }
            return cachedStateStore
        }

    /**
     * Every clear and set call reads the store getter, so it acts on the current market's State
     * and is a no-op while the market id is null.
     */
    override fun clearAddPaymentPartialContentResult() {
        store?.remove(WalletAttributes.addPaymentPartialContentResult)
    }

    /**
     * Expiry is judged only by the persisted store; with no market id there is no store and
     * nothing is cleared.
     */
    @Throws(GmalMopException::class)
    override fun clearAllStateIfExpired() {
        stateStore?.let {
            if (it.hasExpired()) clearAllStates()
        }
    }

    override fun clearAllStates() {
        // Everything except the market id is removed.
        store?.getAllKeys()?.forEach { attributeKey ->
            if (attributeKey.name != WalletAttributes.marketId.name) {
                // remove is typed per key, so keys of mixed value types from getAllKeys need this
                // unchecked cast to pass through one call.
                @Suppress("UNCHECKED_CAST")
                store?.remove(attributeKey as AttributeKey<Any>)
            }
        }
        // The persisted copy is cleared as a whole, with no market id exception in this code,
        // unlike the loop above.
        stateStore?.clear()
    }

    override fun clearKlarnaAccountName() {
        store?.remove(WalletAttributes.klarnaAccountName)
    }

    /**
     * The only shown call that removes the market id attribute, since clearAllStates skips it.
     */
    override fun clearMarketId() {
        store?.remove(WalletAttributes.marketId)
    }

    override fun clearMastercardSessionResponse() {
        store?.remove(WalletAttributes.mastercardSessionResponse)
    }

    override fun clearPaymentMethodsResult() {
        store?.remove(WalletAttributes.paymentMethodsResult)
    }

    override fun clearPreferredPaymentMethodType() {
        store?.remove(WalletAttributes.preferredPaymentMethodType)
    }

    override fun clearSelectedDetailTokenPaymentMethod() {
        store?.remove(WalletAttributes.selectedDetailTokenPaymentMethod)
    }

    override fun clearSelectedOnSitePaymentMethod() {
        store?.remove(WalletAttributes.selectedOnSitePaymentMethod)
    }

    override fun clearSelectedStoredPaymentMethod() {
        store?.remove(WalletAttributes.selectedStoredPaymentMethod)
    }

    /**
     * Only the persisted copy is emptied; in-memory values and their flows keep their current
     * values.
     */
    override fun clearSavedState() {
        stateStore?.clear()
    }

    override fun clearWalletEvent() {
        store?.remove(WalletAttributes.walletEvent)
    }

    /**
     * Only the State is disposed; the StateStore and both caches stay as they are.
     */
    override fun dispose() {
        store?.dispose()
    }

    /**
     * Each public flow is a read-only view of a private mutable flow, so observers cannot push
     * values past the setters.
     */
    override val addPaymentPartialContentResult: StateFlow<PartialContent<StorePaymentMethodResponse, WalletErrorResponse>?>
        get() = addPaymentPartialContentResultFlow

    override val klarnaAccountName: StateFlow<String?>
        get() = klarnaAccountNameFlow

    override val marketId: StateFlow<String?>
        get() = marketIdFlow

    override val mastercardSessionResponse: StateFlow<MastercardSessionResponse?>
        get() = mastercardSessionResponseFlow

    override val paymentMethodsResult: StateFlow<Success<GetPaymentMethodsResponse, WalletErrorResponse>?>
        get() = paymentMethodsResultFlow

    override val preferredPaymentMethodType: StateFlow<PaymentMethodType?>
        get() = preferredPaymentMethodTypeFlow

    override val selectedDetailTokenPaymentMethod: StateFlow<DetailTokenPaymentMethod?>
        get() = selectedDetailTokenPaymentMethodFlow

    override val selectedOnSitePaymentMethod: StateFlow<OnSitePayment?>
        get() = selectedOnSitePaymentMethodFlow

    override val selectedStoredPaymentMethod: StateFlow<StoredPaymentMethod?>
        get() = selectedStoredPaymentMethodFlow

    override val walletEvent: StateFlow<PaymentEventState?>
        get() = walletEventFlow

    /**
     * Runs only when both a State and a StateStore exist; any Throwable is logged as a warning and
     * swallowed, so the caller gets no failure signal.
     */
    override fun load() {
        try {
            store?.let { state -> stateStore?.load(state) }
        } catch (throwable: Throwable) {
            Napier.w(
                throwable = throwable,
                message = { "Failed to load state" })
        }
    }

    /**
     * There is no catch here, so a failing save reaches the caller, unlike load.
     */
    override fun saveToStateStore() {
        store?.let { state ->
            stateStore?.save(state)
        }
    }

    /**
     * A put replaces whatever value the same key held before.
     */
    override fun setAddPaymentPartialContentResult(
        addPaymentPartialContentResult: PartialContent<StorePaymentMethodResponse, WalletErrorResponse>
    ) {
        store?.put(
            WalletAttributes.addPaymentPartialContentResult,
            addPaymentPartialContentResult
        )
    }

    override fun setKlarnaAccountName(klarnaAccountName: String) {
        store?.put(WalletAttributes.klarnaAccountName, klarnaAccountName)
    }

    /**
     * This stores the attribute only; which State is used is still chosen by
     * mopApiConfig.marketId, not by this value.
     */
    override fun setMarketId(marketId: String) {
        store?.put(WalletAttributes.marketId, marketId)
    }

    override fun setMastercardSessionResponse(mastercardSessionResponse: MastercardSessionResponse) {
        store?.put(
            WalletAttributes.mastercardSessionResponse,
            mastercardSessionResponse
        )
    }

    override fun setPaymentMethodsResult(
        paymentMethodResult: Success<GetPaymentMethodsResponse, WalletErrorResponse>
    ) {
        store?.put(WalletAttributes.paymentMethodsResult, paymentMethodResult)
    }

    override fun setPreferredPaymentMethodType(preferredPaymentMethodType: PaymentMethodType) {
        store?.put(
            WalletAttributes.preferredPaymentMethodType,
            preferredPaymentMethodType
        )
    }

    override fun setSelectedDetailTokenPaymentMethod(
        detailTokenPaymentMethod: DetailTokenPaymentMethod
    ) {
        store?.put(
            WalletAttributes.selectedDetailTokenPaymentMethod,
            detailTokenPaymentMethod
        )
    }

    override fun setSelectedOnSitePaymentMethod(onSitePayment: OnSitePayment) {
        store?.put(WalletAttributes.selectedOnSitePaymentMethod, onSitePayment)
    }

    override fun setSelectedStoredPaymentMethod(storedPaymentMethod: StoredPaymentMethod) {
        store?.put(
            WalletAttributes.selectedStoredPaymentMethod,
            storedPaymentMethod
        )
    }

    override fun setWalletEvent(walletEvent: PaymentEventState) {
        store?.put(WalletAttributes.walletEvent, walletEvent)
    }
}
