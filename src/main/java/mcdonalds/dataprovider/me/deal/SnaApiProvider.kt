package mcdonalds.dataprovider.me.deal

import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import com.ev2
import mcdonalds.dataprovider.me.api.MESNApi

class SnaApiProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ev2?
) : () -> MESNApi {
    override operator fun invoke(): MESNApi {
        // Looked up on each invoke, and this provider keeps no instance of its own.
        return scope.a(parameters, MESNApi::class, qualifier)
    }
}
