/*
 * value is cast to RevolverState or RevolverEffect according to kind, so a mismatched value throws
 * ClassCastException. The state path logs both class names through Napier before writing _state,
 * which must be a MutableStateFlow. The effect path returns Unit without waiting for the launched
 * block.
 */
package com

import com.telnevel.revolver.RevolverEffect
import com.telnevel.revolver.RevolverState
import com.telnevel.revolver.RevolverViewModel
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Kind 0 publishes a new state of the view model; any other kind launches the handling of an effect.
 */
class RevolverEventHandler(
    @JvmField val viewModel: RevolverViewModel<*, *, *>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val state = value as RevolverState
                val viewModel = this.viewModel
                Napier.d(
                    StringConcat.concatFour(
                        "RevolverViewModel ", viewModel::class.simpleName,
                        " emitting state ", state::class.simpleName
                    )
                )
                (viewModel._state as MutableStateFlow<RevolverState>).value = state
                return Unit
            }
            else -> {
                val effect = value as RevolverEffect
                val viewModel = this.viewModel
                // The effect block runs in viewModelScope, so it is cancelled together with that
                // scope.
                viewModel.viewModelScope.launch(
                    block = ViewModelEffectBlock(viewModel, effect, null, 3) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
        }
    }
}
