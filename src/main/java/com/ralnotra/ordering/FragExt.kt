package com.ralnotra.ordering

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

fun Fragment.findNavControllerSafely(): NavController? {
    // Null when no NavController can be found, or when the fragment is not added and its id is not the current destination.
    val navController = try {
        findNavController()
    } catch (e: IllegalStateException) {
        return null
    }
    return when {
        navController.currentDestination?.id == this.id -> navController
        isAdded -> navController
        else -> null
    }
}

/**
 * The order-scoped view models live in the shared OrderViewModelStore, so every ordering screen
 * gets the same instance.
 */
inline fun <reified T : ViewModel> Fragment.orderViewModelStore(): Lazy<T> =
    viewModel(ownerProducer = { getKoin().get<OrderViewModelStore>() })
