package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import com.ralnotra.core.errors.GmalMopError

/**
 * Maps Order API error responses to typed [GmalMopError] values.
 */
class OrderErrorMapper<T : GmalMopError>(
    private val errorMappings: Map<T, List<String>>,
    private val errorMappingOverrides: List<ErrorMappingOverride> = emptyList(),
) {
    /**
     * Returns null when neither an override nor any mapping list matches the code.
     */
    fun findMatchingOrderApiError(errorResponse: ErrorResponse): T? {
        val code = errorResponse.code
        // Override codes are compared by their string form against the response code.
        val override = errorMappingOverrides.firstOrNull { it.apiErrorCode.toString() == code }
        // A matching override decides alone, even when no mapped error carries its code
        return if (override != null) {
            errorMappings.keys.firstOrNull { it.code == override.gmalMopErrorCode }
        } else {
            // The first entry in map iteration order wins when a code appears in several lists.
            errorMappings.entries.firstOrNull { code in it.value }?.key
        }
    }
}
