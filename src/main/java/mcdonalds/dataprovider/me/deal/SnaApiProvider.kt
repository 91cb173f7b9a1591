package mcdonalds.dataprovider.me.deal

import com.ev2
import com.hw6
import com.nx7
import mcdonalds.dataprovider.me.api.MESNApi

class SnaApiProvider(
    private val scope: nx7,
    private val qualifier: hw6?,
    private val parameters: ev2?
) : () -> MESNApi {
    override operator fun invoke(): MESNApi {
        // Looked up on each invoke, and this provider keeps no instance of its own.
        return scope.a(parameters, MESNApi::class, qualifier)
    }
}
