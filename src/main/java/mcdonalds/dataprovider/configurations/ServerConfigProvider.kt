/*
 * Data provider that exposes a device id and token pair as a Single.
 */
package mcdonalds.dataprovider.configurations

import io.reactivex.Single

import mcdonalds.dataprovider.QuavaZaDataProvider

interface ServerConfigProvider : QuavaZaDataProvider {
    val deviceIdAndToken: Single<DeviceIdAndToken>
}
