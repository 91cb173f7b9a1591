package mcdonalds.dataprovider.me

import com.BaseUrl
import mcdonalds.dataprovider.me.factories.MEIntegrityBaseUrlFactory

internal object MEPlayIntegrityBaseUrl : () -> BaseUrl {
    override fun invoke(): BaseUrl {
        // The factory's BaseUrl is returned as is; no HttpUrl parsing happens here.
        return MEIntegrityBaseUrlFactory.getMEPlayIntegrityAPIApiBaseUrl(appBuildEnv())
    }
}
