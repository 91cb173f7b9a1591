// Stand-in for the outside MVI library com.telnevel.revolver (not served by a registry), written
// from its callers: the base of every view model of the presentation layer.
package com.telnevel.revolver

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as androidxViewModelScope
import com.telnevel.revolver.flow.CSharedFlow
import com.telnevel.revolver.flow.CStateFlow
import com.telnevel.revolver.flow.cSharedFlow
import com.telnevel.revolver.flow.cStateFlow
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * Holds the current state, takes events and sends effects. Each event emitted runs, in
 * viewModelScope, the handler registered for its class; a throwable from that handler goes to the
 * first error handler registered for a class it is an instance of.
 */
abstract class RevolverViewModel<E : RevolverEvent, S : RevolverState, F : RevolverEffect>(
    initialState: S
) : ViewModel(), Revolver<S, E, F> {

    internal val _state = MutableStateFlow(initialState)
    internal val _effect = MutableSharedFlow<F>()

    override val state: CStateFlow<S> = _state.cStateFlow()
    override val effect: CSharedFlow<F> = _effect.cSharedFlow()

    /** Cancelled when the view model is cleared. */
    val viewModelScope: CoroutineScope get() = androidxViewModelScope

    private val eventHandlers = mutableListOf<Pair<KClass<*>, suspend (E, Emitter<S, F>) -> Unit>>()
    private val errorHandlers = mutableListOf<Pair<KClass<*>, suspend (Throwable, Emitter<S, F>) -> Unit>>()

    private val emitter = object : Emitter<S, F> {
        override val state: (S) -> Unit = { state ->
            Napier.d("RevolverViewModel ${this@RevolverViewModel::class.simpleName} emitting state ${state::class.simpleName}")
            _state.value = state
        }
        override val effect: (F) -> Unit = { effect ->
            viewModelScope.launch {
                Napier.d("RevolverViewModel ${this@RevolverViewModel::class.simpleName} emitting effect ${effect::class.simpleName}")
                // A screen starts collecting after sending its first event: an effect sent before waits for a collector.
                _effect.subscriptionCount.first { it > 0 }
                _effect.emit(effect)
            }
        }
    }

    @PublishedApi
    @Suppress("UNCHECKED_CAST")
    internal fun <T : E> internalEventHandler(event: KClass<T>, handler: suspend (T, Emitter<S, F>) -> Unit) {
        eventHandlers += event to (handler as suspend (E, Emitter<S, F>) -> Unit)
    }

    @PublishedApi
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Throwable> internalErrorHandler(error: KClass<T>, handler: suspend (T, Emitter<S, F>) -> Unit) {
        errorHandlers += error to (handler as suspend (Throwable, Emitter<S, F>) -> Unit)
    }

    /** Registers [handler] for the events of class [T]. */
    protected inline fun <reified T : E> addEventHandler(noinline handler: suspend (T, Emitter<S, F>) -> Unit) =
        internalEventHandler(T::class, handler)

    protected fun <T : E> addEventHandler(event: KClass<T>, handler: suspend (T, Emitter<S, F>) -> Unit) =
        internalEventHandler(event, handler)

    /** Registers [handler] for the throwables of class [T], after those registered before. */
    protected inline fun <reified T : Throwable> addErrorHandler(noinline handler: suspend (T, Emitter<S, F>) -> Unit) =
        internalErrorHandler(T::class, handler)

    protected inline fun <reified T : Throwable> addErrorHandler(handler: RevolverErrorHandler<S, F, T>) =
        internalErrorHandler(T::class, handler::handleError)

    protected fun <T : Throwable> addErrorHandler(error: KClass<T>, handler: suspend (T, Emitter<S, F>) -> Unit) =
        internalErrorHandler(error, handler)

    override fun emit(event: E) {
        viewModelScope.launch {
            val handler = eventHandlers.firstOrNull { it.first.isInstance(event) }?.second
            if (handler == null) {
                Napier.w("RevolverViewModel ${this@RevolverViewModel::class.simpleName} has no handler for ${event::class.simpleName}")
                return@launch
            }
            try {
                handler(event, emitter)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val errorHandler = errorHandlers.firstOrNull { it.first.isInstance(e) }?.second ?: throw e
                errorHandler(e, emitter)
            }
        }
    }
}
