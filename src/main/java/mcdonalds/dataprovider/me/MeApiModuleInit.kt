package mcdonalds.dataprovider.me

import com.aa0
import com.by2
import com.f34
import com.p15
import com.pi8
import com.pl3
import com.qx7
import com.qy3
import com.sl3
import com.x10
import com.yc3
import com.zl5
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
 * built on them. As a (p15) -> Unit, it can be passed wherever a module-init function is expected.
 */
internal object MeApiModuleInit : (p15) -> Unit {
    override fun invoke(module: p15): Unit {
        // Every definition below uses this same qualifier. The per-binding name is passed
        // separately as the third argument.
        val qualifier: pi8 = qx7.e
        
        val deviceStaticHeadersDef = by2.o(
            x10(
                qualifier, 
                DeviceStaticHeaders::class, 
                null, 
                deviceStaticHeadersFactory(), 
                f34.Singleton
            ),
            module
        )
        // The definition is always built, but it is added to module.c only when module.a is set.
        // Every registration below repeats this guard.
        if (module.a) {
            module.c.add(deviceStaticHeadersDef)
        }
        
        val networkStatusDef = by2.o(
            x10(
                qualifier, 
                NetworkStatusFactory::class, 
                null, 
                networkStatusFactory(), 
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(networkStatusDef)
        }
        
        val mePrefManagerDef = by2.o(
            x10(
                qualifier, 
                MEPrefManager::class, 
                null, 
                mePrefManagerFactory(), 
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(mePrefManagerDef)
        }

        val locationManagerDef = by2.o(
            x10(
                qualifier,
                LocationManager::class,
                null,
                {
                    // The lambda runs with the definition scope as `this`, so pl3.d is given that
                    // scope rather than this object.
                    LocationManager(pl3.d(this))
                },
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(locationManagerDef)
        }

        val dateTimeConverterDef = by2.o(
            x10(
                qualifier,
                DateTimeConverter::class,
                null,
                { DateTimeConverter() },
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(dateTimeConverterDef)
        }

        val activityTrackingManagerDef = by2.o(
            x10(
                qualifier,
                ActivityTrackingManager::class,
                null,
                {
                    ActivityTrackingManager(pl3.d(this))
                },
                f34.Singleton),
            module
        )
        if (module.a) {
            module.c.add(activityTrackingManagerDef)
        }
        
        val defaultHeaderDecoratorDef = by2.o(
            x10(
                qualifier, 
                DefaultHeaderDecorator::class, 
                null, 
                {
                    // DeviceStaticHeaders is looked up only when this lambda runs. If the binding
                    // found is not a DeviceStaticHeaders, the cast throws ClassCastException at
                    // that point.
                    DefaultHeaderDecorator(a(null, DeviceStaticHeaders::class, null) as DeviceStaticHeaders)
                }, 
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(defaultHeaderDecoratorDef)
        }
        
        val difHeaderDecoratorDef = by2.o(
            x10(
                qualifier, 
                DifHeaderDecorator::class, 
                null, 
                {
                    DifHeaderDecorator(a(null, MEPrefManager::class, null) as MEPrefManager)
                }, 
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(difHeaderDecoratorDef)
        }
        
        val plexureHeaderDecoratorDef = by2.o(
            x10(
                qualifier, 
                PlexureHeaderDecorator::class, 
                null, 
                {
                    // All four dependencies are bound earlier in this module, unnamed. Renaming or
                    // qualifying any of them means changing these lookups too.
                    PlexureHeaderDecorator(
                        a(null, DeviceStaticHeaders::class, null) as DeviceStaticHeaders,
                        a(null, LocationManager::class, null) as LocationManager,
                        a(null, DateTimeConverter::class, null) as DateTimeConverter,
                        a(null, NetworkStatusFactory::class, null) as NetworkStatusFactory
                    )
                },
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(plexureHeaderDecoratorDef)
        }
        
        // The only sl3 binding here carries a name. Consumers must request it with exactly the
        // string "UserAgentInterceptor".
        val userAgentInterceptorDef = by2.o(
            x10(
                qualifier, 
                sl3::class,
                pi8("UserAgentInterceptor"), 
                userAgentInterceptorFactory(), 
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(userAgentInterceptorDef)
        }
        
        val meDefaultHeaderInterceptorDef = by2.o(
            x10(
                qualifier, 
                MEDefaultHeaderInterceptor::class, 
                null, 
                defaultHeaderInterceptorFactory(), 
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(meDefaultHeaderInterceptorDef)
        }
        
        val meAkamaiHeaderInterceptorDef = by2.o(
            x10(
                qualifier, 
                MEAkamaiHeaderInterceptor::class, 
                null, 
                akamaiHeaderInterceptorFactory(), 
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(meAkamaiHeaderInterceptorDef)
        }

        val curlInterceptorDef = by2.o(
            x10(
                qualifier,
                qy3::class,
                null,
                curlInterceptorFactory(),
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(curlInterceptorDef)
        }

        val meLegacyAuthInterceptorDef = by2.o(
            x10(
                qualifier, 
                LegacyAuthInterceptor::class, 
                null, 
                legacyAuthInterceptorFactory(), 
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(meLegacyAuthInterceptorDef)
        }
        
        val meMfaInterceptorDef = by2.o(
            x10(
                qualifier, 
                MeMfaInterceptor::class, 
                null, 
                meMfaInterceptorFactory(), 
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(meMfaInterceptorDef)
        }
        
        // The interceptors and header decorators bound above are the pieces this client factory's
        // definition can resolve from this module.
        val meOkHttpClientFactoryDef = by2.o(
            x10(
                qualifier, 
                MEOKHttpClientFactory::class, 
                null, 
                meOkHttpClientFactoryFactory(), 
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(meOkHttpClientFactoryDef)
        }
        
        val converterDef = by2.o(
            x10(
                qualifier, 
                zl5::class, 
                null, 
                converterFactory(), 
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(converterDef)
        }
        
        // Each definition set is passed with its own name string. Keep these names distinct from
        // one another.
        module.b(pi8("MEIntegrity"), meIntegrityDefinition())
        module.b(pi8("MEPlayIntegrity"), mePlayIntegrityDefinition())
        module.b(pi8("MENews"), meNewsDefinition())
        module.b(pi8("MEActivity"), meActivityDefinition())
        module.b(pi8("MEConfiguration"), meConfigurationDefinition())
        module.b(pi8("MEOffer"), meOfferDefinition())
        module.b(pi8("MEConsumer"), meConsumerDefinition())
        module.b(pi8("MEDifCollector"), meDifCollectorDefinition())
        module.b(pi8("MEAuthentication"), meAuthenticationDefinition())

        val meActivityServiceDef = by2.o(
            x10(
                qualifier,
                MEActivityService::class,
                null,
                meActivityServiceFactory(),
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(meActivityServiceDef)
        }

        val authTokenManagerDef = by2.o(
            x10(
                qualifier,
                AuthTokenManager::class,
                null,
                authTokenManagerFactory(),
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(authTokenManagerDef)
        }
        
        val deviceRegistrationAssistantDef = by2.o(
            x10(
                qualifier,
                DeviceRegistrationAssistant::class,
                null,
                deviceRegistrationAssistantFactory(),
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(deviceRegistrationAssistantDef)
        }
        
        val checkSafetyNetAttestAssistantDef = by2.o(
            x10(
                qualifier,
                CheckSafetyNetAttestAssistant::class,
                null,
                checkSafetyNetAttestAssistantFactory(),
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(checkSafetyNetAttestAssistantDef)
        }
        
        val meNewsRemoteSourceDef = by2.o(
            x10(
                qualifier,
                NewsRemoteSource::class,
                null,
                newsRemoteSourceFactory(),
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(meNewsRemoteSourceDef)
        }
        
        val dealsRemoteSourceDef = by2.o(
            x10(
                qualifier,
                DealsRemoteSource::class,
                null,
                dealsRemoteSourceFactory(),
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(dealsRemoteSourceDef)
        }
        
        val accountRepositoryDef = by2.o(
            x10(
                qualifier,
                AccountRepository::class,
                null,
                accountRepositoryFactory(),
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(accountRepositoryDef)
        }
        
        // This name is repeated as a literal in the three lookups below. All four strings must
        // stay identical, or those lookups will not match this binding.
        val sectionNewsRepositoryQualifier = pi8("SectionNewsRepository")
        val sectionNewsRepositoryDef = by2.o(
            x10(
                qualifier,
                SectionNewsRepository::class,
                sectionNewsRepositoryQualifier,
                sectionNewsRepositoryFactory(),
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(sectionNewsRepositoryDef)
        }
        
        // News, action cards and bonus banners are all served by the named SectionNewsRepository
        val newsRepositoryDef = by2.o(
            x10(
                qualifier,
                NewsRepository::class,
                null,
                { a(null, SectionNewsRepository::class, yc3.Q("SectionNewsRepository")) as NewsRepository },
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(newsRepositoryDef)
        }
        
        // This reuses the named SectionNewsRepository through a cast to ActionCardRepository. No
        // separate implementation is constructed.
        val actionCardRepositoryDef = by2.o(
            x10(
                qualifier,
                ActionCardRepository::class,
                null,
                { a(null, SectionNewsRepository::class, yc3.Q("SectionNewsRepository")) as ActionCardRepository },
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(actionCardRepositoryDef)
        }
        
        // This reuses the named SectionNewsRepository through a cast to BonusBannersRepository. No
        // separate implementation is constructed.
        val bonusBannersRepositoryDef = by2.o(
            x10(
                qualifier,
                BonusBannersRepository::class,
                null,
                { a(null, SectionNewsRepository::class, yc3.Q("SectionNewsRepository")) as BonusBannersRepository },
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(bonusBannersRepositoryDef)
        }
        
        // This is bound under the LoyaltyPointService type, so any request for LoyaltyPointService
        // receives ApeLoyaltyDeductService. Its burn sources are built on the app's cacheDir,
        // reached through pl3.d(this).
        val ApeLoyaltyDeductServiceDef = by2.o(
            x10(
                qualifier,
                LoyaltyPointService::class,
                null,
                { ApeLoyaltyDeductService(LoyaltyBurnSourcesFactory(aa0(pl3.d(this).cacheDir, 10000000L)), appBuildEnv()) },
                f34.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(ApeLoyaltyDeductServiceDef)
        }
    }
}
