/*
 * Supplies a Koin scope for the component. Variant 0 reuses an existing scope and creates one only
 * when none exists, while every other variant creates a new scope.
 */
package com

import android.content.ComponentCallbacks
import org.koin.android.scope.createScope
import org.koin.android.scope.getScopeOrNull
import org.koin.core.scope.Scope

class ScopeProvider2(val callbacks: ComponentCallbacks, val variant: Int) : () -> Scope {

    override fun invoke(): Scope = when (variant) {
        0 -> {
            callbacks.getScopeOrNull() ?: callbacks.createScope()
        }
        else -> {
            callbacks.createScope()
        }
    }
}
