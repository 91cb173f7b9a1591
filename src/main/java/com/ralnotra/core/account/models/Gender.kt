/*
 * Unknown is a real value, kept apart from a null Gender.
 */
package com.ralnotra.core.account.models

enum class Gender {
    Male,
    Female,
    Unknown
}
