/*
 * Registers the ME dependency graph into a Koin module: device and location helpers, request
 * header decorators, OkHttp interceptors and the client, nine qualified definition sets, then the
 * services and repositories built on them. Every binding takes the same two steps. First, a
 * root-scoped Kind.Singleton BeanDefinition is passed with the module to by2.o, and then the
 * result is appended to module.c when module.a is true. Factories are lambdas, so an instance is
 * built when first resolved and then reused. Later lambdas pull earlier bindings by class and cast
 * them, so each type a lambda casts to must also be registered.
 */
package mcdonalds.dataprovider.me

import java.io.File
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import com.by2
import com.pl3
import com.qy3
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.actioncard.ActionCardRepository
import mcdonalds.dataprovider.bonusbanner.BonusBannersRepository
import mcdonalds.dataprovider.loyalty.LoyaltyPointService
import mcdonalds.dataprovider.renridex.MEPrefManager
import mcdonalds.dataprovider.me.analytic.activity.MEActivityService
import mcdonalds.dataprovider.me.analytic.activity.db.ActivityTrackingManager
import mcdonalds.dataprovider.me.auth.AuthTokenManager
import mcdonalds.dataprovider.me.auth.LegacyAuthInterceptor
import mcdonalds.dataprovider.me.config.DeviceRegistrationAssistant
import mcdonalds.dataprovider.me.sn.CheckSafetyNetAttestAssistant
import mcdonalds.dataprovider.news.NewsRepository
import mcdonalds.dataprovider.section.deal.DealsRemoteSource
import mcdonalds.dataprovider.section.home.NewsRemoteSource
import mcdonalds.dataprovider.section.home.SectionNewsRepository
import mcdonalds.dataprovider.telnevel.loyalty.ApeLoyaltyDeductService
import mcdonalds.dataprovider.telnevel.loyalty.LoyaltyBurnSourcesFactory

/**
 * Fills the given module with the ME network stack, the ME definition sets and the repositories
 * built on them. As a (Module) -> Unit, it can be passed wherever a module-init function is expected.
 */
