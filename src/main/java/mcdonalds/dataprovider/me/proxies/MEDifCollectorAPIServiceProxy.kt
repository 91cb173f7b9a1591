package mcdonalds.dataprovider.me.proxies

import io.reactivex.Completable
import com.ServiceProxy
import com.ServiceFactory

import mcdonalds.dataprovider.me.api.MEDifCollectorAPI
import mcdonalds.dataprovider.me.sn.body.SafetyNetAttestBody

/** API Service proxy */
class MEDifCollectorAPIServiceProxy(factory: ServiceFactory) : ServiceProxy(factory),
    MEDifCollectorAPI {
    /**
     * The body is forwarded unchanged. Completable takes no type parameter, unlike the c78 results
     * elsewhere.
     */
    override fun checkSafetyNetAttest(safetyNetAttestBody: SafetyNetAttestBody): Completable =
        (proxy() as MEDifCollectorAPI).checkSafetyNetAttest(safetyNetAttestBody)
}
