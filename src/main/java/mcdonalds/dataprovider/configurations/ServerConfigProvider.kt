package mcdonalds.dataprovider.configurations

import com.Single

import mcdonalds.dataprovider.QuavaZaDataProvider

interface ServerConfigProvider : QuavaZaDataProvider {
    /**
     * Delivers the device id and token together as one Single.
     */
    val deviceIdAndToken: Single<DeviceIdAndToken>
}
