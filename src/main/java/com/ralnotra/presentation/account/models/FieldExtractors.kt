/*
 * Returns the value of the first list entry of a chosen field subtype, or null when there is none.
 */
package com.ralnotra.presentation.account.models

internal inline fun <reified T : C3AccountFields<V>, V> List<C3AccountFields<*>>.extractField(required: Boolean = false): V? =
    this.filterIsInstance<T>().firstOrNull()?.value.also {
        // A matching field whose value is null fails as well.
        if (required && it == null)
            error("Required field ${T::class.simpleName} not found")
    }

/**
 * The !! cannot throw, because required mode already raised IllegalStateException.
 */
internal inline fun <reified T : C3AccountFields<V>, V> List<C3AccountFields<*>>.extractRequired(): V =
    extractField<T, V>(true)!!
