package com.ralnotra.repository.c3consent.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.repository.c3consent.model.ConsentMappingItem
import kotlinx.serialization.builtins.ListSerializer

/**
 * The remote config entry that maps the app's consents to OneTrust purposes, named like the other
 * OneTrust connector keys.
 */
object ConsentJsonKeys {
    val consentMapping = JsonKey("connectors_onetrust_consentMapping", ListSerializer(ConsentMappingItem.serializer()))
}
