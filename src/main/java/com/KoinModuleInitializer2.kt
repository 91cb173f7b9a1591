/*
 * Fills a Koin Module with a group of definitions picked by an integer. Indexes 0 to 28 each have
 * a branch, and every other value falls to the last one. Each branch builds BeanDefinition objects
 * in the root scope with no qualifier and no secondary types. It passes each one, with the module,
 * to createFactoryDefinition or createSingleDefinition according to its kind. Singletons are also
 * handed to prepareForCreationAtStart when the module's createdAtStart flag is set, and factories
 * never are. Branches 0, 2, 3 and 28 also include another module, and the Suppress annotation
 * lifts the visibility errors that would block these internal Koin members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import app.gmal.mop.analytics.order.v2.WalletEventBuilder
import app.gmal.mop.datasources.WalletRemoteConfigDataSource
import app.gmal.mop.mcd.wallet.Wallet
import app.gmal.mop.mcd.wallet.api.WalletApi
import app.gmal.mop.mcd.wallet.states.MutableWalletStateHolder
import app.gmal.mop.mcd.wallet.states.WalletStateHolder
import app.gmal.mop.mcd.wallet.utils.PaymentCardValidator
import com.ralnotra.dealsmypointshistory.DealsMyPointsHistoryViewModel
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.lib.sharedstorage.koin.sharedStoragePlatformInjection
import com.ralnotra.lib.sharedstorage.providers.StorageProvider
import com.ralnotra.lib.stringutils.datasources.CurrencyFormatterRemoteConfigDataSource
import com.ralnotra.lib.stringutils.datasources.DateFormatterRemoteConfigDataSource
import com.ralnotra.lib.stringutils.datasources.EnergyFormatterRemoteConfigDataSource
import com.ralnotra.lib.stringutils.energy.EnergyFormatter
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatter
import com.ralnotra.lib.stringutils.stringFormatterPlatformInjection
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.lib.validation.password.InternalPasswordValidator
import com.ralnotra.presentation.account.AccountViewModel
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import com.ralnotra.presentation.accounttransfer.AccountTransferViewModel
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel
import com.ralnotra.presentation.advertisement.utils.ActionCardBuilder
import com.ralnotra.presentation.advertisement.utils.ActionCardValidator
import com.ralnotra.presentation.advertisement.utils.AdvertisementAnalyticsHelper
import com.ralnotra.presentation.c3addbirthday.C3AddBirthdayViewModel
import com.ralnotra.presentation.c3authhandler.C3AuthHandler
import com.ralnotra.presentation.c3consent.C3ConsentViewModel
import com.ralnotra.presentation.c3dealDetails.C3DealDetailsViewModel
import com.ralnotra.presentation.c3deals.C3DealsNoContentMessageBuilder
import com.ralnotra.presentation.c3deals.C3DealsViewModel
import com.ralnotra.presentation.c3deals.models.C3DealsListBuilder
import com.ralnotra.presentation.c3dealsList.C3DealsListViewModel
import com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListViewModel
import com.ralnotra.presentation.c3dealsfulfillmentselection.C3DealsFulfillmentSelectionViewModel
import com.ralnotra.presentation.c3dealspointshistory.C3DealsPointsHistoryViewModel
import com.ralnotra.presentation.c3deleteaccount.C3DeleteAccountViewModel
import com.ralnotra.presentation.c3editname.C3EditNameViewModel
import com.ralnotra.presentation.c3home.C3HomeViewModel
import com.ralnotra.presentation.c3login.C3LoginViewModel
import com.ralnotra.presentation.c3menuselector.C3MenuSelectorViewModel
import com.ralnotra.presentation.c3menuselector.util.MenuSectionDisplayBuilder
import com.ralnotra.presentation.c3mfa.C3MfaViewModel
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeViewModel
import com.ralnotra.presentation.c3moremenu.C3MoreMenuViewModel
import com.ralnotra.presentation.c3moremenu.morePlatformInjection
import com.ralnotra.presentation.c3order.utils.FulfillmentTrackerBuilder
import com.ralnotra.repository.service.ServiceRepository
import com.ralnotra.repository.service.datasources.ServiceRemoteConfigDataSource
import com.ralnotra.repository.service.datasources.ServiceSharedStorageDataSource
import com.ralnotra.repository.service.datasources.UserReviewRemoteConfigDataSource
import com.ralnotra.repository.service.platformModule
import com.ralnotra.repository.smartwebview.SmartWebViewRepository
import com.ralnotra.repository.smartwebview.datasources.SmartWebViewRemoteConfigDataSource
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Module body builder: registers the Koin definitions of the feature module selected by [moduleIndex].
 */
