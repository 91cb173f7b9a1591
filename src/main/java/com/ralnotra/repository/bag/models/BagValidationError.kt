/*
 * Serializable record locating a validation failure by item index; both detail fields default to
 * null.
 */
package com.ralnotra.repository.bag.models

import kotlinx.serialization.Serializable

@Serializable
data class BagValidationError(
    val itemIndex: Int,
    val customizationId: Long? = null,
    val choice: ChoiceValidationError? = null,
) {
    /**
     * Pinpoints one selection inside one choice by position.
     */
    @Serializable
    data class ChoiceValidationError(
        val choiceIndex: Int,
        val selectionIndex: Int,
    )
}
