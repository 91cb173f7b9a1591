/*
 * Gathers each auth field's current value into a single Values record.
 */
@file:JvmName("C3AuthFieldsKt")

package com.ralnotra.presentation.login.c3Auth

/**
 * Later fields of one type overwrite earlier ones; absent types stay null.
 */
fun List<C3AuthFields<*>>.extractValues(): C3AuthFields.Values =
    fold(
        C3AuthFields.Values()
    ) { values: C3AuthFields.Values, field: C3AuthFields<*> ->

        when(field) {
            is C3AuthFields.Password -> values.copy(password = field.value)
            is C3AuthFields.Email -> values.copy(email = field.value)
            is C3AuthFields.Otp -> values.copy(otp = field.value)
        }
    }
