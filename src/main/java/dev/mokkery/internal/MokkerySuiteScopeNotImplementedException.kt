/*
 * Declares an internal MokkeryRuntimeException subtype that calls only the superclass no-argument
 * constructor.
 */
package dev.mokkery.internal

import dev.mokkery.MokkeryRuntimeException

internal class MokkerySuiteScopeNotImplementedException : MokkeryRuntimeException()
