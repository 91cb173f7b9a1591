package mcdonalds.dataprovider.me

import com.Function2
import com.ParametersHolder
import com.Scope
import mcdonalds.dataprovider.me.analytic.activity.MEActivityService

internal object MEActivityServiceDefinition : Function2<Scope, ParametersHolder, MEActivityService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MEActivityService {
        // Takes no dependencies from the scope; the parameters in p2 are ignored.
        return MEActivityService()
    }
}
