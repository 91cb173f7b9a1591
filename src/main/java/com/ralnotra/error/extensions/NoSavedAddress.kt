/*
 * Declares a bare Throwable subclass with no message or cause.
 */
package com.ralnotra.error.extensions

class NoSavedAddress: Throwable()
