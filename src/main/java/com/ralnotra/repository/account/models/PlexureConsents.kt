/*
 * Internal string keys for consents, kept together so callers share exact spellings.
 */
package com.ralnotra.repository.account.models

internal object PlexureConsents {
    const val EMAIL_NOTIFICATIONS = "email_consent"
    const val SMS_NOTIFICATIONS = "sms_consent"
    const val LOYALTY = "loyalty"
}
