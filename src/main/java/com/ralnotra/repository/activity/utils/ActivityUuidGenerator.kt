/*
 * Supplies identifier strings for activity records as an injectable dependency.
 */
package com.ralnotra.repository.activity.utils

interface ActivityUuidGenerator {
    fun getUuid(): String
}
