package com.galsavik.ui.components

/**
 * Component sizes.
 */
enum class Size {
    /**
     * Only two sizes exist; a `when` over them needs no else branch.
     */
    Small,
    Medium
}
