/*
 * Security error whose message is the detected app package name.
 */
package com.ralnotra.core.errors

class SecurityCheckPiracyAppDetectedException(appPackage: String) : KmmException(appPackage)
