/*
 * Suspending predicate that says whether stored preferences need migrating: it returns true when
 * the requested set is the MIGRATE_ALL_KEYS object itself, or when any requested name is not yet
 * stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.datastore.preferences.MIGRATE_ALL_KEYS
import androidx.datastore.preferences.core.Preferences

class MigrationKeyCheck(val keysToMigrate: Set<String>) : suspend (Preferences) -> Boolean {
    override suspend fun invoke(preferences: Preferences): Boolean {
        val oldKeys = preferences.asMap().keys.map { pref -> pref.name }
        return if (keysToMigrate === MIGRATE_ALL_KEYS) {
            true
        } else {
            keysToMigrate.any { key -> key !in oldKeys }
        }
    }
}
