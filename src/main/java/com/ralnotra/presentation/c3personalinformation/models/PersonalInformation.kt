/*
 * Data class pairing an entry's Id with its text, value, nullable icon and enabled flag.
 */
package com.ralnotra.presentation.c3personalinformation.models

data class PersonalInformation(
    val id: Id,
    val text: String,
    val value: String,
    val icon: String?,
    val isEnabled: Boolean)
{
    enum class Id {
        FirstAndLastName,
        Email,
        Birthday
    }
}
