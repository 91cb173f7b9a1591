package com.galsavik.account.util

/**
 * Data class representing a mail application that can handle mailto: intents
 */
data class MailApp(
    val label: String,
    val packageName: String,
)
