// Koin's inline DSL helpers use internal members (root scope qualifier, eager creation); they are called directly here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import app.gmal.mop.GmalMopApplicationInterface
import app.gmal.mop.koin.MopApiConfig
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.order.Payment
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalog
import app.gmal.mop.mcd.restaurantcatalog.states.MutableRestaurantCatalogStateHolder
import app.gmal.mop.mcd.restaurantcatalog.states.RestaurantCatalogStateHolder
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import com.ralnotra.lib.location.LocationHandler
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.utils.AuthorizationTokenProvider
import com.ralnotra.lib.networking.utils.dif.DifSigningProvider
import com.ralnotra.lib.networking.utils.ds.DsTokenProvider
import com.ralnotra.lib.networking.utils.networkhelper.PlatformNetworkHelper
import com.ralnotra.lib.networking.utils.plexure.PlatformPlexureDeviceInfo
import com.ralnotra.lib.networking.utils.plexure.PlexureTokenProvider
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatter
import com.ralnotra.lib.stringutils.currency.OptionsCurrencyFormatter
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberLocalFormatter
import com.ralnotra.lib.stringutils.time.LocalDateFormatter
import com.ralnotra.lib.stringutils.time.LocalDateParser
import com.ralnotra.lib.stringutils.time.LocalTimeFormatter
import com.ralnotra.presentation.c3deals.C3DealsState
import com.ralnotra.presentation.c3dealsList.C3DealsListState
import com.ralnotra.presentation.c3dealsfulfillmentselection.C3DealsFulfillmentSelectionState
import com.ralnotra.presentation.c3moremenu.ulits.MoreHelper
import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsMopNavigation
import com.ralnotra.presentation.dealsredemption.utils.DealsRedemptionNavigationHelper
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.error.utils.ErrorMessageBuilder
import com.ralnotra.presentation.navigation.utils.NotificationParser
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageViewModel
import com.ralnotra.presentation.orderwall.OrderWallViewModel
import com.ralnotra.presentation.packagingselection.PackagingSelectionViewModel
import com.ralnotra.presentation.packagingsummary.PackagingSummaryViewModel
import com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodViewModel
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceFieldEditedValidator
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceFormSubmitValidator
import com.ralnotra.presentation.paymentsinvoicemethod.utils.InvoiceInputFieldHelper
import com.ralnotra.presentation.paymentsinvoicemethod.utils.validation.Validation
import com.ralnotra.presentation.privacyanddata.utils.PrivacyAndDataConsentsBuilder
import com.ralnotra.presentation.reportanissue.utils.MailtoTextBuilder
import com.ralnotra.repository.account.utils.PlatformPushTokenHandler
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.DeviceIdRepository
import com.ralnotra.repository.authentication.datasources.DeviceIdDataSource
import com.ralnotra.repository.authentication.datasources.RemoteConfigDataSource
import com.ralnotra.repository.authentication.datasources.c3.C3MfaStorageDataSource
import com.ralnotra.repository.authentication.datasources.ds.DsApiDataSource
import com.ralnotra.repository.authentication.datasources.ds.DsTokenStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureApiDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureConsumerStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureDeviceStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureMfaStorageDataSource
import com.ralnotra.repository.authentication.utils.MutablePlexureTokenStateHolders
import com.ralnotra.repository.authentication.utils.PlexureTokenResponseDecoder
import com.ralnotra.repository.authentication.utils.TokenBundleValidator
import com.ralnotra.repository.authentication.utils.c3.C3CodeVerifierBuilder
import com.ralnotra.repository.dif.DifRepository
import com.ralnotra.repository.dif.datasources.PlayIntegrityDataSource
import com.ralnotra.repository.initialization.datasources.SecurityCheckDataSource
import com.ralnotra.repository.initialization.utils.DeviceStorageHelper
import com.ralnotra.repository.initialization.utils.GoogleAdvertIdAcceptedHandler
import com.ralnotra.repository.market.datasources.TextDirectionDataSource
import com.ralnotra.repository.remotestring.datasources.BundledStringDataSource
import com.ralnotra.repository.service.datasources.ServiceAppStoreDataSource
import com.ralnotra.repository.service.datasources.ServiceRemoteConfigPlatformKeys
import com.ralnotra.repository.service.utils.VersionComparisonHelper
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry

