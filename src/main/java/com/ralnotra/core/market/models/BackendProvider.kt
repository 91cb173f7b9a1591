/*
 * Backend choices that serialize by serialName, so the first constant is written in upper case
 * rather than as its Kotlin name.
 */
package com.ralnotra.core.market.models

import com.ralnotra.core.json.GmalApiResponseEnum
import com.ralnotra.core.json.serializers.EnumWithDefaultSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = BackendProvider.Serializer::class)
enum class BackendProvider(override val serialName: String) : GmalApiResponseEnum {
    Plexure("PLEXURE"),
    DS("DS"),
    ;

    /**
     * The descriptor is named MarketProvider rather than after this enum, and the first constant
     * is passed alongside all entries.
     */
    object Serializer :
        KSerializer<BackendProvider> by EnumWithDefaultSerializer<BackendProvider>(
            "MarketProvider",
            Plexure,
            BackendProvider.entries,
        )
}
