package com.ralnotra.ordering.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

/**
 * Interface for an item shown as one option of a choice.
 */
interface ChoiceItem : AdapterDelegateItem {
    val name: String
    val id: Long
    val thumbnailUrl: String?
    val showChange: Boolean
        get() = false
    /**
     * Flags default to false, so implementers override only the ones they need.
     */
    val showCustomize: Boolean
        get() = false
    val description: String?
    val imageAccessibilityString: String?
    val isAgeRestricted: Boolean
        get() = false

    val isSelected: Boolean
        get() = false
}
