package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.models.AccountRegistrationField

class TagSwitchUpdater(
    val tags: MutableState<MutableList<AccountRegistrationField>>,
    val tagSwitch: AccountRegistrationField.TagSwitch,
) : Function1<Boolean, Unit> {
    /**
     * Keeps at most one TagSwitch per tag name, and the new state always goes at the end of the
     * list.
     */
    override fun invoke(checked: Boolean) {
        // A copy of the list is changed, then assigned back to the state.
        val fields = tags.value.toMutableList()
        val updated = AccountRegistrationField.TagSwitch(checked, tagSwitch.tagName)
        // Replace any existing switch for the same tag.
        val existing = fields
            .filter { field -> field.javaClass == AccountRegistrationField.TagSwitch::class.java }
            .find { field -> (field as AccountRegistrationField.TagSwitch).tagName == updated.tagName }
            as? AccountRegistrationField.TagSwitch
        // Only exact TagSwitch instances match, because the filter compares classes rather than
        // using an is-check.
        if (existing != null) {
            fields.remove(existing)
        }
        fields.add(updated)
        tags.value = fields
    }
}
