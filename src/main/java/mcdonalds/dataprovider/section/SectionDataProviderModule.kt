/*
 * Registers two route-keyed invokers on the module base. When invoked, each one ignores both
 * arguments, takes a repository from dependency injection, stores it in the static implementation
 * slots that section code reads, and returns true.
 */
package mcdonalds.dataprovider.section

import org.koin.core.context.GlobalContext
import android.content.Context
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.general.module.ModuleBase
import mcdonalds.dataprovider.loyalty.DealRepository
import mcdonalds.dataprovider.loyalty.LoyaltyPointRepository
import mcdonalds.dataprovider.loyalty.LoyaltyPunchCardRepository
import mcdonalds.dataprovider.news.NewsRepository
import mcdonalds.dataprovider.section.deal.SectionDealsRepository

/**
 * Registers the repositories used by the home and loyalty sections.
 */
class SectionDataProviderModule(context: Context) : ModuleBase(context) {

    init {
        // The home route sets only NewsRepository, using McInject rather than Koin directly.
        registerModuleInvoker("/register/home/section") { _, _ ->
            NewsRepository.implementation = McInject.get(NewsRepository::class.java)
            true
        }
        registerModuleInvoker("/register/loyalty/section") { _, _ ->
            // The section deals repository serves punch cards, deals and points alike
            val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
            // It is fetched once, so all three slots below hold the same object.
            // SectionDealsRepository must implement all three interfaces for these assignments to
            // compile.
            val repository: SectionDealsRepository = koin.get<SectionDealsRepository>()
            LoyaltyPunchCardRepository.implementation = repository
            DealRepository.implementation = repository
            LoyaltyPointRepository.implementation = repository
            true
        }
    }
}
