/*
 * Carries the configuration values Gson reads from JSON: mainly base URLs for several APIs, an
 * image prefix and the geo tile size.
 */
package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ConfigurationFeed {

    /**
     * The private setters keep other Kotlin code from changing these values. Gson still fills them
     * because it writes the backing fields by reflection. This one stays 0.0 when the key is
     * absent.
     */
    @SerializedName("geoTileSizeInDegrees")
    var geoTileSize: Double = 0.0
        private set

    @SerializedName("tenantId")
    var tenantId: String? = null
        private set

    @SerializedName("activityApiUrl")
    var activityApiUrl: String? = null
        private set

    @SerializedName("consumerApiUrl")
    var consumerApiUrl: String? = null
        private set

    @SerializedName("offerApiUrl")
    var offerApiUrl: String? = null
        private set

    @SerializedName("locationApiUrl")
    var locationApiUrl: String? = null
        private set

    @SerializedName("offerImagePrefix")
    var offerImagePrefix: String? = null
        private set

    @SerializedName("configurationApiUrl")
    var configurationApiUrl: String? = null
        private set

    @SerializedName("advertisementApiUrl")
    var advertisementApiUrl: String? = null
        private set

    @SerializedName("extendedParameters")
    var extendedData: String? = null
        private set
}
