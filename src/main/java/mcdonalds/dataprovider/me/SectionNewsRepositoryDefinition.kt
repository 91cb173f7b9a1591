package mcdonalds.dataprovider.me

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.androidDataContext
import mcdonalds.dataprovider.section.home.SectionNewsRepository

internal object SectionNewsRepositoryDefinition : Function2<Scope, ParametersHolder, SectionNewsRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SectionNewsRepository {
        // Uses androidDataContext rather than androidContext, unlike the other definitions in this
        // package.
        return SectionNewsRepository(p1.androidDataContext())
    }
}
