package mcdonalds.dataprovider.me

import com.ApiBaseUrl
import mcdonalds.dataprovider.me.factories.MEIntegrityBaseUrlFactory

internal object MEPlayIntegrityBaseUrl : () -> ApiBaseUrl {
    override fun invoke(): ApiBaseUrl {
        // The factory's ApiBaseUrl is returned as is; no HttpUrl parsing happens here.
        return MEIntegrityBaseUrlFactory.getMEPlayIntegrityAPIApiBaseUrl(appBuildEnv())
    }
}
