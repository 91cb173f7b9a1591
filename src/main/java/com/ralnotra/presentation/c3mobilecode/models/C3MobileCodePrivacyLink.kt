/*
 * Holds one privacy link as an identifier, a display label and a URL.
 */
package com.ralnotra.presentation.c3mobilecode.models

data class C3MobileCodePrivacyLink(val id: String, val label: String, val url: String)
