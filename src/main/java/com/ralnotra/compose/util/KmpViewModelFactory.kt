package com.ralnotra.compose.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.component.KoinComponent
import kotlin.reflect.KClass

/**
 * Creates view models by asking Koin for an instance of the class given at construction, and
 * ignores the modelClass passed to create.
 */
class KmpViewModelFactory<VM : ViewModel>(clazz: KClass<VM>) : ViewModelProvider.Factory,
    KoinComponent {
    val viewModelClass = clazz
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return getKoin().get<T>(viewModelClass)
    }
}
