/*
 * Creates and configures ExoPlayer instances, logs playback errors, and reports how far a video
 * has played. buildPlayer sets the media item, then decides on autoplay, looping, and whether to
 * mute and hide subtitles. It does not call prepare, so callers do that before playback.
 * VideoProgressTracker polls the player once a second on the main looper and passes each passed,
 * unreported milestone to a callback. Polling runs from startTracking until stopTracking removes
 * the pending callback.
 */
package com.ralnotra.compose.feature.video

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import timber.log.Timber

@OptIn(UnstableApi::class)
class PlayerManager {

    data class VideoConfiguration(
        val shouldLoop: Boolean,
        val shouldAutoPlay: Boolean,
        val simplePlayer: Boolean
    )

    enum class PlayerState {
        PAUSED, PLAYING, LOADING
    }

    companion object {
        fun buildPlayer(context: Context, videoUrl: String, videoConfiguration: VideoConfiguration): ExoPlayer {
            val player = ExoPlayer.Builder(context).build()
            val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
            player.setMediaItem(mediaItem)
            if (videoConfiguration.shouldAutoPlay) {
                val contentResolver = context.contentResolver
                // Example: animator 0, transition 0, window 1 → `any` is true → autoplay. If all
                // three are 0, playWhenReady is false. A setting that cannot be read defaults to
                // 1f and counts as enabled.
                player.playWhenReady =  when {
                    player.currentPosition != 0L -> {
                        // Resume
                        player.isPlaying
                    }
                    else -> {
                        // Autoplay unless all system animations are turned off
                        listOf(
                            Settings.Global.ANIMATOR_DURATION_SCALE,
                            Settings.Global.TRANSITION_ANIMATION_SCALE,
                            Settings.Global.WINDOW_ANIMATION_SCALE
                        ).any { Settings.Global.getFloat(contentResolver, it, 1f) != 0f }
                    }
                }
            }
            // With the single media item set above, REPEAT_MODE_ALL replays that item forever.
            if (videoConfiguration.shouldLoop)
                player.repeatMode = Player.REPEAT_MODE_ALL
            if (videoConfiguration.simplePlayer) {
                // Mute
                player.volume = 0.0f
                // Hide subtitles
                player.trackSelectionParameters = player.trackSelectionParameters
                    .buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                    .build()
            }
            return player
        }
    }

    /**
     * Only logs. Codes other than the three listed reach the else branch, which adds the error
     * message.
     */
    fun handleError(error: PlaybackException) {
        when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ->{
                // Handle network error
                Timber.e(error, "Network connection error")
            }
            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED -> {
                // Handle decode error
                Timber.e(error, "Decoder initialization error")
            }
            PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> {
                // Handle file not found error
                Timber.e(error, "File not found")
            }
            else -> {
                // Handle other errors
                Timber.e(error, "Other error: ${error.message}")
            }
        }
    }

    // Reports playback milestones (percent of duration) while tracking
    class VideoProgressTracker(
        private val player: ExoPlayer,
        private val milestones: List<Int>,
        private val reachedMilestones: List<Int>,
        private val onMilestoneReached: (Int) -> Unit
    ) {
        /**
         * Bound to the main looper, so every progress check and callback runs on the main thread.
         */
        private val handler = Handler(Looper.getMainLooper())
        private val progressIntervalMs = 1000L // Check progress every second

        /**
         * Each run schedules itself again, so one post keeps polling until removeCallbacks stops
         * it.
         */
        private val progressRunnable = object : Runnable {
            override fun run() {
                val duration = player.duration
                val currentPosition = player.currentPosition

                // Duration is C.TIME_UNSET, which is negative, until it is known. The guard skips
                // the check then and also avoids dividing by zero.
                if (duration > 0) {
                    // Multiplying before dividing keeps precision. For example, 45_000 ms of
                    // 120_000 gives 4_500_000 / 120_000 = 37, because the integer division drops
                    // the .5.
                    val percentagePlayed = (currentPosition * 100 / duration).toInt()

                    // Check each milestone
                    for (milestone in milestones) {
                        // Example: milestones [25, 50], reached [25], 60% played → only 50 is
                        // reported. The tracker never adds to reachedMilestones itself.
                        if (percentagePlayed >= milestone && !reachedMilestones.contains(milestone)) {
                            onMilestoneReached(milestone)
                        }
                    }
                }

                // Rescheduled even while the duration is unknown, so checks resume once it becomes
                // available.
                handler.postDelayed(this, progressIntervalMs)
            }
        }

        fun startTracking() {
            // The first check runs as soon as the main looper handles the post. Each call starts
            // another self-repeating chain of checks.
            handler.post(progressRunnable)
        }

        fun stopTracking() {
            // Removes every pending post of this runnable, so a running chain ends after its
            // current run.
            handler.removeCallbacks(progressRunnable)
        }
    }
}
