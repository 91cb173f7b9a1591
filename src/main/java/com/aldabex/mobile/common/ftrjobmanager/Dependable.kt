/*
 * Contract for a named condition that a job can wait on before it runs.
 */
package com.aldabex.mobile.common.ftrjobmanager

internal interface Dependable {
    val identifier: String

    suspend fun isSatisfied(options: Map<String, Any?> = emptyMap()): Boolean
}
