/*
 * Models a restaurant entry as Empty or Selected; both hold identical fields, so only the subtype
 * separates them.
 */
package com.ralnotra.presentation.c3deals.models

sealed class C3DealsRestaurant {
    abstract val image: String
    /**
     * Only nullable field; image and title are always required.
     */
    abstract val imageDescription: String?
    abstract val title: String

    data class Empty(
        override val image: String,
        override val imageDescription: String?,
        override val title: String
    ) : C3DealsRestaurant()

    data class Selected(
        override val image: String,
        override val imageDescription: String?,
        override val title: String
    ) : C3DealsRestaurant()
}
