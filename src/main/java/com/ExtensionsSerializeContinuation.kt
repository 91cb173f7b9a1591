/*
 * Declares an empty suspend extension on the JSON extensions class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensions

internal suspend fun KotlinxSerializationJsonExtensions.serializeExtensions() {
}
