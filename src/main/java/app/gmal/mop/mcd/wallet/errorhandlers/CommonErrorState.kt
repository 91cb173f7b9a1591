/*
 * Common fields shared by the error variants of the response-state hierarchy.
 */
package app.gmal.mop.mcd.wallet.errorhandlers

import com.ralnotra.core.errors.GmalMopError

sealed interface CommonErrorState {
    val message: String?
    val metadata: Map<String, Any?>
    val errorType: GmalMopError
}
