/*
 * Callable that replaces the FirstName entry in a state-held list of registration fields with one
 * built from the given text, editing the list in place.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.models.AccountRegistrationField

class FirstNameUpdateLambda(
    val firstName: MutableState<
        List<AccountRegistrationField>,
    >,
) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any {
        (firstName.value as MutableList).apply {
            ((text as String)).let(AccountRegistrationField::FirstName).also { field ->
                (filter { it.javaClass == AccountRegistrationField.FirstName::class.java }
                    .firstOrNull() as? AccountRegistrationField.FirstName)
                    ?.let { remove(it) }
                // The new field goes to the end of the list, not to the position of the removed
                // entry.
                add(field)
            }
        }
        return Unit
    }
}
