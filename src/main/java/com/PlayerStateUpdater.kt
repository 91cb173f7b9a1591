/*
 * Builds a state-builder block for a test player. When player.i is positive, it reports buffering
 * and posts invalidateState after that many milliseconds; otherwise it reports ready. It then sets
 * the item index and position.
 */
package com

import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.test.utils.FakePlayer

fun updateStateForCall(
    player: FakePlayer,
    mediaItemIndex: Int,
    positionMs: Long
): SimpleBasePlayer.State.Builder.() -> Unit = {
    val delayMs = player.i
    val playbackState =
        if (delayMs > 0) {
            player.j.postDelayed({ player.invalidateState() }, delayMs)
            Player.STATE_BUFFERING
        } else {
            Player.STATE_READY
        }
    setPlaybackState(playbackState)
        .setCurrentMediaItemIndex(mediaItemIndex)
        .setContentPositionMs(positionMs)
}