class KoinModuleInitializer2(private val moduleIndex: Int) : (Module) -> Unit {
    /**
     * Takes the module being filled and returns nothing. The class is a (Module) -> Unit, and
     * Kotlin lets a function value with a receiver and one without stand in for each other. So an
     * instance can be used wherever Koin expects a Module.() -> Unit module body. Inside every
     * module.run block, this and module are the same Module, so this._createdAtStart reads the
     * flag of the module that receives the definitions.
     */
    override fun invoke(module: Module) {
        // moduleIndex is read only here. Values 0 through 28 each match one branch, and negative
        // values and values above 28 all reach else. For example, KoinModuleInitializer2(4)
        // defines only InternalPasswordValidator, while KoinModuleInitializer2(29) and
        // KoinModuleInitializer2(-1) both define only FulfillmentTrackerBuilder. Every call builds
        // fresh BeanDefinition and callback objects, so running one index against two modules
        // gives each module its own set.
        when (moduleIndex) {
            // Branch 0 covers the service area. A first run block defines three factory data
            // sources, a second defines the ServiceRepository singleton, and platformModule is
            // included last. The two run blocks only separate the local names; both act on the
            // same module.
            0 -> {
                module.run {
                    // def becomes the BeanDefinition's definition, the callback Koin runs with the
                    // resolving scope and any parameters whenever it must produce an instance. For
                    // a factory that happens on every resolution; for a singleton only on the
                    // first.
                    val def = KoinDefinitionDispatcher(23)
                    // rootScopeQualifier ties the definition to the root scope, so it can be
                    // resolved from the Koin container itself and is not limited to a named scope.
                    val rqf = ScopeRegistry.rootScopeQualifier
                    // This Factory kind is reused by all three BeanDefinitions in the block.
                    // ServiceSharedStorageDataSource, ServiceRemoteConfigDataSource and
                    // UserReviewRemoteConfigDataSource are therefore all rebuilt on each request,
                    // and changing this one value changes the lifetime of all three.
                    val kind = Kind.Factory
                    // An empty secondary list binds no extra types. A lookup by an interface or
                    // supertype of ServiceSharedStorageDataSource does not reach this definition;
                    // only a lookup by the class itself does.
                    val secondaries = emptyList<KClass<*>>()
                    // Arguments follow Koin's order: scope qualifier, primary type, qualifier,
                    // definition callback, kind, secondary types. The qualifier is null, so this
                    // is the unnamed definition of its class. Koin therefore indexes it by the
                    // class and the root scope alone.
                    val beanDef = BeanDefinition(
                        rqf,
                        ServiceSharedStorageDataSource::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    // The type argument names the same class as beanDef's primary type. The module
                    // itself is passed as the second argument, so the helper receives both the
                    // description and the module it belongs to.
                    val f = createFactoryDefinition<ServiceSharedStorageDataSource>(beanDef, this)
                    // KoinDefinition pairs the module with the object just created. It is the same
                    // pair that Koin's single and factory functions hand back for further options
                    // such as bind.
                    KoinDefinition(module, f)
                    val def2 = KoinDefinitionDispatcher6(23)
                    val rqf2 = ScopeRegistry.rootScopeQualifier
                    val secondaries2 = emptyList<KClass<*>>()
                    val beanDef2 =
                        BeanDefinition(
                            rqf2,
                            ServiceRemoteConfigDataSource::class,
                            null,
                            def2,
                            kind,
                            secondaries2
                        )
                    val f2 = createFactoryDefinition<ServiceRemoteConfigDataSource>(beanDef2, this)
                    KoinDefinition(module, f2)
                    // UserReviewRemoteConfigDataSource is the third factory and closes the first
                    // block. ServiceRepository in the next block is the only singleton of this
                    // branch.
                    val def3 = KoinDefinitionFactory2(9)
                    val rqf3 = ScopeRegistry.rootScopeQualifier
                    val secondaries3 = emptyList<KClass<*>>()
                    val beanDef3 =
                        BeanDefinition(
                            rqf3,
                            UserReviewRemoteConfigDataSource::class,
                            null,
                            def3,
                            kind,
                            secondaries3
                        )
                    val f3 = createFactoryDefinition<UserReviewRemoteConfigDataSource>(beanDef3, this)
                    KoinDefinition(module, f3)
                }
                // This is the second block of branch 0, with its own kind set to Singleton. One
                // ServiceRepository is kept per Koin container, and every resolver receives that
                // same object.
                module.run {
                    val def = KoinDefinitionDispatcher8(11)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Singleton
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        ServiceRepository::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    // createSingleDefinition yields the value that prepareForCreationAtStart
                    // accepts, which in Koin is a SingleInstanceFactory, so the result can be
                    // queued for eager creation.
                    val f = createSingleDefinition<ServiceRepository>(beanDef, this)
                    // _createdAtStart is the module-wide flag set when the module is declared with
                    // createdAtStart = true. If it is true, the singleton joins the module's eager
                    // instances and Koin builds it while the application starts. If it is false,
                    // the singleton is built on its first resolution. Example: with the flag set,
                    // ServiceRepository exists as soon as Koin has started, even if no code asks
                    // for it.
                    if (this._createdAtStart) {
                        this.prepareForCreationAtStart(f)
                    }
                    KoinDefinition(module, f)
                }
                // includes adds platformModule to this module's included modules, so loading this
                // module also loads platformModule's definitions. Here the include comes after the
                // local definitions, whereas branches 2, 3 and 28 call theirs first.
                module.includes(platformModule)
            }
            // Branch 1 defines SmartWebViewRepository and SmartWebViewRemoteConfigDataSource, both
            // factories through the shared kind, so neither keeps an instance between requests.
            // There is no singleton, so _createdAtStart is never consulted in this branch.
            1 -> {
                module.run {
                    val def = KoinDefinitionDispatcher(24)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        SmartWebViewRepository::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<SmartWebViewRepository>(beanDef, this)
                    KoinDefinition(module, f)
                    val def2 = KoinDefinitionDispatcher6(24)
                    val rqf2 = ScopeRegistry.rootScopeQualifier
                    val secondaries2 = emptyList<KClass<*>>()
                    val beanDef2 =
                        BeanDefinition(
                            rqf2,
                            SmartWebViewRemoteConfigDataSource::class,
                            null,
                            def2,
                            kind,
                            secondaries2
                        )
                    val f2 = createFactoryDefinition<SmartWebViewRemoteConfigDataSource>(beanDef2, this)
                    KoinDefinition(module, f2)
                }
            }
            // Branch 2 covers storage. sharedStoragePlatformInjection is included before any
            // definition, then StorageProvider and SharedStorage are defined as singletons.
            2 -> {
                module.includes(sharedStoragePlatformInjection)
                module.run {
                    val def = KoinDefinitionDispatcher2(10)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    // Both definitions in this branch share this Singleton kind, so
                    // StorageProvider and SharedStorage each keep exactly one instance per Koin
                    // container.
                    val kind = Kind.Singleton
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        StorageProvider::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createSingleDefinition<StorageProvider>(beanDef, this)
                    // With createdAtStart set, both singletons of this branch are queued:
                    // StorageProvider here and SharedStorage after it.
                    if (this._createdAtStart) {
                        this.prepareForCreationAtStart(f)
                    }
                    KoinDefinition(module, f)
                    val def2 = KoinDefinitionFactory(2)
                    val rqf2 = ScopeRegistry.rootScopeQualifier
                    val secondaries2 = emptyList<KClass<*>>()
                    val beanDef2 =
                        BeanDefinition(
                            rqf2,
                            SharedStorage::class,
                            null,
                            def2,
                            kind,
                            secondaries2
                        )
                    // SharedStorage goes through the same create-then-check sequence. Without the
                    // check it would stay lazy even in a module declared createdAtStart.
                    val f2 = createSingleDefinition<SharedStorage>(beanDef2, this)
                    if (this._createdAtStart) {
                        this.prepareForCreationAtStart(f2)
                    }
                    KoinDefinition(module, f2)
                }
            }
            // Branch 3 covers string formatting. stringFormatterPlatformInjection is included,
            // then six factories are defined: DateFormatterRemoteConfigDataSource,
            // LocalDateFormatterWithRC, CurrencyFormatterRemoteConfigDataSource,
            // EnergyFormatterRemoteConfigDataSource, EnergyFormatter and PhoneNumberFormatter.
            3 -> {
                module.includes(stringFormatterPlatformInjection)
                module.run {
                    val def = KoinDefinitionDispatcher2(11)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    // All six definitions reuse this Factory kind, so none is cached. Resolving
                    // EnergyFormatter twice yields two distinct objects, and nothing in this
                    // branch is queued at start.
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        DateFormatterRemoteConfigDataSource::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<DateFormatterRemoteConfigDataSource>(beanDef, this)
                    KoinDefinition(module, f)
                    // LocalDateFormatterWithRC is a separate class from
                    // DateFormatterRemoteConfigDataSource and has its own key; a request for one
                    // is never answered by the other.
                    val def2 = KoinDefinitionDispatcher5(25)
                    val rqf2 = ScopeRegistry.rootScopeQualifier
                    val secondaries2 = emptyList<KClass<*>>()
                    val beanDef2 =
                        BeanDefinition(
                            rqf2,
                            LocalDateFormatterWithRC::class,
                            null,
                            def2,
                            kind,
                            secondaries2
                        )
                    val f2 = createFactoryDefinition<LocalDateFormatterWithRC>(beanDef2, this)
                    KoinDefinition(module, f2)
                    val def3 = KoinDefinitionFactory2(11)
                    val rqf3 = ScopeRegistry.rootScopeQualifier
                    val secondaries3 = emptyList<KClass<*>>()
                    val beanDef3 =
                        BeanDefinition(
                            rqf3,
                            CurrencyFormatterRemoteConfigDataSource::class,
                            null,
                            def3,
                            kind,
                            secondaries3
                        )
                    val f3 = createFactoryDefinition<CurrencyFormatterRemoteConfigDataSource>(beanDef3, this)
                    KoinDefinition(module, f3)
                    // The energy pair is split across two definitions, this remote config data
                    // source and EnergyFormatter next, and each is resolved only by its own class.
                    val def4 = KoinDefinitionDispatcher8(14)
                    val rqf4 = ScopeRegistry.rootScopeQualifier
                    val secondaries4 = emptyList<KClass<*>>()
                    val beanDef4 =
                        BeanDefinition(
                            rqf4,
                            EnergyFormatterRemoteConfigDataSource::class,
                            null,
                            def4,
                            kind,
                            secondaries4
                        )
                    val f4 = createFactoryDefinition<EnergyFormatterRemoteConfigDataSource>(beanDef4, this)
                    KoinDefinition(module, f4)
                    val def5 = KoinDefinitionDispatcher9(5)
                    val rqf5 = ScopeRegistry.rootScopeQualifier
                    val secondaries5 = emptyList<KClass<*>>()
                    val beanDef5 =
                        BeanDefinition(
                            rqf5,
                            EnergyFormatter::class,
                            null,
                            def5,
                            kind,
                            secondaries5
                        )
                    val f5 = createFactoryDefinition<EnergyFormatter>(beanDef5, this)
                    KoinDefinition(module, f5)
                    // PhoneNumberFormatter is the sixth and last factory of branch 3, reachable
                    // only through its own class because its secondary list is empty.
                    val def6 = KoinDefinitionDispatcher9(23)
                    val rqf6 = ScopeRegistry.rootScopeQualifier
                    val secondaries6 = emptyList<KClass<*>>()
                    val beanDef6 =
                        BeanDefinition(
                            rqf6,
                            PhoneNumberFormatter::class,
                            null,
                            def6,
                            kind,
                            secondaries6
                        )
                    val f6 = createFactoryDefinition<PhoneNumberFormatter>(beanDef6, this)
                    KoinDefinition(module, f6)
                }
            }
            // Branch 4 holds one singleton, InternalPasswordValidator, and nothing else. With
            // createdAtStart set, it is the only object this branch builds at start.
            4 -> {
                module.run {
                    val def = KoinDefinitionDispatcher2(12)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Singleton
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        InternalPasswordValidator::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    // Because InternalPasswordValidator is a singleton, every class that resolves
                    // it shares one validator for the life of the Koin container.
                    val f = createSingleDefinition<InternalPasswordValidator>(beanDef, this)
                    if (this._createdAtStart) {
                        this.prepareForCreationAtStart(f)
                    }
                    KoinDefinition(module, f)
                }
            }
            // Branch 5 defines AccountViewModel as a factory, so two resolutions never share one
            // view model object.
            5 -> {
                module.run {
                    val def = KoinDefinitionDispatcher2(13)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        AccountViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<AccountViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            // Branch 6 defines AccountDetailsViewModel as a lone factory, with no include and no
            // eager step.
            6 -> {
                module.run {
                    val def = KoinDefinitionDispatcher2(14)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        AccountDetailsViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<AccountDetailsViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            // Branch 7 defines AccountTransferViewModel as a lone factory, built the same way as
            // in branches 5 and 6 but with a different class and callback.
            7 -> {
                module.run {
                    val def = KoinDefinitionDispatcher2(15)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        AccountTransferViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<AccountTransferViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            // Branch 8 covers the wallet and mixes two kinds. kind (Singleton) is used for
            // MutableWalletStateHolder, WalletStateHolder, WalletEventBuilder and Wallet. kind3
            // (Factory), introduced further down, is used for WalletApi,
            // WalletRemoteConfigDataSource and PaymentCardValidator. Each BeanDefinition names one
            // of the two, and each singleton is followed by the createdAtStart check.
            8 -> {
                module.run {
                    val def = KoinBeanLambdaOne(21)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Singleton
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        MutableWalletStateHolder::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createSingleDefinition<MutableWalletStateHolder>(beanDef, this)
                    // With the flag set, four objects of this branch are queued for start:
                    // MutableWalletStateHolder, WalletStateHolder, WalletEventBuilder and Wallet.
                    // The three factories are not queued.
                    if (this._createdAtStart) {
                        this.prepareForCreationAtStart(f)
                    }
                    KoinDefinition(module, f)
                    // WalletStateHolder has its own singleton definition, separate from
                    // MutableWalletStateHolder's. Both secondary lists are empty, so neither
                    // definition answers for the other's type. Whether the two lookups return one
                    // shared object is therefore decided by def2, not by these definitions.
                    val def2 = KoinDefinitionDispatcher6(27)
                    val rqf2 = ScopeRegistry.rootScopeQualifier
                    val secondaries2 = emptyList<KClass<*>>()
                    val beanDef2 =
                        BeanDefinition(
                            rqf2,
                            WalletStateHolder::class,
                            null,
                            def2,
                            kind,
                            secondaries2
                        )
                    val f2 = createSingleDefinition<WalletStateHolder>(beanDef2, this)
                    if (this._createdAtStart) {
                        this.prepareForCreationAtStart(f2)
                    }
                    KoinDefinition(module, f2)
                    val def3 = KoinDefinitionFactory2(14)
                    val rqf3 = ScopeRegistry.rootScopeQualifier
                    // kind3 first appears here. From this point each definition in the block names
                    // kind or kind3, and swapping the name in one BeanDefinition changes only that
                    // class's lifetime.
                    val kind3 = Kind.Factory
                    val secondaries3 = emptyList<KClass<*>>()
                    val beanDef3 =
                        BeanDefinition(
                            rqf3,
                            WalletApi::class,
                            null,
                            def3,
                            kind3,
                            secondaries3
                        )
                    // WalletApi is a factory, so each resolution runs def3 again and yields a new
                    // WalletApi.
                    val f3 = createFactoryDefinition<WalletApi>(beanDef3, this)
                    KoinDefinition(module, f3)
                    val def4 = KoinDefinitionFactory2(22)
                    val rqf4 = ScopeRegistry.rootScopeQualifier
                    val secondaries4 = emptyList<KClass<*>>()
                    val beanDef4 =
                        BeanDefinition(
                            rqf4,
                            WalletRemoteConfigDataSource::class,
                            null,
                            def4,
                            kind3,
                            secondaries4
                        )
                    // WalletRemoteConfigDataSource also uses kind3, so it is rebuilt on every
                    // request like WalletApi.
                    val f4 = createFactoryDefinition<WalletRemoteConfigDataSource>(beanDef4, this)
                    KoinDefinition(module, f4)
                    val def5 = KoinDefinitionDispatcher8(25)
                    val rqf5 = ScopeRegistry.rootScopeQualifier
                    val secondaries5 = emptyList<KClass<*>>()
                    val beanDef5 =
                        BeanDefinition(
                            rqf5,
                            WalletEventBuilder::class,
                            null,
                            def5,
                            kind,
                            secondaries5
                        )
                    // WalletEventBuilder goes back to kind. Unlike the factories around it, it is
                    // a singleton and passes through the createdAtStart check.
                    val f5 = createSingleDefinition<WalletEventBuilder>(beanDef5, this)
                    if (this._createdAtStart) {
                        this.prepareForCreationAtStart(f5)
                    }
                    KoinDefinition(module, f5)
                    val def6 = KoinDefinitionDispatcher9(18)
                    val rqf6 = ScopeRegistry.rootScopeQualifier
                    val secondaries6 = emptyList<KClass<*>>()
                    val beanDef6 =
                        BeanDefinition(
                            rqf6,
                            PaymentCardValidator::class,
                            null,
                            def6,
                            kind3,
                            secondaries6
                        )
                    // PaymentCardValidator is the third and last kind3 factory of the branch.
                    val f6 = createFactoryDefinition<PaymentCardValidator>(beanDef6, this)
                    KoinDefinition(module, f6)
                    val def7 = KoinDefinitionDispatcher10(4)
                    val rqf7 = ScopeRegistry.rootScopeQualifier
                    val secondaries7 = emptyList<KClass<*>>()
                    val beanDef7 =
                        BeanDefinition(
                            rqf7,
                            Wallet::class,
                            null,
                            def7,
                            kind,
                            secondaries7
                        )
                    // Wallet, the last definition of branch 8, is a singleton with a single shared
                    // instance per container, like the two state holders and the event builder.
                    val f7 = createSingleDefinition<Wallet>(beanDef7, this)
                    if (this._createdAtStart) {
                        this.prepareForCreationAtStart(f7)
                    }
                    KoinDefinition(module, f7)
                }
            }
            // Branch 9 defines AdditionalRegistrationViewModel as a factory.
            9 -> {
                module.run {
                    val def = KoinDefinitionDispatcher2(17)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        AdditionalRegistrationViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<AdditionalRegistrationViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            // Branch 10 covers advertisement helpers. AdvertisementAnalyticsHelper,
            // ActionCardBuilder and ActionCardValidator are all factories through the shared kind,
            // so each request gets a new object.
            10 -> {
                module.run {
                    val def = KoinDefinitionDispatcher2(23)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        AdvertisementAnalyticsHelper::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<AdvertisementAnalyticsHelper>(beanDef, this)
                    KoinDefinition(module, f)
                    val def2 = KoinDefinitionDispatcher6(25)
                    val rqf2 = ScopeRegistry.rootScopeQualifier
                    val secondaries2 = emptyList<KClass<*>>()
                    val beanDef2 =
                        BeanDefinition(
                            rqf2,
                            ActionCardBuilder::class,
                            null,
                            def2,
                            kind,
                            secondaries2
                        )
                    val f2 = createFactoryDefinition<ActionCardBuilder>(beanDef2, this)
                    KoinDefinition(module, f2)
                    val def3 = KoinDefinitionFactory2(12)
                    val rqf3 = ScopeRegistry.rootScopeQualifier
                    val secondaries3 = emptyList<KClass<*>>()
                    val beanDef3 =
                        BeanDefinition(
                            rqf3,
                            ActionCardValidator::class,
                            null,
                            def3,
                            kind,
                            secondaries3
                        )
                    val f3 = createFactoryDefinition<ActionCardValidator>(beanDef3, this)
                    KoinDefinition(module, f3)
                }
            }
            // Branch 11 defines C3AddBirthdayViewModel as a factory.
            11 -> {
                module.run {
                    val def = KoinDefinitionDispatcher2(24)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3AddBirthdayViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<C3AddBirthdayViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            // Branch 12 defines C3AuthHandler as a singleton. It is the only singleton in any
            // branch from 9 onward, else included, so it is the only object from those branches
            // that a createdAtStart module builds at start.
            12 -> {
                module.run {
                    val def = KoinDefinitionDispatcher2(25)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Singleton
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3AuthHandler::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    // Every resolver of C3AuthHandler receives the same object, so any state held
                    // in it is visible to all of them.
                    val f = createSingleDefinition<C3AuthHandler>(beanDef, this)
                    if (this._createdAtStart) {
                        this.prepareForCreationAtStart(f)
                    }
                    KoinDefinition(module, f)
                }
            }
            // Branch 13 defines C3ConsentViewModel as a factory.
            13 -> {
                module.run {
                    val def = KoinDefinitionDispatcher2(26)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3ConsentViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<C3ConsentViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            // Branch 14 defines C3DealDetailsViewModel as a factory.
            14 -> {
                module.run {
                    val def = KoinDefinitionDispatcher2(27)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3DealDetailsViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<C3DealDetailsViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            // Branch 15 covers deals. C3DealsNoContentMessageBuilder, C3DealsListBuilder and
            // C3DealsViewModel are all factories.
            15 -> {
                module.run {
                    val def = KoinDefinitionDispatcher2(28)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3DealsNoContentMessageBuilder::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<C3DealsNoContentMessageBuilder>(beanDef, this)
                    KoinDefinition(module, f)
                    // C3DealsListBuilder is also defined in branches 16 and 17, each time with the
                    // root scope, a null qualifier and the same primary type, but with a different
                    // callback. If more than one of these branches' modules is loaded into one
                    // Koin application, the definitions share one key. Koin's allowOverride option
                    // then decides whether the later one replaces the earlier one or loading
                    // throws.
                    val def2 = KoinDefinitionDispatcher6(26)
                    val rqf2 = ScopeRegistry.rootScopeQualifier
                    val secondaries2 = emptyList<KClass<*>>()
                    val beanDef2 =
                        BeanDefinition(
                            rqf2,
                            C3DealsListBuilder::class,
                            null,
                            def2,
                            kind,
                            secondaries2
                        )
                    val f2 = createFactoryDefinition<C3DealsListBuilder>(beanDef2, this)
                    KoinDefinition(module, f2)
                    val def3 = KoinDefinitionFactory2(13)
                    val rqf3 = ScopeRegistry.rootScopeQualifier
                    val secondaries3 = emptyList<KClass<*>>()
                    val beanDef3 =
                        BeanDefinition(
                            rqf3,
                            C3DealsViewModel::class,
                            null,
                            def3,
                            kind,
                            secondaries3
                        )
                    val f3 = createFactoryDefinition<C3DealsViewModel>(beanDef3, this)
                    KoinDefinition(module, f3)
                }
            }
            // Branch 16 defines C3DealsListViewModel together with a second C3DealsListBuilder
            // factory, whose callback differs from branch 15's.
            16 -> {
                module.run {
                    val def = KoinDefinitionDispatcher2(29)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3DealsListBuilder::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<C3DealsListBuilder>(beanDef, this)
                    KoinDefinition(module, f)
                    val def2 = KoinDefinitionDispatcher6(28)
                    val rqf2 = ScopeRegistry.rootScopeQualifier
                    val secondaries2 = emptyList<KClass<*>>()
                    val beanDef2 =
                        BeanDefinition(
                            rqf2,
                            C3DealsListViewModel::class,
                            null,
                            def2,
                            kind,
                            secondaries2
                        )
                    val f2 = createFactoryDefinition<C3DealsListViewModel>(beanDef2, this)
                    KoinDefinition(module, f2)
                }
            }
            // Branch 17 defines C3DealsRewardsListViewModel together with a third
            // C3DealsListBuilder factory that has its own callback. Which callback builds a
            // C3DealsListBuilder depends on whichever of branches 15, 16 and 17 supplied the
            // definition Koin keeps.
            17 -> {
                module.run {
                    val def = KoinDefinitionDispatcher3(0)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3DealsListBuilder::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<C3DealsListBuilder>(beanDef, this)
                    KoinDefinition(module, f)
                    val def2 = KoinDefinitionDispatcher7(1)
                    val rqf2 = ScopeRegistry.rootScopeQualifier
                    val secondaries2 = emptyList<KClass<*>>()
                    val beanDef2 =
                        BeanDefinition(
                            rqf2,
                            C3DealsRewardsListViewModel::class,
                            null,
                            def2,
                            kind,
                            secondaries2
                        )
                    val f2 = createFactoryDefinition<C3DealsRewardsListViewModel>(beanDef2, this)
                    KoinDefinition(module, f2)
                }
            }
            // Branch 18 defines C3DealsFulfillmentSelectionViewModel as a factory.
            18 -> {
                module.run {
                    val def = KoinDefinitionDispatcher3(2)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3DealsFulfillmentSelectionViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<C3DealsFulfillmentSelectionViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            // Branch 19 defines DealsMyPointsHistoryViewModel, which comes from a different
            // package than branch 20's C3DealsPointsHistoryViewModel. They are distinct classes
            // with distinct keys, so both can be defined in one application without conflict.
            19 -> {
                module.run {
                    val def = KoinFactoryDispatcher(2)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        DealsMyPointsHistoryViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<DealsMyPointsHistoryViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            // Branch 20 defines C3DealsPointsHistoryViewModel as a factory.
            20 -> {
                module.run {
                    val def = KoinDefinitionDispatcher3(8)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3DealsPointsHistoryViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<C3DealsPointsHistoryViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            // Branch 21 defines C3DeleteAccountViewModel as a factory.
            21 -> {
                module.run {
                    val def = KoinDefinitionDispatcher3(9)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3DeleteAccountViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<C3DeleteAccountViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            // Branch 22 defines C3EditNameViewModel as a factory.
            22 -> {
                module.run {
                    val def = KoinDefinitionDispatcher3(10)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3EditNameViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<C3EditNameViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            // Branch 23 defines C3HomeViewModel as a factory.
            23 -> {
                module.run {
                    val def = KoinDefinitionDispatcher3(11)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3HomeViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<C3HomeViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            // Branch 24 defines C3LoginViewModel as a factory.
            24 -> {
                module.run {
                    val def = KoinDefinitionDispatcher3(12)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3LoginViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<C3LoginViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            // Branch 25 defines C3MenuSelectorViewModel and MenuSectionDisplayBuilder, both
            // factories through the shared kind, each resolved only by its own class.
            25 -> {
                module.run {
                    val def = KoinDefinitionDispatcher3(13)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3MenuSelectorViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<C3MenuSelectorViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                    val def2 = KoinDefinitionDispatcher7(2)
                    val rqf2 = ScopeRegistry.rootScopeQualifier
                    val secondaries2 = emptyList<KClass<*>>()
                    val beanDef2 =
                        BeanDefinition(
                            rqf2,
                            MenuSectionDisplayBuilder::class,
                            null,
                            def2,
                            kind,
                            secondaries2
                        )
                    val f2 = createFactoryDefinition<MenuSectionDisplayBuilder>(beanDef2, this)
                    KoinDefinition(module, f2)
                }
            }
            // Branch 26 defines C3MfaViewModel as a factory.
            26 -> {
                module.run {
                    val def = KoinDefinitionDispatcher3(14)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3MfaViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<C3MfaViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            // Branch 27 defines C3MobileCodeViewModel as a factory.
            27 -> {
                module.run {
                    val def = KoinDefinitionDispatcher3(15)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3MobileCodeViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<C3MobileCodeViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            // Branch 28 includes morePlatformInjection first and then defines C3MoreMenuViewModel
            // as a factory. It is the last branch that pulls in another module.
            28 -> {
                module.includes(morePlatformInjection)
                module.run {
                    val def = KoinDefinitionDispatcher3(17)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        C3MoreMenuViewModel::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<C3MoreMenuViewModel>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
            else -> {
                // No index is rejected. Any value not matched above, such as 29 or -5, ends here
                // and defines FulfillmentTrackerBuilder as a factory with no include and no eager
                // step.
                module.run {
                    val def = KoinDefinitionDispatcher3(22)
                    val rqf = ScopeRegistry.rootScopeQualifier
                    val kind = Kind.Factory
                    val secondaries = emptyList<KClass<*>>()
                    val beanDef = BeanDefinition(
                        rqf,
                        FulfillmentTrackerBuilder::class,
                        null,
                        def,
                        kind,
                        secondaries
                    )
                    val f = createFactoryDefinition<FulfillmentTrackerBuilder>(beanDef, this)
                    KoinDefinition(module, f)
                }
            }
        }
    }
}
