/*
 * Looks up and replaces registration fields in a list, matching by exact runtime class, so a
 * subclass never matches its parent. TagSwitch fields are further told apart by tagName, while
 * every other class counts as a single slot.
 */
package com.ralnotra.compose.feature.registration

import com.ralnotra.presentation.account.models.AccountRegistrationField

inline fun <reified T : AccountRegistrationField> List<AccountRegistrationField>.matchField(
    field: T
): T? {
    val fieldsOfSameType = this.filter { it.javaClass == field.javaClass }
    return when (field) {
        is AccountRegistrationField.TagSwitch -> fieldsOfSameType.find {
            (it as AccountRegistrationField.TagSwitch).tagName == field.tagName
        } as T?

        else -> fieldsOfSameType.firstOrNull() as T?
    }
}

inline fun <reified T : AccountRegistrationField> MutableList<AccountRegistrationField>.replaceField(
    field: T
) {
    val fieldsOfSameType = this.filter { it.javaClass == field.javaClass }
    val existingItem = when (field) {
        is AccountRegistrationField.TagSwitch -> fieldsOfSameType.find {
            (it as AccountRegistrationField.TagSwitch).tagName == field.tagName
        } as T?
        else -> fieldsOfSameType.firstOrNull() as T?
    }
    // The old entry is removed and the new one appended, so a replaced field moves to the end of
    // the list. With no match, the list simply grows.
    existingItem?.let { this.remove(it) }
    this.add(field)
}