internal object MeApiModuleInit : (Module) -> Unit {
    /**
     * Every call builds fresh BeanDefinition objects, so invoking this twice on one module hands
     * each type to by2.o a second time.
     */
    override fun invoke(module: Module): Unit {
        // All definitions below share this scope qualifier, so every singleton here belongs to the
        // root scope and lives as long as the Koin application, not any narrower scope.
        val qualifier: Qualifier = ScopeRegistry.rootScopeQualifier
        
        val deviceStaticHeadersDef = by2.o(
            BeanDefinition(
                qualifier, 
                DeviceStaticHeaders::class, 
                null, 
                deviceStaticHeadersFactory(), 
                Kind.Singleton
            ),
            module
        )
        // The definition is added to module.c only when module.a is true; when it is false, the
        // definition has still gone through by2.o above. The same check follows every definition
        // in this method.
        if (module.a) {
            module.c.add(deviceStaticHeadersDef)
        }
        
        // Bound under the NetworkStatusFactory type itself, which is the class the four-argument
        // header decorator below asks for.
        val networkStatusDef = by2.o(
            BeanDefinition(
                qualifier, 
                NetworkStatusFactory::class, 
                null, 
                networkStatusFactory(), 
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(networkStatusDef)
        }
        
        // As a singleton, one MEPrefManager instance is handed to DifHeaderDecorator and to any
        // other consumer.
        val mePrefManagerDef = by2.o(
            BeanDefinition(
                qualifier, 
                MEPrefManager::class, 
                null, 
                mePrefManagerFactory(), 
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(mePrefManagerDef)
        }

        val locationManagerDef = by2.o(
            BeanDefinition(
                qualifier,
                LocationManager::class,
                null,
                {
                    // The lambda's receiver is passed to pl3.d, and that result is the only
                    // constructor argument.
                    LocationManager(pl3.d(this))
                },
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(locationManagerDef)
        }

        // Takes no dependencies, so it can be built at any point; its single instance is shared
        // with the four-argument header decorator below.
        val dateTimeConverterDef = by2.o(
            BeanDefinition(
                qualifier,
                DateTimeConverter::class,
                null,
                { DateTimeConverter() },
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(dateTimeConverterDef)
        }

        val activityTrackingManagerDef = by2.o(
            BeanDefinition(
                qualifier,
                ActivityTrackingManager::class,
                null,
                {
                    // Built the same way as LocationManager, from pl3.d applied to the lambda's
                    // receiver.
                    ActivityTrackingManager(pl3.d(this))
                },
                Kind.Singleton),
            module
        )
        if (module.a) {
            module.c.add(activityTrackingManagerDef)
        }
        
        val defaultHeaderDecoratorDef = by2.o(
            BeanDefinition(
                qualifier, 
                DefaultHeaderDecorator::class, 
                null, 
                {
                    // The `as` cast is checked at runtime, so if the resolved object is not a
                    // DeviceStaticHeaders, a ClassCastException is thrown the first time this
                    // decorator is requested.
                    DefaultHeaderDecorator(a(null, DeviceStaticHeaders::class, null) as DeviceStaticHeaders)
                }, 
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(defaultHeaderDecoratorDef)
        }
        
        val difHeaderDecoratorDef = by2.o(
            BeanDefinition(
                qualifier, 
                DifHeaderDecorator::class, 
                null, 
                {
                    // Depends on the MEPrefManager singleton registered above, not on
                    // DeviceStaticHeaders like the default decorator.
                    DifHeaderDecorator(a(null, MEPrefManager::class, null) as MEPrefManager)
                }, 
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(difHeaderDecoratorDef)
        }
        
        val plexureHeaderDecoratorDef = by2.o(
            BeanDefinition(
                qualifier, 
                PlexureHeaderDecorator::class, 
                null, 
                {
                    // Resolves four singletons registered earlier in this method, so it shares its
                    // DeviceStaticHeaders instance with DefaultHeaderDecorator; if any one of the
                    // four cannot be resolved, this decorator cannot be built.
                    PlexureHeaderDecorator(
                        a(null, DeviceStaticHeaders::class, null) as DeviceStaticHeaders,
                        a(null, LocationManager::class, null) as LocationManager,
                        a(null, DateTimeConverter::class, null) as DateTimeConverter,
                        a(null, NetworkStatusFactory::class, null) as NetworkStatusFactory
                    )
                },
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(plexureHeaderDecoratorDef)
        }
        
        // The only Interceptor binding here carries a name. Consumers must request it with exactly the
        // string "UserAgentInterceptor".
        val userAgentInterceptorDef = by2.o(
            BeanDefinition(
                qualifier, 
                Interceptor::class,
                Qualifier("UserAgentInterceptor"), 
                userAgentInterceptorFactory(), 
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(userAgentInterceptorDef)
        }
        
        // Registered under its own class, not Interceptor, so it is reachable only by asking for
        // MEDefaultHeaderInterceptor; the same holds for the other interceptors registered below.
        val meDefaultHeaderInterceptorDef = by2.o(
            BeanDefinition(
                qualifier, 
                MEDefaultHeaderInterceptor::class, 
                null, 
                defaultHeaderInterceptorFactory(), 
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(meDefaultHeaderInterceptorDef)
        }
        
        val meAkamaiHeaderInterceptorDef = by2.o(
            BeanDefinition(
                qualifier, 
                MEAkamaiHeaderInterceptor::class, 
                null, 
                akamaiHeaderInterceptorFactory(), 
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(meAkamaiHeaderInterceptorDef)
        }

        // Bound under the class qy3 with no name, so a request must use qy3 exactly to receive it.
        val curlInterceptorDef = by2.o(
            BeanDefinition(
                qualifier,
                qy3::class,
                null,
                curlInterceptorFactory(),
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(curlInterceptorDef)
        }

        val meLegacyAuthInterceptorDef = by2.o(
            BeanDefinition(
                qualifier, 
                LegacyAuthInterceptor::class, 
                null, 
                legacyAuthInterceptorFactory(), 
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(meLegacyAuthInterceptorDef)
        }
        
        val meMfaInterceptorDef = by2.o(
            BeanDefinition(
                qualifier, 
                MeMfaInterceptor::class, 
                null, 
                meMfaInterceptorFactory(), 
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(meMfaInterceptorDef)
        }
        
        // The client factory and the OkHttpClient below are two separate singletons, and neither
        // binding replaces the other.
        val meOkHttpClientFactoryDef = by2.o(
            BeanDefinition(
                qualifier, 
                MEOKHttpClientFactory::class, 
                null, 
                meOkHttpClientFactoryFactory(), 
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(meOkHttpClientFactoryDef)
        }
        
        // This is the only unnamed OkHttpClient binding here; although the variable is called
        // converterDef, its type is OkHttpClient and its factory is converterFactory().
        val converterDef = by2.o(
            BeanDefinition(
                qualifier, 
                OkHttpClient::class, 
                null, 
                converterFactory(), 
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(converterDef)
        }
        
        // Nine sets are added through module.b, each under a literal Qualifier string. Code that
        // selects a set must repeat that exact spelling, and these calls are not wrapped in the
        // module.a check used elsewhere.
        module.b(Qualifier("MEIntegrity"), meIntegrityDefinition())
        module.b(Qualifier("MEPlayIntegrity"), mePlayIntegrityDefinition())
        module.b(Qualifier("MENews"), meNewsDefinition())
        module.b(Qualifier("MEActivity"), meActivityDefinition())
        module.b(Qualifier("MEConfiguration"), meConfigurationDefinition())
        module.b(Qualifier("MEOffer"), meOfferDefinition())
        module.b(Qualifier("MEConsumer"), meConsumerDefinition())
        module.b(Qualifier("MEDifCollector"), meDifCollectorDefinition())
        module.b(Qualifier("MEAuthentication"), meAuthenticationDefinition())

        val meActivityServiceDef = by2.o(
            BeanDefinition(
                qualifier,
                MEActivityService::class,
                null,
                meActivityServiceFactory(),
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(meActivityServiceDef)
        }

        // Being a singleton, one AuthTokenManager instance is shared by every consumer in the root
        // scope.
        val authTokenManagerDef = by2.o(
            BeanDefinition(
                qualifier,
                AuthTokenManager::class,
                null,
                authTokenManagerFactory(),
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(authTokenManagerDef)
        }
        
        val deviceRegistrationAssistantDef = by2.o(
            BeanDefinition(
                qualifier,
                DeviceRegistrationAssistant::class,
                null,
                deviceRegistrationAssistantFactory(),
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(deviceRegistrationAssistantDef)
        }
        
        val checkSafetyNetAttestAssistantDef = by2.o(
            BeanDefinition(
                qualifier,
                CheckSafetyNetAttestAssistant::class,
                null,
                checkSafetyNetAttestAssistantFactory(),
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(checkSafetyNetAttestAssistantDef)
        }
        
        val meNewsRemoteSourceDef = by2.o(
            BeanDefinition(
                qualifier,
                NewsRemoteSource::class,
                null,
                newsRemoteSourceFactory(),
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(meNewsRemoteSourceDef)
        }
        
        val dealsRemoteSourceDef = by2.o(
            BeanDefinition(
                qualifier,
                DealsRemoteSource::class,
                null,
                dealsRemoteSourceFactory(),
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(dealsRemoteSourceDef)
        }
        
        val accountRepositoryDef = by2.o(
            BeanDefinition(
                qualifier,
                AccountRepository::class,
                null,
                accountRepositoryFactory(),
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(accountRepositoryDef)
        }
        
        // Kept in a variable for this binding, while the three lookups below spell the same string
        // again through named(). All four spellings must stay identical, or those lookups will not
        // match this definition.
        val sectionNewsRepositoryQualifier = Qualifier("SectionNewsRepository")
        val sectionNewsRepositoryDef = by2.o(
            BeanDefinition(
                qualifier,
                SectionNewsRepository::class,
                sectionNewsRepositoryQualifier,
                sectionNewsRepositoryFactory(),
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(sectionNewsRepositoryDef)
        }
        
        // News, action cards and bonus banners are all served by the named SectionNewsRepository
        val newsRepositoryDef = by2.o(
            BeanDefinition(
                qualifier,
                NewsRepository::class,
                null,
                { a(null, SectionNewsRepository::class, named("SectionNewsRepository")) as NewsRepository },
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(newsRepositoryDef)
        }
        
        // Resolves the same named singleton as NewsRepository and casts it to
        // ActionCardRepository, so both types share one SectionNewsRepository instance; if that
        // class stops implementing ActionCardRepository, the cast fails at first resolution.
        val actionCardRepositoryDef = by2.o(
            BeanDefinition(
                qualifier,
                ActionCardRepository::class,
                null,
                { a(null, SectionNewsRepository::class, named("SectionNewsRepository")) as ActionCardRepository },
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(actionCardRepositoryDef)
        }
        
        // This is a third view onto the same SectionNewsRepository instance, cast to
        // BonusBannersRepository, so all three repository types see the same state.
        val bonusBannersRepositoryDef = by2.o(
            BeanDefinition(
                qualifier,
                BonusBannersRepository::class,
                null,
                { a(null, SectionNewsRepository::class, named("SectionNewsRepository")) as BonusBannersRepository },
                Kind.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(bonusBannersRepositoryDef)
        }
        
        // This is bound under the LoyaltyPointService type, so any request for LoyaltyPointService
        // receives ApeLoyaltyDeductService. Its burn sources are built on a subdirectory of the
        // app's cacheDir, reached through pl3.d(this).
        val ApeLoyaltyDeductServiceDef = by2.o(
            BeanDefinition(
                qualifier,
                LoyaltyPointService::class,
                null,
                { ApeLoyaltyDeductService(LoyaltyBurnSourcesFactory(Cache(File(pl3.d(this).cacheDir, "loyalty_http_cache"), 10000000L)), appBuildEnv()) },
                Kind.Singleton
            ),
            module
        )
        // The OkHttp Cache limit of 10000000L bytes is about 9.5 MiB (10000000 / 1048576); once
        // loyalty_http_cache grows past it, older entries are evicted.
        if (module.a) {
            module.c.add(ApeLoyaltyDeductServiceDef)
        }
    }
}
