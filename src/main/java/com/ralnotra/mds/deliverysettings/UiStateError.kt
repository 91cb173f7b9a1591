/*
 * A UiState subtype wrapping a Throwable, printed as Error(error=...).
 */
package com.ralnotra.mds.deliverysettings

import com.UiState

data class `UiState$Error`(
    val error: Throwable
) : UiState() {

    override fun toString(): String = "Error(error=$error)"
}
