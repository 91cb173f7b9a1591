/*
 * Creates PlayerViewModel instances around the given PlayerManager, ignoring the requested class
 * and casting the new model to the caller's type.
 */
package com.ralnotra.compose.feature.video.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ralnotra.compose.feature.video.PlayerManager

class PlayerViewModelFactory(private val playerManager: PlayerManager) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PlayerViewModel(playerManager) as T
    }
}
