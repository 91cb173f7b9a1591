package com.ralnotra.repository.c3deals.datasources

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToStringMap
import kotlinx.serialization.serializer

/**
 * The query parameters of a loyalty request by their serial names; null fields are left out.
 */
@OptIn(ExperimentalSerializationApi::class)
internal inline fun <reified T> T.toQueryMap(): Map<String, String> = Properties.encodeToStringMap(serializer(), this)
