package com.ralnotra.ordering

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

fun Fragment.findNavControllerSafely(): NavController? {
    // Null only when the fragment is not added and its id is not the current destination.
    return when {
        findNavController().currentDestination?.id == this.id -> findNavController()
        isAdded -> findNavController()
        else -> null
    }
}
