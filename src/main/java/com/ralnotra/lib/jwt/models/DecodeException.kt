/*
 * Thrown when a token string does not split into three parts.
 */
package com.ralnotra.lib.jwt.models

class DecodeException(message: String) : Exception(message)
