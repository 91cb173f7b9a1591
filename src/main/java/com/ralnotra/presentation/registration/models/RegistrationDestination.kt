/*
 * Two-value enum naming the registration destinations AdditionalRegistrationInfo and Mfa.
 */
package com.ralnotra.presentation.registration.models

enum class RegistrationDestination {
    AdditionalRegistrationInfo, Mfa
}
