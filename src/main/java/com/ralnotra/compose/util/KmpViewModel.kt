/*
 * Gets a view model of type T from the nearest ViewModelStoreOwner and builds it through a
 * Koin-backed factory, so its dependencies are resolved by Koin.
 */
package com.ralnotra.compose.util

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
inline fun <reified T : ViewModel> kmpViewModel(): T {
    val factory = KmpViewModelFactory(T::class)
    // Without an owner there is no store to keep the view model in, so this fails at once.
    val current = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // Owners that have a default factory pass on their own creation extras, and other owners get
    // empty extras.
    val extras = if (current is HasDefaultViewModelProviderFactory) {
        current.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    return viewModel(
        modelClass = T::class,
        viewModelStoreOwner = current,
        factory = factory,
        extras = extras
    )
}
