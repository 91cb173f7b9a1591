/*
 * Adapts a suspend pointer-handling lambda to PointerInputEventHandler. Equality and hash code
 * follow the wrapped lambda.
 */
package com

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class PointerInputHandlerAdapter(
    @JvmField val handler: suspend PointerInputScope.() -> Unit
) : PointerInputEventHandler, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any PointerInputEventHandler that is also a FunctionAdapter is compared by its delegate,
        // not only instances of this class.
        return (other is PointerInputEventHandler && other is FunctionAdapter && this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate())
    }

    override fun getFunctionDelegate(): Function<*> {
        return handler
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override suspend fun PointerInputScope.invoke() {
        handler.invoke(this)
    }
}
