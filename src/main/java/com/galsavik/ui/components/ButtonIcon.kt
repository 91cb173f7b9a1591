package com.galsavik.ui.components

/**
 * Adding a constant to either enum breaks exhaustive when branches over it.
 */
object ButtonIcon {
    enum class Size { Small, Medium }
    enum class Type { Primary, Secondary, TabBar }
}
