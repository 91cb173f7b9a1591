/*
 * Banner label that pairs an icon kind with its display text.
 */
package com.ralnotra.presentation.deals.models

import com.ralnotra.core.TranslationComponent

data class DealsLabel(val icon: Icon, val text: String) : TranslationComponent() {
    enum class Icon {
        ExpiringSoon
    }
}
