/*
 * Whatever the index, objectRef2 and objectRef3 keep their relative order around objectRef1, and
 * every branch publishes to the same MediatorLiveData. Index 0 places objectRef1 first and index 1
 * places it second. Any other value, negative or above 2 included, places it third, so index 7
 * gives (objectRef2, objectRef3, objectRef1).
 */
package com

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref
import mcdonalds.core.util.publishWhenComplete

/**
 * Stores the new value in [objectRef1] and publishes it with [objectRef1] placed at position [index].
 */
internal class RefAssignmentCallback(
    private val objectRef1: Ref.ObjectRef<Any?>,
    private val objectRef2: Ref.ObjectRef<Any?>,
    private val objectRef3: Ref.ObjectRef<Any?>,
    private val mediatorLiveData: MediatorLiveData<Any?>,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                objectRef1.element = value
                publishWhenComplete(
                    objectRef1,
                    objectRef2,
                    objectRef3,
                    mediatorLiveData
                )
            }

            1 -> {
                objectRef1.element = value
                publishWhenComplete(
                    objectRef2,
                    objectRef1,
                    objectRef3,
                    mediatorLiveData
                )
            }

            else -> {
                objectRef1.element = value
                publishWhenComplete(
                    objectRef2,
                    objectRef3,
                    objectRef1,
                    mediatorLiveData
                )
            }
        }
    }
}
