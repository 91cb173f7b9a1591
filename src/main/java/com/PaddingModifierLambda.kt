/*
 * Serves both halves of a padding modifier built from paddingValues. Kind 0 records the name
 * "padding" and the paddingValues property in an InspectorInfo and returns Unit. Any other kind
 * applies padding to the given Modifier.
 */
package com

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo

internal class PaddingModifierLambda(
    private val paddingValues: PaddingValues,
    private val kind: Int,
) : Function1<Any?, Any?> {
    public override operator fun invoke(arg: Any?): Any? = when (kind) {
            0 -> {
                val info: InspectorInfo = (arg as InspectorInfo)
                info.name = "padding"
                info.properties["paddingValues"] = paddingValues
                Unit
            }
            else -> {
                val modifier: Modifier = (arg as Modifier)
                // padding returns a new Modifier chained after the receiver, and that new Modifier
                // is the lambda's result.
                modifier.padding(paddingValues)
            }
        }
}
