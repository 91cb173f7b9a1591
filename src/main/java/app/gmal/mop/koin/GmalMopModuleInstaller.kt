package app.gmal.mop.koin

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.mcd.delivery.DeliveryImplementation
import app.gmal.mop.mcd.order.OrderImplementation
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation
import app.gmal.mop.mcd.restaurantcatalog.states.MutableRestaurantCatalogStateHolder
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.MastercardSession
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletApplePayConfigurations
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletGooglePayConfigurations
import app.gmal.mop.time.UserTimeFormat
import com.ralnotra.core.Environment
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.utils.PNullableResult
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatter
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.authentication.DeviceIdRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.fraudcheckrepository.FraudCheckRepository
import com.ralnotra.repository.geolocation.GeolocationRepository
import io.ktor.client.HttpClient

/**
 * Supplies the dependencies that the restaurant catalog, order and delivery modules on mop need,
 * each through the config block passed to install.
 */
@Deprecated("GMAL Mop Module installer was an intermediary step for bringing in MCM's instantiation inside Koin, this module should be deleted in favor of extracting all of it's classes out to the Koin tree directly")
class GmalMopModuleInstaller(
    private val mop: GmalMopApplication,
    private val userTimeFormat: UserTimeFormat,
    private val dealsRepository: DealsRepository,
    private val accountRepository: AccountRepository,
    private val geolocationRepository: GeolocationRepository,
    private val mopApiConfig: MopApiConfig,
    private val marketStateHolder: MarketStateHolder,
    private val httpClient: HttpClient,
    private val remoteStringRepository: RemoteStringRepository,
    private val fraudCheckRepository: FraudCheckRepository,
    private val phoneFormatter: PhoneNumberFormatter,
    private val environment: Environment,
    private val crashlytics: Crashlytics,
    private val deviceIdRepository: DeviceIdRepository,
    private val mutableRestaurantCatalogStateHolder: MutableRestaurantCatalogStateHolder,
    private val getDetailTokenPaymentMethod: () -> DetailTokenPaymentMethod?,
    private val getSelectedPaymentProvider: () -> PaymentProviderType?,
    private val getStoredPaymentMethod: () -> StoredPaymentMethod?,
    private val getOnSitePaymentMethod: () -> OnSitePayment?,
    private val getPublicKey: suspend () -> PNullableResult<String>?,
    private val getMastercardSessionId: suspend (sessionExpiryTime: Int) -> MastercardSession?,
    private val getMasterCardGooglePayCardSetup: () -> MastercardWalletGooglePayConfigurations?,
    private val getMasterCardApplePayCardSetup: () -> MastercardWalletApplePayConfigurations?,
    private val kmpPlatformConfiguration: PlatformConfiguration,
) {
    // Each install call gets a block that sets the module's dependency fields.
    fun moduleInstall() {
        // Each provider lambda returns the instance captured at construction, so the module gets
        // the same object on every call.
        mop.install(RestaurantCatalogImplementation.Module) { module: RestaurantCatalogImplementation ->
            module.marketState = {
                marketStateHolder
            }
            module.httpClient = {
                httpClient
            }
            module.remoteStringRepository = {
                remoteStringRepository
            }
            module.fraudCheckRepository = {
                fraudCheckRepository
            }
            module.phoneNumberFormatter = {
                phoneFormatter
            }
            module.environment = {
                environment
            }
            module.crashlytics = {
                crashlytics
            }
            module.deviceIdRepository = {
                deviceIdRepository
            }
            module.mutableRestaurantCatalogStateHolder = {
                mutableRestaurantCatalogStateHolder
            }
            // These getters are passed on, not called, so the module reads the current payment
            // selection each time it asks. Any of them may return null.
            module.getDetailTokenPaymentMethod = getDetailTokenPaymentMethod
            module.getSelectedPaymentProvider = getSelectedPaymentProvider
            module.getStoredPaymentMethod = getStoredPaymentMethod
            module.getOnSitePaymentMethod = getOnSitePaymentMethod
            // Suspends, and may return null as well as a PNullableResult.
            module.getPublicKey = getPublicKey
            // The module passes the session expiry time as the Int argument.
            module.getMastercardSessionId = getMastercardSessionId
            module.getMasterCardGooglePayCardSetup = getMasterCardGooglePayCardSetup
            module.getMasterCardApplePayCardSetup = getMasterCardApplePayCardSetup
            // Assigned directly rather than wrapped in a provider, unlike the fields above.
            module.platformConfiguration = kmpPlatformConfiguration
        }

        mop.install(OrderImplementation.Module) { module ->
            module.dealsRepository = {
                dealsRepository
            }
            module.accountRepository = {
                accountRepository
            }
            module.geolocationRepository = {
                geolocationRepository
            }
            module.mopApiConfig = {
                mopApiConfig
            }
            // The user's time format serves as the order module's dateFormat.
            module.dateFormat = {
                userTimeFormat
            }
        }

        // Delivery shares the same remoteStringRepository instance as the restaurant catalog.
        mop.install(DeliveryImplementation.Module) { module ->
            module.remoteStringRepository = {
                remoteStringRepository
            }
        }
    }
}
