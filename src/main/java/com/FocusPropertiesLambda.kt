/*
 * Adapts a FocusOrderToProperties into a callback on FocusProperties. Each call applies the held
 * properties object to the FocusProperties instance passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.focus.FocusOrderToProperties
import androidx.compose.ui.focus.FocusProperties

class FocusPropertiesLambda(
    val properties: FocusOrderToProperties,
    val kind: Int
) : (FocusProperties) -> Unit {

    override fun invoke(focusProperties: FocusProperties) {
        when (kind) {
            0 -> properties.apply(focusProperties)
            else -> properties.apply(focusProperties)
        }
    }
}
