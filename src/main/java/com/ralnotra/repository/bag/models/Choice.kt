/*
 * Serializable grouping of product items under a single choice id.
 */
package com.ralnotra.repository.bag.models

import kotlinx.serialization.Serializable

@Serializable
data class Choice(
    val choiceId: Long,
    val items: List<Item.ProductItem>,
)
