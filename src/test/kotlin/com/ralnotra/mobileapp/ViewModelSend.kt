package com.ralnotra.mobileapp

import com.telnevel.revolver.RevolverEffect
import com.telnevel.revolver.RevolverEvent
import com.telnevel.revolver.RevolverState
import com.telnevel.revolver.RevolverViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.robolectric.shadows.ShadowLooper

/** Sends the event to a started view model and waits (up to 10 s) until done holds for its state and the effects seen since. */
fun <E : RevolverEvent, S : RevolverState, F : RevolverEffect> RevolverViewModel<E, S, F>.send(
    event: E, done: (S, List<F>) -> Boolean = { _, effects -> effects.isNotEmpty() }
): Pair<S, List<F>> {
    val effects = mutableListOf<F>()
    val collector = GlobalScope.launch(Dispatchers.Unconfined) { effect.collect { effects += it } }
    emit(event)
    for (i in 0 until 200) {
        ShadowLooper.idleMainLooper()
        if (done(state.value, effects)) break
        Thread.sleep(50)
    }
    collector.cancel()
    return state.value to effects
}
