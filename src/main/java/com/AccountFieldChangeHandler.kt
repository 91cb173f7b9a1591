/*
 * Routes one value from an account form field into one of two shared MutableState slots. With task
 * 0 the value is cast to String and stored by a first-name or last-name field; with any other task
 * it is cast to Boolean and stored by an age-verification or terms checkbox. Other field types
 * leave both slots unchanged.
 */
package com

import androidx.compose.runtime.MutableState

import com.ralnotra.presentation.account.models.C3AccountFields

class AccountFieldChangeHandler(
    val fieldState: C3AccountFields<*>,
    val firstStorage: MutableState<Any>,
    val secondStorage: MutableState<Any>,
    val task: Int
): (Any) -> Unit {
    override fun invoke(value: Any) {
        when (task) {
            0 -> {
                // The cast runs before the field type is checked, so a non-String value throws
                // ClassCastException even for ignored field types.
                val text = value as String
                when (fieldState) {
                    is C3AccountFields.FirstnameInputField -> {
                        firstStorage.value = text
                    }

                    is C3AccountFields.LastnameInputField -> {
                        secondStorage.value = text
                    }

                    else -> {

                    }
                }
            }

            else -> {
                // Any task other than 0 takes this branch, so task 1 and task 5 behave the same.
                val checked = value as Boolean
                when (fieldState) {
                    is C3AccountFields.AgeVerificationCheckbox -> {
                        firstStorage.value = checked
                    }

                    is C3AccountFields.TermsAndConditionsCheckbox -> {
                        secondStorage.value = checked
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
