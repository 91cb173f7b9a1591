/*
 * Exception subclass holding a single url string and no message.
 */
package com.ralnotra.mobileapp.redesign.navigation

class IsExternalUrl(val url: String) : Exception()
