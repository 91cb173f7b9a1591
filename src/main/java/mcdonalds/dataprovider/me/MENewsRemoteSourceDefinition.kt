package mcdonalds.dataprovider.me

import com.Function2
import com.ParametersHolder
import com.Scope
import mcdonalds.dataprovider.me.home.MENewsRemoteSource
import mcdonalds.dataprovider.section.home.NewsRemoteSource

internal object MENewsRemoteSourceDefinition : Function2<Scope, ParametersHolder, NewsRemoteSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NewsRemoteSource {
        // Exposed as NewsRemoteSource, so consumers get the ME implementation through the section
        // interface.
        return MENewsRemoteSource()
    }
}
