package app.gmal.mop.mcd.order.v2

import app.gmal.mop.GmalMopError
import app.gmal.mop.mcd.order.ErrorMappingOverride
import app.gmal.mop.mcd.order.v2.api.ErrorResponse

/**
 * This order error mapper maps GMAL-MOP error codes with version V2 API error codes.
 *
 * @param errorMappings is a map that map all GMAL-MOP errors with API Error codes
 * @param errorMappingOverrides is the list that map specific API Error codes to specific GMAL-MOP error codes. This
 * enables to override generic or on-demand situations by mapping an api error to a different mop error.
 */
class OrderErrorMapperV2<T : GmalMopError>(
    private val errorMappings: Map<T, List<String>>,
    private val errorMappingOverrides: List<ErrorMappingOverride> = emptyList()
) {

    /**
     * An override wins over the general mappings. If its gmalMopErrorCode matches no key, the
     * result is null, with no fallback to errorMappings.
     */
    @Suppress("FoldInitializerAndIfToElvis")
    private fun findMatchingErrorForApiError(apiErrorCode: String) =
        if (errorMappingOverrides.any { mapping -> mapping.apiErrorCode.toString() == apiErrorCode })
            /**
             * The first override whose code matches is used. apiErrorCode is compared through
             * toString, so it does not need to be a String itself.
             */
            errorMappingOverrides.first { mapping ->
                mapping.apiErrorCode.toString() == apiErrorCode
            }.let { errorMappingOverride ->
                errorMappings.keys.firstOrNull { key -> key.code == errorMappingOverride.gmalMopErrorCode }
            }
        else errorMappings.filter { mapping -> mapping.value.any { errorString -> errorString == apiErrorCode } }.keys.firstOrNull()

    /**
     * Returns null when no override or mapping covers the response code.
     */
    fun findMatchingOrderApiError(errorResponse: ErrorResponse) = findMatchingErrorForApiError(errorResponse.code)
}
