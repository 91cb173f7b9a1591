/*
 * Wraps one view-model player-initialization call in a suspending invokable object, so a caller
 * holding all four inputs can run it later.
 */
package com.ralnotra.compose.feature.video

import androidx.media3.exoplayer.ExoPlayer

import com.ralnotra.compose.feature.video.utils.VideoEventsListener
import com.ralnotra.compose.feature.video.viewmodel.PlayerViewModel

class PlayerInitCoroutine(
    val viewModel: PlayerViewModel,
    val player: ExoPlayer,
    val configuration: PlayerManager.VideoConfiguration,
    val listener: VideoEventsListener
) {
    suspend operator fun invoke() {
        viewModel.initializePlayer(player, configuration, listener)
    }
}
