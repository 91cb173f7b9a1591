/*
 * Serializable ErrorMappingOverride that holds an apiErrorCode and a gmalMopErrorCode as plain Int
 * values.
 */
package app.gmal.mop.koin

import app.gmal.mop.mcd.order.ErrorMappingOverride
import kotlinx.serialization.Serializable

@Serializable
data class ErrorMappingOverrideImpl(
    override val apiErrorCode: Int,
    override val gmalMopErrorCode: Int
): ErrorMappingOverride
