/*
 * Internal Exception subclass that only forwards its message to Exception.
 */
package com.ralnotra.presentation.dealsredemption

internal class NoRedemptionTypesException(message: String) : Exception(message)
