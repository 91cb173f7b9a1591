/*
 * Replaces the TagSwitch entry for one tag name in a list held by Compose state with a new entry
 * that carries the checked value.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.models.AccountRegistrationField

internal class TagSwitchUpdater3(
    private val tagState: MutableState<List<AccountRegistrationField>>,
    private val tagSwitch: AccountRegistrationField.TagSwitch
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        // A copy of the list held by the state is changed and then stored back.
        val tags = tagState.value.toMutableList()
        val newTagSwitch = AccountRegistrationField.TagSwitch(checked, tagSwitch.tagName)
        // Only entries whose exact class is TagSwitch are matched; toggling tag "news" removes the
        // old "news" switch and appends the new one at the end.
        val existingTag =
            tags.filter { it.javaClass == AccountRegistrationField.TagSwitch::class.java }
                .find { (it as AccountRegistrationField.TagSwitch).tagName == newTagSwitch.tagName }
        if (existingTag != null) {
            tags.remove(existingTag)
        }
        tags.add(newTagSwitch)
        tagState.value = tags
    }
}
