/*
 * Adapts a bound view-model method to a plain three-argument suspend call: invoke receives an
 * error, an emitter and a continuation, casts them according to selector, and starts a coroutine
 * that runs one of five error handlers on the bound receiver. Selectors 0 and 1 target
 * C3LoginViewModel, 2 targets C3MfaViewModel, 3 targets C3RegistrationViewModel, and every other
 * value targets InitializationViewModel. The receiver is fixed at construction through
 * FunctionReferenceImpl and must match the selector's view-model type, or the first call fails on
 * the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import com.ralnotra.presentation.c3login.C3LoginEffect
import com.ralnotra.presentation.c3login.C3LoginState
import com.ralnotra.presentation.c3login.C3LoginViewModel
import com.ralnotra.presentation.c3mfa.C3MfaEffect
import com.ralnotra.presentation.c3mfa.C3MfaState
import com.ralnotra.presentation.c3mfa.C3MfaViewModel
import com.ralnotra.presentation.c3registration.C3RegistrationEffect
import com.ralnotra.presentation.c3registration.C3RegistrationState
import com.ralnotra.presentation.c3registration.C3RegistrationViewModel
import com.ralnotra.presentation.initialization.InitializationEffect
import com.ralnotra.presentation.initialization.InitializationState
import com.ralnotra.presentation.initialization.InitializationViewModel
import com.ralnotra.repository.authentication.models.AccountErrorException
import com.ralnotra.repository.authentication.models.AccountNotFoundException
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * selector is fixed per instance and alone picks the branch; arity, owner, name, signature and
 * flags are passed through to FunctionReferenceImpl unchanged.
 */
class AccountErrorHandlerRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String?, flags: Int, val selector: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?>, SuspendFunction {
    /**
     * Returns whatever startCoroutineUninterceptedOrReturn yields: either the handler's result
     * when it finishes without suspending, or the COROUTINE_SUSPENDED marker, in which case the
     * result later reaches the caller through continuation. A null or wrongly typed argument makes
     * a cast throw before any handler runs.
     */
    override fun invoke(error: Any?, emitter: Any?, continuation: Any?): Any? {
        return when (selector) {
            0 -> {
                val exception = error as AccountNotFoundException
                val revolverEmitter = emitter as Emitter<C3LoginState, C3LoginEffect>
                val completion = continuation as Continuation<Any?>
                val viewModel = receiver as C3LoginViewModel
                // Wrapping the call in a suspend lambda lets it start directly on the caller's
                // continuation with no dispatcher interception, so a handler that never suspends
                // completes within this same call.
                val call: suspend () -> Any? = { viewModel.onAccountNotFound(exception, revolverEmitter) }
                call.startCoroutineUninterceptedOrReturn(completion)
            }
            1 -> {
                val exception = error as AccountErrorException
                val revolverEmitter = emitter as Emitter<C3LoginState, C3LoginEffect>
                val completion = continuation as Continuation<Any?>
                val viewModel = receiver as C3LoginViewModel
                val call: suspend () -> Any? = { viewModel.onAccountLoginError(exception, revolverEmitter) }
                call.startCoroutineUninterceptedOrReturn(completion)
            }
            2 -> {
                val exception = error as AccountErrorException
                val revolverEmitter = emitter as Emitter<C3MfaState, C3MfaEffect>
                val completion = continuation as Continuation<Any?>
                val viewModel = receiver as C3MfaViewModel
                val call: suspend () -> Any? = { viewModel.onAccountMfaError(exception, revolverEmitter) }
                call.startCoroutineUninterceptedOrReturn(completion)
            }
            3 -> {
                val exception = error as AccountErrorException
                val revolverEmitter = emitter as Emitter<C3RegistrationState, C3RegistrationEffect>
                val completion = continuation as Continuation<Any?>
                val viewModel = receiver as C3RegistrationViewModel
                val call: suspend () -> Any? = { viewModel.onAccountRegistrationError(exception, revolverEmitter) }
                call.startCoroutineUninterceptedOrReturn(completion)
            }
            else -> {
                // This fallback catches any selector outside 0 to 3, including negative ones, and
                // accepts any Exception rather than only account errors.
                val exception = error as Exception
                val revolverEmitter = emitter as Emitter<InitializationState, InitializationEffect>
                val completion = continuation as Continuation<Any?>
                val viewModel = receiver as InitializationViewModel
                val call: suspend () -> Any? = { viewModel.onOfflineModeException(exception, revolverEmitter) }
                call.startCoroutineUninterceptedOrReturn(completion)
            }
        }
    }
}
