/*
 * Gives each cross-reference system type a fixed integer id; the ids are not consecutive.
 */
package com.ralnotra.repository.account.datasources.models

enum class CrossReferenceSystemType(val id: Int) {
    FirebasePushToken(0),
    ApnsToken(6)
}