/**
 * Bodies of the app's Koin modules and of the C3 error-state mappers, selected by index.
 */
public class KoinModuleDispatcher(
  @JvmField
  public val `$handlerIndex`: Int,
) : Function1<Any?, Any?> {
  /**
   * Runs the body chosen by `$handlerIndex` against `context` and returns that body's result.
   * Indices 9, 10 and 12 expect a CommonErrorState and return a GenericError state that wraps it.
   * Every other index expects a Koin Module, registers definitions into it and returns Unit. A
   * context of the wrong type throws ClassCastException at the first cast, before anything is
   * registered. Because the class implements Function1, one instance per index can be passed
   * wherever a one-argument lambda is expected, either as a module body or as an error mapper.
   */
  public override fun invoke(context: Any?): Any? {
    // Dispatch is by exact match on 0 to 28. Any other value, negative or 29 and above, falls into
    // the else branch, which registers ErrorMessageBuilder. For example, index 5 registers the
    // five payments-invoice definitions, while index 40 registers only ErrorMessageBuilder.
    return when (`$handlerIndex`) {
      0 -> {
        // This cast is the only check on context. Passing a CommonErrorState here fails with
        // ClassCastException.
        val module = context as Module
        val orderProductListPageModule = com.ralnotra.presentation.orderproductlistpage.orderProductListPageModule
        // ViewModelDefinitions(19) is the definition lambda that Koin calls each time an
        // OrderProductListPageViewModel is requested. The number selects which body that lambda
        // runs.
        val definition = ViewModelDefinitions(19)
        // The BeanDefinition binds OrderProductListPageViewModel in the root scope with no
        // qualifier and an empty secondary-type list. It can therefore be resolved from any scope,
        // but only by its exact class. Kind.Factory means each get builds a new instance, so two
        // resolutions never share one view model.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, OrderProductListPageViewModel::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        // KoinDefinition pairs the module with the instance factory just registered, which is the
        // value Koin's definition DSL returns for each declaration.
        KoinDefinition(module, factory)
        Unit
      }
      1 -> {
        val module = context as Module
        val orderWallModule = com.ralnotra.presentation.orderwall.orderWallModule
        val definition = ViewModelDefinitions(20)
        // Same shape as index 0: one root-scope factory, here for OrderWallViewModel, built afresh
        // on every request and matched only by its exact class.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, OrderWallViewModel::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        Unit
      }
      2 -> {
        val module = context as Module
        val packagingSelectionModule = com.ralnotra.presentation.packagingselection.packagingSelectionModule
        val definition = ViewModelDefinitions(25)
        // PackagingSelectionViewModel is a factory, so each resolution runs
        // ViewModelDefinitions(25) again and gets an independent instance.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PackagingSelectionViewModel::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        Unit
      }
      3 -> {
        val module = context as Module
        val packagingSummaryModule = com.ralnotra.presentation.packagingsummary.packagingSummaryModule
        val definition = ViewModelDefinitions(26)
        // PackagingSummaryViewModel follows the same single-factory pattern, with its definition
        // lambda selected by 26.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PackagingSummaryViewModel::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        Unit
      }
      4 -> {
        val module = context as Module
        val partnerInformationModule = com.ralnotra.presentation.partnerinformation.partnerInformationModule
        val definition = ViewModelDefinitions(27)
        // PartnerInformationViewModel is registered unqualified. A second unqualified definition
        // of the same class elsewhere would compete for the same key.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PartnerInformationViewModel::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        Unit
      }
      5 -> {
        val module = context as Module
        val paymentsInvoiceMethodModule = com.ralnotra.presentation.paymentsinvoicemethod.paymentsInvoiceMethodModule
        val definition = ViewModelDefinitions(28)
        // This block registers five factories into one module, each with its own definition
        // lambda. Koin looks up a definition's dependencies only when an instance is created, so
        // one of these may depend on another registered later in the block.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, Validation::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        val definition1 = StorageDefinitions(29)
        // InvoiceInputFieldHelper is bound by its exact class only. Because the secondary-type
        // list is empty, a lookup by an interface it implements will not find this definition.
        val factory1 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, InvoiceInputFieldHelper::class, null, definition1, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory1)
        val definition2 = StateHolderDefinitions(12)
        // InvoiceFormSubmitValidator is a factory, so a validator built for one form submission is
        // not reused by the next lookup.
        val factory2 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, InvoiceFormSubmitValidator::class, null, definition2, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory2)
        val definition3 = ValidatorDefinitions(20)
        // InvoiceFieldEditedValidator gets its own definition, separate from the submit validator
        // above, so the two can be resolved independently.
        val factory3 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, InvoiceFieldEditedValidator::class, null, definition3, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory3)
        val definition4 = PaymentDefinitions(16)
        // The view model is registered last in this block. Its definition runs only when it is
        // requested, so the validators and helper above are already registered by then.
        val factory4 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PaymentsInvoiceMethodViewModel::class, null, definition4, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory4)
        Unit
      }
      6 -> {
        val module = context as Module
        val locationModule = com.ralnotra.lib.location.locationModule
        val definition = LocationDefinitions(27)
        // LocationHandler is a root-scope factory: each resolution yields a new handler built by
        // LocationDefinitions(27).
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, LocationHandler::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        Unit
      }
      7 -> {
        val module = context as Module
        val mopRestaurantModule = app.gmal.mop.mcd.restaurantcatalog.koin.mopRestaurantModule
        val definition = TokenDefinitions(20)
        // MutableRestaurantCatalogStateHolder is registered as Kind.Singleton. Every resolution
        // within one Koin instance therefore receives the same object, and state written through
        // it is seen by every other holder of that reference.
        val factory = KoinRegistration.registerSingle(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, MutableRestaurantCatalogStateHolder::class, null, definition, Kind.Singleton, emptyList()),
          module,
        )
        // Singletons are created lazily on first get unless the module was declared with
        // createdAtStart. In that case the instance factory is queued among the module's eager
        // instances, so Koin builds it during startup. Factory-kind entries never take this step,
        // because they have no single instance to prebuild.
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(factory)
        }
        KoinDefinition(module, factory)
        val definition1 = StateHolderDefinitions(3)
        // RestaurantCatalogStateHolder gets its own singleton definition. Neither definition lists
        // secondary types, so a request for RestaurantCatalogStateHolder is served by
        // StateHolderDefinitions(3), not by the mutable holder's definition above.
        val factory1 = KoinRegistration.registerSingle(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, RestaurantCatalogStateHolder::class, null, definition1, Kind.Singleton, emptyList()),
          module,
        )
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(factory1)
        }
        KoinDefinition(module, factory1)
        Unit
      }
      8 -> {
        val module = context as Module
        val repositoryModule = com.ralnotra.repository.authentication.repositoryModule
        // includes() adds the given module as a child of this one. When the parent is loaded, Koin
        // flattens the included modules, so their definitions become available alongside the ones
        // registered below.
        module.includes(com.ralnotra.repository.authentication.authenticationRepositoryPlatformInjection)
        module.includes(com.ralnotra.repository.authentication.repositoryModule)
        val definition = ViewModelDefinitions(6)
        // AuthenticationRepository is the only singleton in this block; everything else here is a
        // factory. Only the repository instance is therefore reused across lookups.
        val factory = KoinRegistration.registerSingle(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthenticationRepository::class, null, definition, Kind.Singleton, emptyList()),
          module,
        )
        // The repository is queued for eager creation only when this module's createdAtStart flag
        // is set. Otherwise it is built on its first lookup.
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(factory)
        }
        KoinDefinition(module, factory)
        val definition1 = DataSourceDefinitions(15)
        // DsApiDataSource is a factory: each lookup runs DataSourceDefinitions(15) and returns a
        // fresh data source.
        val factory1 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, DsApiDataSource::class, null, definition1, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory1)
        val definition2 = DataSourceDefinitions(27)
        // DsTokenStorageDataSource is registered separately from the API data source, so each can
        // be resolved on its own.
        val factory2 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, DsTokenStorageDataSource::class, null, definition2, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory2)
        val definition3 = TokenDefinitions(9)
        // DsTokenProvider is resolved by exact class in the root scope. Callers must request
        // DsTokenProvider itself, not a supertype.
        val factory3 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, DsTokenProvider::class, null, definition3, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory3)
        val definition4 = TokenDefinitions(21)
        // PlexureApiDataSource is built by TokenDefinitions(21) on every lookup.
        val factory4 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PlexureApiDataSource::class, null, definition4, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory4)
        val definition5 = PlexureDefinitions(0)
        // PlexureTokenProvider is registered here, unqualified, with PlexureDefinitions(0).
        val factory5 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PlexureTokenProvider::class, null, definition5, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory5)
        val definition6 = PlexureDefinitions(29)
        // PlexureTokenResponseDecoder is a factory, so each consumer gets its own decoder
        // instance.
        val factory6 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PlexureTokenResponseDecoder::class, null, definition6, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory6)
        val definition7 = StorageDefinitions(3)
        // PlexureDeviceStorageDataSource is the first of three storage data sources for the same
        // service. Each is bound under its own class, so they do not collide.
        val factory7 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PlexureDeviceStorageDataSource::class, null, definition7, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory7)
        val definition8 = StorageDefinitions(8)
        // PlexureConsumerStorageDataSource is built by StorageDefinitions(8) whenever it is
        // requested.
        val factory8 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PlexureConsumerStorageDataSource::class, null, definition8, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory8)
        val definition9 = StorageDefinitions(12)
        // PlexureMfaStorageDataSource is a factory. Any state it keeps lives in the instance
        // returned to that caller only.
        val factory9 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PlexureMfaStorageDataSource::class, null, definition9, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory9)
        val definition10 = TokenProviderDefinitions(27)
        val factory10 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PlexureTokenProvider::class, null, definition10, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory10)
        val definition11 = ConfigDefinitions(4)
        // TokenBundleValidator is registered as a factory built by ConfigDefinitions(4).
        val factory11 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, TokenBundleValidator::class, null, definition11, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory11)
        val definition12 = ConfigDefinitions(19)
        // RemoteConfigDataSource is bound unqualified in the root scope, so any unqualified get of
        // that type in the loaded graph resolves here.
        val factory12 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, RemoteConfigDataSource::class, null, definition12, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory12)
        val definition13 = AuthorizationDefinitions(4)
        // AuthorizationTokenProvider is built by AuthorizationDefinitions(4) for each lookup.
        val factory13 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthorizationTokenProvider::class, null, definition13, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory13)
        val definition14 = AuthorizationDefinitions(19)
        // MutablePlexureTokenStateHolders is registered as a factory, so each lookup yields a
        // separate holder object rather than one shared instance.
        val factory14 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, MutablePlexureTokenStateHolders::class, null, definition14, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory14)
        val definition15 = DataSourceDefinitions(2)
        // C3MfaStorageDataSource is the last factory of this block, built by
        // DataSourceDefinitions(15)'s sibling lambda at index 2.
        val factory15 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, C3MfaStorageDataSource::class, null, definition15, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory15)
        Unit
      }
      9 -> {
        // This is an error-mapper branch: context must be a CommonErrorState, not a Module.
        val errorState = context as CommonErrorState
        val c3DealsFulfillmentSelectionModule = com.ralnotra.presentation.c3dealsfulfillmentselection.c3DealsFulfillmentSelectionModule
        // The given error state is wrapped in the fulfillment-selection GenericError. The new
        // state object, not Unit, is what invoke returns.
        C3DealsFulfillmentSelectionState.GenericError("", errorState)
      }
      10 -> {
        // A Module passed to this index fails here with ClassCastException.
        val errorState = context as CommonErrorState
        val c3DealsListModule = com.ralnotra.presentation.c3dealsList.c3DealsListModule
        // Only errorState is passed by name; the GenericError's other parameters keep their
        // declared defaults.
        C3DealsListState.GenericError(errorState = errorState)
      }
      11 -> {
        val module = context as Module
        val mcmModule = app.gmal.mop.koin.mcmModule
        // The three module groups are included before any definition is registered. Their
        // definitions load together with this module's own.
        module.includes(app.gmal.mop.koin.mopPlatformModules)
        module.includes(app.gmal.mop.mcd.wallet.koin.mopWalletModules)
        module.includes(app.gmal.mop.mcd.restaurantcatalog.koin.mopRestaurantModules)
        val definition = MopConfigDefinitions(27)
        // MopApiConfig is a factory, so each lookup gets a config object built anew by
        // MopConfigDefinitions(27).
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, MopApiConfig::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        val definition1 = StateStoreDefinitions(12)
        // registerAndQualify receives the module, the registered NetworkRemoteConfigDataSource
        // factory and the key string. Its return value becomes the qualifier of the StateStore
        // singleton below, so StateStore must be requested with that same qualifier; an
        // unqualified get of StateStore does not match it.
        val qualifier = KoinRegistration.registerAndQualify(
          module,
          KoinRegistration.registerFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, NetworkRemoteConfigDataSource::class, null, definition1, Kind.Factory, emptyList()),
            module,
          ),
          "KoinNames.StateHolder.SharedStateStore",
        )
        val definition2 = StateStoreDefinitions(25)
        // StateStore is a singleton under that qualifier: one instance per Koin application,
        // shared by every consumer that asks with the qualifier.
        val factory2 = KoinRegistration.registerSingle(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, StateStore::class, qualifier, definition2, Kind.Singleton, emptyList()),
          module,
        )
        // Eager creation here depends only on the module's createdAtStart flag, not on the
        // qualifier.
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(factory2)
        }
        KoinDefinition(module, factory2)
        // named() builds a string qualifier. State is bound under it, so lookups must pass exactly
        // named("KoinNames.StateHolder.SharedState"); any other spelling is a different key and
        // finds nothing.
        val qualifier1 = named("KoinNames.StateHolder.SharedState")
        val definition3 = PlatformDefinitions(5)
        val factory3 = KoinRegistration.registerSingle(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, State::class, qualifier1, definition3, Kind.Singleton, emptyList()),
          module,
        )
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(factory3)
        }
        KoinDefinition(module, factory3)
        val definition4 = ViewModelDefinitions(10)
        // GmalMopApplicationInterface is a singleton, so its instance is built once and then
        // shared.
        val factory4 = KoinRegistration.registerSingle(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, GmalMopApplicationInterface::class, null, definition4, Kind.Singleton, emptyList()),
          module,
        )
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(factory4)
        }
        KoinDefinition(module, factory4)
        val definition5 = LocationDefinitions(29)
        // RestaurantCatalog and the three definitions after it are factories. Each lookup builds a
        // new object, and none of them is eligible for creation at start.
        val factory5 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, RestaurantCatalog::class, null, definition5, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory5)
        val definition6 = ConfigDefinitions(16)
        // Order is built by ConfigDefinitions(16) on every resolution.
        val factory6 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, Order::class, null, definition6, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory6)
        val definition7 = AuthorizationDefinitions(1)
        // Delivery and Payment both draw their definition lambdas from AuthorizationDefinitions,
        // with indices 1 and 16.
        val factory7 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, Delivery::class, null, definition7, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory7)
        val definition8 = AuthorizationDefinitions(16)
        val factory8 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, Payment::class, null, definition8, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory8)
        Unit
      }
      12 -> {
        // As with indices 9 and 10, this branch maps an error state and does not touch any module.
        val errorState = context as CommonErrorState
        val c3DealsModule = com.ralnotra.presentation.c3deals.c3DealsModule
        // The error state goes in the second position, and the first and third parameters are
        // passed as null.
        C3DealsState.GenericError(null, errorState, null)
      }
      13 -> {
        val module = context as Module
        val koinPlatformModule = com.ralnotra.repository.dif.koin.koinPlatformModule
        // Index 13 registers three singletons. Each is queued for eager creation when the module's
        // createdAtStart flag is set.
        val definition = PlatformDefinitions(6)
        val factory = KoinRegistration.registerSingle(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PlayIntegrityDataSource::class, null, definition, Kind.Singleton, emptyList()),
          module,
        )
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(factory)
        }
        KoinDefinition(module, factory)
        val definition1 = PlatformDefinitions(7)
        // DifSigningProvider is a shared singleton, built once and reused by every consumer.
        val factory1 = KoinRegistration.registerSingle(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, DifSigningProvider::class, null, definition1, Kind.Singleton, emptyList()),
          module,
        )
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(factory1)
        }
        KoinDefinition(module, factory1)
        val definition2 = PlatformDefinitions(8)
        // DifRepository is also a singleton, so it holds one instance for the whole Koin
        // application.
        val factory2 = KoinRegistration.registerSingle(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, DifRepository::class, null, definition2, Kind.Singleton, emptyList()),
          module,
        )
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(factory2)
        }
        KoinDefinition(module, factory2)
        Unit
      }
      14 -> {
        val module = context as Module
        val platformModule = com.ralnotra.presentation.navigation.koin.platformModule
        val definition = PlatformDefinitions(9)
        // NotificationParser is a factory, so each lookup gets its own parser.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, NotificationParser::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        Unit
      }
      15 -> {
        val module = context as Module
        val privacyModule = com.ralnotra.presentation.privacyanddata.privacyModule
        val definition = PlatformDefinitions(10)
        // PrivacyAndDataConsentsBuilder is built anew on each request, so consent lists built for
        // one caller are not reused by another.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PrivacyAndDataConsentsBuilder::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        Unit
      }
      16 -> {
        val module = context as Module
        val reportAnIssuePlatformModule = com.ralnotra.presentation.reportanissue.reportAnIssuePlatformModule
        val definition = PlatformDefinitions(11)
        // MailtoTextBuilder is registered as a factory built by PlatformDefinitions(11).
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, MailtoTextBuilder::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        Unit
      }
      17 -> {
        val module = context as Module
        val platformModule = com.ralnotra.repository.account.platformModule
        val definition = PlatformDefinitions(12)
        // PlatformPushTokenHandler is bound by exact class in the root scope.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PlatformPushTokenHandler::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        Unit
      }
      18 -> {
        val module = context as Module
        val platformModule = com.ralnotra.repository.authentication.platformModule
        val definition = PlatformDefinitions(13)
        // DeviceIdDataSource is a factory, while DeviceIdRepository below is a singleton. Only the
        // repository is shared; each data-source lookup returns a new object.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceIdDataSource::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        val definition1 = PlatformHelperDefinitions(0)
        val factory1 = KoinRegistration.registerSingle(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceIdRepository::class, null, definition1, Kind.Singleton, emptyList()),
          module,
        )
        // Only the singleton gets the createdAtStart check. The factories on either side of it are
        // always created lazily.
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(factory1)
        }
        KoinDefinition(module, factory1)
        val definition2 = PlatformHelperDefinitions(4)
        // C3CodeVerifierBuilder is a factory, so each caller receives a separate builder.
        val factory2 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, C3CodeVerifierBuilder::class, null, definition2, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory2)
        Unit
      }
      19 -> {
        val module = context as Module
        val platformModule = com.ralnotra.repository.initialization.platformModule
        val definition = PlatformDefinitions(14)
        // Index 19 registers three factories and no singletons, so nothing here is created at
        // start.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, SecurityCheckDataSource::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        val definition1 = PlatformHelperDefinitions(1)
        // GoogleAdvertIdAcceptedHandler is built by PlatformHelperDefinitions(1) whenever
        // requested.
        val factory1 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, GoogleAdvertIdAcceptedHandler::class, null, definition1, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory1)
        val definition2 = PlatformHelperDefinitions(5)
        // DeviceStorageHelper is a factory, so each lookup returns a new helper.
        val factory2 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceStorageHelper::class, null, definition2, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory2)
        Unit
      }
      20 -> {
        val module = context as Module
        val platformKoinModule = com.ralnotra.repository.market.platformKoinModule
        val definition = PlatformDefinitions(15)
        // TextDirectionDataSource is the only definition registered by index 20.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, TextDirectionDataSource::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        Unit
      }
      21 -> {
        val module = context as Module
        val bundledStringDataSourceModule = com.ralnotra.repository.remotestring.koin.bundledStringDataSourceModule
        val definition = PlatformDefinitions(16)
        // BundledStringDataSource is a singleton. Its one instance is shared, and it is built at
        // startup if the module is marked createdAtStart.
        val factory = KoinRegistration.registerSingle(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, BundledStringDataSource::class, null, definition, Kind.Singleton, emptyList()),
          module,
        )
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(factory)
        }
        KoinDefinition(module, factory)
        Unit
      }
      22 -> {
        val module = context as Module
        val platformModule = com.ralnotra.repository.service.platformModule
        val definition = PlatformDefinitions(17)
        // ServiceRemoteConfigPlatformKeys and the two definitions after it are factories under
        // their exact classes.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, ServiceRemoteConfigPlatformKeys::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        val definition1 = PlatformHelperDefinitions(2)
        val factory1 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, ServiceAppStoreDataSource::class, null, definition1, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory1)
        val definition2 = PlatformHelperDefinitions(6)
        // VersionComparisonHelper is built fresh for each caller by PlatformHelperDefinitions(6).
        val factory2 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, VersionComparisonHelper::class, null, definition2, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory2)
        Unit
      }
      23 -> {
        val module = context as Module
        val platformNetworkLibModule = com.ralnotra.lib.networking.koin.platformNetworkLibModule
        val definition = PlatformDefinitions(18)
        // PlatformPlexureDeviceInfo and PlatformNetworkHelper are both factories; neither instance
        // is kept between lookups.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PlatformPlexureDeviceInfo::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        val definition1 = PlatformDefinitions(28)
        val factory1 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PlatformNetworkHelper::class, null, definition1, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory1)
        Unit
      }
      24 -> {
        val module = context as Module
        val permissionModule = com.ralnotra.lib.permissions.permissionModule
        val definition = PlatformDefinitions(19)
        // PermissionHandler is a root-scope factory, the only definition registered by index 24.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PermissionHandler::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        Unit
      }
      25 -> {
        val module = context as Module
        val stringFormatterPlatformModule = com.ralnotra.lib.stringutils.stringFormatterPlatformModule
        val definition = PlatformDefinitions(20)
        // Index 25 registers six date, time, currency and phone formatting definitions, all
        // factories. Each lookup builds a new formatter or parser.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, LocalDateFormatter::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        val definition1 = PlatformDefinitions(29)
        val factory1 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, LocalTimeFormatter::class, null, definition1, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory1)
        val definition2 = PlatformHelperDefinitions(7)
        val factory2 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, LocalDateParser::class, null, definition2, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory2)
        val definition3 = PlatformHelperDefinitions(8)
        // DefaultCurrencyFormatter and OptionsCurrencyFormatter are separate classes with separate
        // definitions, so requesting one never yields the other.
        val factory3 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, DefaultCurrencyFormatter::class, null, definition3, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory3)
        val definition4 = PlatformHelperDefinitions(9)
        val factory4 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, OptionsCurrencyFormatter::class, null, definition4, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory4)
        val definition5 = PlatformHelperDefinitions(10)
        val factory5 = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, PhoneNumberLocalFormatter::class, null, definition5, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory5)
        Unit
      }
      26 -> {
        val module = context as Module
        val morePlatformModule = com.ralnotra.presentation.c3moremenu.morePlatformModule
        val definition = PlatformDefinitions(21)
        // MoreHelper is built by PlatformDefinitions(21) per request.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, MoreHelper::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        Unit
      }
      27 -> {
        val module = context as Module
        val platformModule = com.ralnotra.presentation.dealsdetails.platformModule
        val definition = PlatformDefinitions(22)
        // DealsDetailsMopNavigation is a factory bound in the root scope.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, DealsDetailsMopNavigation::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        Unit
      }
      28 -> {
        val module = context as Module
        val platformModule = com.ralnotra.presentation.dealsredemption.platformModule
        val definition = PlatformDefinitions(23)
        // DealsRedemptionNavigationHelper is built anew each time it is resolved.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, DealsRedemptionNavigationHelper::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        Unit
      }
      else -> {
        // This branch handles index 29 and every index the cases above do not match, so an
        // unexpected index silently registers ErrorMessageBuilder instead of failing.
        val module = context as Module
        val errorPlatformModule = com.ralnotra.presentation.error.errorPlatformModule
        val definition = PlatformDefinitions(24)
        // ErrorMessageBuilder is a factory built by PlatformDefinitions(24), and a new builder is
        // returned for each lookup.
        val factory = KoinRegistration.registerFactory(
          BeanDefinition(ScopeRegistry.rootScopeQualifier, ErrorMessageBuilder::class, null, definition, Kind.Factory, emptyList()),
          module,
        )
        KoinDefinition(module, factory)
        Unit
      }
    }
  }
}
