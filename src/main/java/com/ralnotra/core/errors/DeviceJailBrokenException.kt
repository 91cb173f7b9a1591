/*
 * Carries no message or cause; message stays null unless setErrorCode is called.
 */
package com.ralnotra.core.errors

class DeviceJailBrokenException : KmmException()
