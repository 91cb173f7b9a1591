/*
 * Appends each Modifier.Element it is given to the captured MutableVector and always returns true,
 * so a repeated element is added again.
 */
package com

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class AddElementToVectorLambda(
    private val vector: MutableVector<Modifier.Element>,
) : Lambda<Boolean>(1), Function1<Modifier.Element, Boolean> {
    override fun invoke(element: Modifier.Element): Boolean {
        vector.add(element)
        return true
    }
}
