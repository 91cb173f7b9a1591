package com.ralnotra.presentation.c3consent

import com.ralnotra.core.navigation.models.KmmRoute
import com.telnevel.revolver.Emitter

/**
 * Captures the emitter, view model and route so the navigation can run later with no arguments.
 */
internal class NavigateToRouteLambda(
    private val emitter: Emitter,
    private val viewModel: C3ConsentViewModel,
    private val route: KmmRoute,
) {
    // Pushes the route and emits the resulting navigation event as an effect.
    suspend operator fun invoke() = emitter.effect(C3ConsentEffect.Navigation(viewModel.navigation.push(route)))
}
