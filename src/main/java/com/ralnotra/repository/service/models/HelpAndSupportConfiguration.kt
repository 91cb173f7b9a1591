/*
 * Groups seven Boolean hide flags for help and support, one per item such as app version or
 * username.
 */
package com.ralnotra.repository.service.models

data class HelpAndSupportConfiguration(
    val hideAppVersion: Boolean,
    val hideOSVersion: Boolean,
    val hidePhoneModel: Boolean,
    val hideLanguage: Boolean,
    val hideStatus: Boolean,
    val hideUsername: Boolean,
    val hideLibVersions: Boolean
)
