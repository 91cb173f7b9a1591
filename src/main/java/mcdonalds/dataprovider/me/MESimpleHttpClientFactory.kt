package mcdonalds.dataprovider.me

import com.Function2
import com.HttpClient
import com.ParametersHolder
import com.Scope

internal object MESimpleHttpClientFactory : Function2<Scope, ParametersHolder, HttpClient> {
    /**
     * Delegates to the scope's MEOKHttpClientFactory rather than constructing a client itself.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): HttpClient =
        p1.get<MEOKHttpClientFactory>().createSimpleClient()
}
