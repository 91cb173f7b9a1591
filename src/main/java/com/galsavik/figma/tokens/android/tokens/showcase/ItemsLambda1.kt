package com.galsavik.figma.tokens.android.tokens.showcase

// Content type for every menu group: none.
object ItemsLambda1 : (Any?) -> Nothing? {
    /**
     * Null for every group gives all groups one shared content type.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
