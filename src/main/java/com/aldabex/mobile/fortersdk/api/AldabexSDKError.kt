/*
 * Sealed root of SDK error types, each carrying a non-null message.
 */
package com.aldabex.mobile.fortersdk.api

sealed class AldabexSDKError(override val message: String) : Throwable(message) {
}
