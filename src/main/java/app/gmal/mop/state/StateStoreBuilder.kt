package app.gmal.mop.state

import app.gmal.mop.koin.MopApiConfig
import app.gmal.mop.koin.getStateStorage
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogAttributeKeySerializers
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogAttributes
import app.gmal.mop.mcd.wallet.states.WalletAttributes
import com.ralnotra.lib.gmalmopcore.time.ExtendedClock
import com.ralnotra.lib.gmalmopcore.time.ExtendedClockImp
import com.ralnotra.lib.gmalmopcore.utils.AttributeKeySerializer
import com.ralnotra.lib.gmalmopcore.utils.Attributes
import com.ralnotra.lib.gmalmopcore.utils.AttributesSerializer
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlinx.datetime.TimeZone

/**
 * Unless storage is set, name selects the storage through getStateStorage.
 */
public class StateStoreBuilder(public val name: String) {
    public companion object {
        /**
         * The restaurant store keeps the market, the selected restaurant and the channel; the wallet and application
         * stores add no serializers, so their load restores only the expiry entry.
         */
        public fun restaurantStateStore(mopApiConfig: MopApiConfig): StateStore = buildStateStore("RestaurantCatalogV2") {
            addSerializers(RestaurantCatalogAttributeKeySerializers.all)
            acceptAttributes = { it.isValidRestaurantState(mopApiConfig) }
        }

        public fun walletStateStore(marketId: String): StateStore = buildStateStore("Wallet") {
            acceptAttributes = { it.isValidWalletState(marketId) }
        }

        public fun applicationStateStore(): StateStore = buildStateStore("GmalMopApplication") {
            acceptAttributes = { it.isValidApplicationState() }
        }
    }

    public var storage: StateStoreStorage? = null
    public var acceptAttributes: ((Attributes) -> Boolean)? = null
    public var expiresAfter: Duration? = null
    public var clock: ExtendedClock? = null
    private val serializers = ArrayList<AttributeKeySerializer<*>>()

    /**
     * Serializers are appended in call order. Duplicates are not filtered.
     */
    public fun addSerializer(vararg serializer: AttributeKeySerializer<*>) {
        serializers += serializer
    }

    public fun addSerializers(serializers: List<AttributeKeySerializer<*>>) {
        this.serializers.addAll(serializers)
    }

    /**
     * The defaults are storage derived from name, accept everything, expiry after 2 hours, and a
     * UTC clock.
     */
    public fun build(): StateStore {
        val serializer = AttributesSerializer(serializers)
        val storage = this.storage ?: getStateStorage(name)
        val acceptAttributes = this.acceptAttributes ?: { true }
        val expireAfter = this.expiresAfter ?: 2.hours
        val clock = this.clock ?: ExtendedClockImp(TimeZone.UTC)
        return StateStore(
            attributesSerializer = serializer,
            storage = storage,
            acceptAttributes = acceptAttributes,
            expiresAfter = expireAfter,
            clock = clock,
        )
    }
}

// A persisted catalog or wallet state belongs to the market it was saved for; one saved without
// a market is kept.
private fun Attributes.isValidRestaurantState(mopApiConfig: MopApiConfig): Boolean =
    getOrNull(RestaurantCatalogAttributes.marketId).let { it == null || it == mopApiConfig.marketId }

private fun Attributes.isValidWalletState(marketId: String): Boolean =
    getOrNull(WalletAttributes.marketId).let { it == null || it == marketId }

// The application state holds nothing market-bound, so whatever has not expired is kept.
private fun Attributes.isValidApplicationState(): Boolean = true
