/*
 * Zero-argument callback that runs the home screen refresh routine with a coroutine scope, a view
 * model and a Boolean state, all captured at construction.
 */
package com

import androidx.compose.runtime.MutableState

import com.ralnotra.compose.feature.home.`_access$HomeScreenContent$refresh`
import com.ralnotra.presentation.home.HomeViewModel

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.CoroutineScope

class RefreshAction(
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel,
    private val state: MutableState<Boolean>
) : AdaptedFunctionReference(
    0,
    Intrinsics.Kotlin::class.java,
    "refresh",
    "HomeScreenContent\$refresh(Lkotlinx/coroutines/CoroutineScope;Lcom/ralnotra/presentation/home/HomeViewModel;Landroidx/compose/runtime/MutableState;)Lkotlinx/coroutines/Job;",
    8
), () -> Unit {
    /**
     * Calls the refresh routine through its access function. The Job named in the reference
     * signature is dropped because invoke returns Unit.
     */
    override fun invoke() {
        `_access$HomeScreenContent$refresh`(scope, viewModel, state)
    }
}
