package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.models.AccountRegistrationField

class TagSwitchUpdater2(
    private val tagsState: MutableState<MutableList<AccountRegistrationField>>,
    private val tagSwitch: AccountRegistrationField,
) : (Boolean) -> Unit {

    override  fun invoke(checked: Boolean) {
        val current = tagsState.value.toMutableList()
        // tagSwitch must be a TagSwitch, or this cast throws ClassCastException.
        val updated = AccountRegistrationField.TagSwitch(checked, (tagSwitch as AccountRegistrationField.TagSwitch).tagName)
        // Only fields whose class is exactly TagSwitch are considered
        val existing =
            current.filter { field -> field.javaClass == AccountRegistrationField.TagSwitch::class.java }
                .firstOrNull { switch -> (switch as AccountRegistrationField.TagSwitch).tagName == updated.tagName }
                as? AccountRegistrationField.TagSwitch
        // Dropping the entry with the same tagName keeps one switch per tag. A copy of the list is
        // changed, and the new switch always goes last.
        if (existing != null) {
            current.remove(existing)
        }

        current += updated
        tagsState.value = current
    }
}
