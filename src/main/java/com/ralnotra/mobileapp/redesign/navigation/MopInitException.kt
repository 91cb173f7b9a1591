/*
 * Exception subclass holding a single params string and no message.
 */
package com.ralnotra.mobileapp.redesign.navigation

class MopInitException(val params: String) : Exception()
