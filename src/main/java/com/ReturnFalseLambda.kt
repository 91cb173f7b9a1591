/*
 * A shared no-argument function object that always returns false.
 */
package com

object ReturnFalseLambda : Function0<Boolean> {

    override fun invoke(): Boolean = false
}
