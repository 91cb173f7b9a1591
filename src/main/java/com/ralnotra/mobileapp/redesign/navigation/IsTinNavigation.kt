/*
 * Exception subclass with no fields, message or cause of its own.
 */
package com.ralnotra.mobileapp.redesign.navigation

class IsTinNavigation : Exception()
