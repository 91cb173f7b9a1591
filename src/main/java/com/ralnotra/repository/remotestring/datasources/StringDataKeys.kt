/*
 * Defines the storage keys the cache uses, pairing each name with the serializer that encodes its
 * value as JSON.
 */
package com.ralnotra.repository.remotestring.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.core.market.models.SelectedLanguage

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal object StringDataKeys {

    val remoteStringsMapKey = JsonKey(
        "com.ralnotra.repository.remotestring.remote_strings_map",
        MapSerializer(
            String.serializer(),
            String.serializer(),
        ),
    )

    /**
     * Holds the SelectedLanguage that CachedStringDataSourceImpl restores as its language.
     */
    val storedCountryKey = JsonKey(
        "com.ralnotra.repository.remotestring.stored_strings_country",
        SelectedLanguage.serializer(),
    )
}
