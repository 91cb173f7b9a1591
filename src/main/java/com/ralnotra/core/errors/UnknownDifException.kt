/*
 * Argument-free error built through KmmException's no-argument constructor.
 */
package com.ralnotra.core.errors

class UnknownDifException : KmmException()
