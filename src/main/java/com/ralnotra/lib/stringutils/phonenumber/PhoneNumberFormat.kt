/*
 * Output style that callers choose and that is passed unchanged to the provider's format.
 */
package com.ralnotra.lib.stringutils.phonenumber

enum class PhoneNumberFormat {
    INTERNATIONAL,
    NATIONAL,
    E164
}
