/*
 * Builds a Koin module with two root-scope singleton definitions. The first builds
 * SectionDealsRepository from a ConfigurationManager resolved in the definition. The second serves
 * MOPDealRepository by fetching SectionDealsRepository from the global Koin instance. Both are
 * added to eagerInstances when createdAtStart is true.
 */
package mcdonalds.dataprovider.section

import org.koin.core.context.GlobalContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import com.by2
import com.h38
import com.pl3
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.loyalty.MOPDealRepository
import mcdonalds.dataprovider.section.deal.SectionDealsRepository

/**
 * Koin module providing the section deals repository, also as [MOPDealRepository].
 */
val sectionModule: Module = h38.t {
    val scopeQualifier = ScopeRegistry.rootScopeQualifier
    val kind = Kind.Singleton
    val dealsFactory = by2.o(
        BeanDefinition(scopeQualifier, SectionDealsRepository::class, null, {
            SectionDealsRepository(pl3.e(this), this.a(null, ConfigurationManager::class, null))
        }, kind),
        this
    )
    val eagerInstances = this.c
    val createdAtStart = this.a
    if (createdAtStart) {
        eagerInstances.add(dealsFactory)
    }
    val mopDealsFactory = by2.o(
        BeanDefinition(scopeQualifier, MOPDealRepository::class, null, {
            // If this runs before Koin is started, error() throws an IllegalStateException.
            val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
            // This returns whatever SectionDealsRepository the global container holds, so
            // MOPDealRepository does not build a second repository.
            val repository: MOPDealRepository = koin.get<SectionDealsRepository>()
            repository
        }, kind),
        this
    )
    if (createdAtStart) {
        eagerInstances.add(mopDealsFactory)
    }
}
