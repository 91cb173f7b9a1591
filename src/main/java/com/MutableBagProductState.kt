/*
 * Mutable holder for a bag product's ingredients, extras, comments, choices and validation status.
 * Each is an insertion-ordered collection that starts empty.
 */
package com

import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * As a data class, its equals and hashCode compare the collections' current contents, so they
 * change as those collections are mutated.
 */
data class MutableBagProductState(
    @JvmField val ingredients: LinkedHashMap<Any?, Any?> = LinkedHashMap(),
    @JvmField val extras: LinkedHashMap<Any?, Any?> = LinkedHashMap(),
    @JvmField val comments: LinkedHashMap<Any?, Any?> = LinkedHashMap(),
    @JvmField val choices: LinkedHashSet<Any?> = LinkedHashSet(),
    @JvmField val validationStatus: LinkedHashMap<Any?, Any?> = LinkedHashMap(),
)
