package mcdonalds.dataprovider.section

import com.by2
import com.f34
import com.h38
import com.m97
import com.p15
import com.pl3
import com.qx7
import com.x10
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.loyalty.MOPDealRepository
import mcdonalds.dataprovider.section.deal.SectionDealsRepository

/**
 * Koin module providing the section deals repository, also as [MOPDealRepository].
 */
val sectionModule: p15 = h38.t {
    val scopeQualifier = qx7.e
    // Both definitions use this one kind, so each is a singleton.
    val kind = f34.Singleton
    val dealsFactory = by2.o(
        x10(scopeQualifier, SectionDealsRepository::class, null, {
            SectionDealsRepository(pl3.e(this), this.a(null, ConfigurationManager::class, null))
        }, kind),
        this
    )
    val eagerInstances = this.c
    val createdAtStart = this.a
    // Both definitions check the same flag, so either both are created eagerly or neither is.
    if (createdAtStart) {
        eagerInstances.add(dealsFactory)
    }
    val mopDealsFactory = by2.o(
        x10(scopeQualifier, MOPDealRepository::class, null, {
            val koin = m97.f ?: error("KoinApplication has not been started")
            // This asks for SectionDealsRepository::class rather than MOPDealRepository::class, so
            // it relies on the deals definition above.
            val repository: MOPDealRepository = koin.a.d.a(null, SectionDealsRepository::class, null)
            repository
        }, kind),
        this
    )
    if (createdAtStart) {
        eagerInstances.add(mopDealsFactory)
    }
}
