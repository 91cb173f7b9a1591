/*
 * Formats a UUID in its standard dashed hexadecimal string form.
 */
package com

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
internal fun uuidString(uuid: Uuid): String = uuid.toString()
