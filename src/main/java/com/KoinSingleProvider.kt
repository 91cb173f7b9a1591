/*
 * Koin definition that returns the captured context chosen by kind: 0 casts the context itself to
 * Application, 2 and 4 cast its applicationContext, while other kinds return the context
 * unchanged. A failed cast throws ClassCastException.
 */
package com

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class KoinSingleProvider(
    private val context: Context,
    private val kind: Int,
) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return when (kind) {
            0 -> context as Application
            1 -> context
            2 -> context.applicationContext as Application
            3 -> context
            4 -> context.applicationContext as Application
            else -> context
        }
    }
}
