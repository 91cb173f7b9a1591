package mcdonalds.dataprovider.me.deal

import com.ev2
import com.hw6
import com.nx7
import mcdonalds.dataprovider.me.api.MEPlayIntegrityAPI

class PlayIntegrityApiProvider(
    private val scope: nx7,
    private val qualifier: hw6?,
    private val parameters: ev2?
) : () -> MEPlayIntegrityAPI {
    override operator fun invoke(): MEPlayIntegrityAPI {
        // Every invoke does a fresh lookup with the same qualifier and parameters, and this class
        // holds no instance.
        return scope.a(parameters, MEPlayIntegrityAPI::class, qualifier)
    }
}
