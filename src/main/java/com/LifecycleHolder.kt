/*
 * Pairs a Lifecycle with a mutable list of untyped observers.
 */
package com

import androidx.lifecycle.Lifecycle

class LifecycleHolder(val lifecycle: Lifecycle) {
    val observers: ArrayList<Any?> = ArrayList()
}
