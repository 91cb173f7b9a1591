/*
 * Builds ViewModels through Koin inside Compose. kmpViewModel finds the current
 * ViewModelStoreOwner and passes a KmpViewModelFactory to viewModel, which calls the factory only
 * when the store has no instance for that class yet.
 */
package com.ralnotra.mobileapp.util

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.reflect.KClass
import org.koin.core.component.KoinComponent

class KmpViewModelFactory<VM : ViewModel>(
    val clazz: KClass<VM>
) : ViewModelProvider.Factory, KoinComponent {
    /**
     * Ignores modelClass and resolves clazz from Koin instead. The unchecked cast relies on T and
     * VM being the same class, and kmpViewModel passes T::class to both.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val koin = getKoin()
        return koin.get<VM>(clazz) as T
    }
}

@Composable
inline fun <reified T : ViewModel> kmpViewModel(): T {
    val factory = KmpViewModelFactory(T::class)
    // Throws here because without an owner there is no store to hold the ViewModel.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    return viewModel(
        modelClass = T::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = null,
        factory = factory,
        extras = extras
    )
}
