/*
 * Shared MFA code length constant; JvmName fixes the generated Java class name.
 */
@file:JvmName("MfaCodeValidatorKt")

package com.ralnotra.repository.account.utils

const val MFA_CODE_LENGTH = 6
