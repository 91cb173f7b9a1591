/*
 * Contract for checking, as a suspending call, whether an action card counts as complete.
 */
package com.ralnotra.presentation.advertisement.utils

import com.ralnotra.presentation.advertisement.models.ActionCard

interface ActionCardValidator {
    suspend fun isComplete(card: ActionCard): Boolean
}
