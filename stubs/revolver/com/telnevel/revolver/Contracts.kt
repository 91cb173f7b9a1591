// Stand-in for the outside MVI library com.telnevel.revolver (not served by a registry), written
// from its callers: the marker types of a view model's states, events and effects.
package com.telnevel.revolver

/** A screen state that a [RevolverViewModel] publishes on its state flow. */
interface RevolverState

/** An input that a [RevolverViewModel] takes through [RevolverViewModel.emit]. */
interface RevolverEvent

/** A one-off output (navigation, dialog, …) that a [RevolverViewModel] sends on its effect flow. */
interface RevolverEffect

/** What an event or error handler uses to publish a new state or send an effect. */
interface Emitter<S : RevolverState, F : RevolverEffect> {
    val state: (S) -> Unit
    val effect: (F) -> Unit
}

/** Turns a failure of an event handler into states and effects. */
interface RevolverErrorHandler<S : RevolverState, F : RevolverEffect, T : Throwable> {
    suspend fun handleError(exception: T, emit: Emitter<S, F>)
}

/** A state machine over states [S], events [E] and effects [F]. */
interface Revolver<S : RevolverState, E : RevolverEvent, F : RevolverEffect> {
    val state: com.telnevel.revolver.flow.CStateFlow<S>
    val effect: com.telnevel.revolver.flow.CSharedFlow<F>
    fun emit(event: E)
}
