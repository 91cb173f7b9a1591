/*
 * Fixed password policy settings; the validator reads the minimum length.
 */
package com.ralnotra.lib.validation.password

object PasswordConfigs {

    const val MINIMUM_LENGTH = 8
    const val MUST_CONTAIN_DIGIT = true
    const val MUST_CONTAIN_MIXED_CASE = true
}
