package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication
import mcdonalds.dataprovider.section.home.SectionNewsRepository

internal object SectionNewsRepositoryDefinition : Function2<Scope, ParametersHolder, SectionNewsRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SectionNewsRepository {
        // Uses the application rather than androidContext, unlike the other definitions in this
        // package.
        return SectionNewsRepository(p1.androidApplication())
    }
}
