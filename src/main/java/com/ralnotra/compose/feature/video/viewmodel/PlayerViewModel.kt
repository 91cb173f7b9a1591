/*
 * Bridges an ExoPlayer to observable Compose state and outward video events. initializePlayer must
 * come first: it stores the player, restores any saved position, builds a milestone progress
 * tracker and registers this object as the player's listener. Listener callbacks then update the
 * loading, playing or paused state, start or stop the tracker, and forward VideoDetails snapshots
 * to the optional VideoEventsListener. releasePlayer saves the position and play-when-ready flag
 * before releasing, so a later initializePlayer with a new player resumes where playback stopped.
 */
package com.ralnotra.compose.feature.video.viewmodel

import androidx.annotation.OptIn
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

import com.ralnotra.compose.feature.video.PlayerManager
import com.ralnotra.compose.feature.video.PlayerManager.VideoConfiguration
import com.ralnotra.compose.feature.video.PlayerManager.VideoProgressTracker
import com.ralnotra.compose.feature.video.utils.VideoEventsListener
import com.ralnotra.compose.feature.video.utils.toVideoDetails

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@UnstableApi
class PlayerViewModel(private val playerManager: PlayerManager) : ViewModel(), Player.Listener {

    private val mutableExoPlayerState = MutableStateFlow<ExoPlayer?>(null)
    private val mutablePlayerState = MutableStateFlow(PlayerManager.PlayerState.LOADING)
    private val mutableFullScreenState = MutableStateFlow(false)
    /**
     * Written by releasePlayer and read by initializePlayer; 0 means start from the beginning.
     */
    private val mutableCurrentPosition = MutableStateFlow(0L)
    private val mutablePlayWhenReady = MutableStateFlow(false)

    val exoPlayerState: StateFlow<ExoPlayer?> = mutableExoPlayerState.asStateFlow()
    val playerState: StateFlow<PlayerManager.PlayerState> = mutablePlayerState.asStateFlow()
    val isFullScreenState: StateFlow<Boolean> = mutableFullScreenState.asStateFlow()
    val currentPosition: StateFlow<Long> = mutableCurrentPosition.asStateFlow()
    val playWhenReady: StateFlow<Boolean> = mutablePlayWhenReady.asStateFlow()


    private var videoEventsListener: VideoEventsListener? = null
    /**
     * Created once and handed to every tracker that initializePlayer builds, so its contents
     * outlive player releases.
     */
    private val reachedMilestones = ArrayList<Int>()
    private var videoProgressTracker: VideoProgressTracker? = null
    private var videoConfiguration: VideoConfiguration? = null

    @OptIn(UnstableApi::class)
    fun initializePlayer(
        exoPlayer: ExoPlayer,
        videoConfiguration: VideoConfiguration,
        videoEventsListener: VideoEventsListener?
    ) {
        mutableExoPlayerState.value = exoPlayer
        mutableExoPlayerState.value?.prepare()

        mutableExoPlayerState.value?.seekTo(currentPosition.value)
        // A saved position of 0 leaves the new player's own playWhenReady untouched; after a
        // release at 12000 ms, the player seeks to 12000 and takes the saved flag.
        if (currentPosition.value != 0L) {
            mutableExoPlayerState.value?.playWhenReady = playWhenReady.value
        }

        this.videoEventsListener = videoEventsListener
        this.videoConfiguration = videoConfiguration
        // onMilestoneReached wraps the percent it receives into a snapshot, for example
        // currentProgressPercent = 25.
        videoProgressTracker = VideoProgressTracker(
            milestones = listOf(10, 25, 50, 75),
            reachedMilestones = reachedMilestones,
            player = exoPlayer,
            onMilestoneReached = { progressPercent ->
                videoEventsListener?.onVideoProgressPercentChange(exoPlayer.toVideoDetails(videoConfiguration).copy(currentProgressPercent = progressPercent))
            }
        )

        // Removing first means that passing the same player again leaves one registration, not
        // two.
        mutableExoPlayerState.value?.removeListener(this)
        mutableExoPlayerState.value?.addListener(this)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // The tracker runs only while the player is actually playing.
        if (!isPlaying) {
            videoProgressTracker?.stopTracking()
        } else {
            videoProgressTracker?.startTracking()
        }

        mutablePlayerState.value = if (isPlaying) {
            PlayerManager.PlayerState.PLAYING
        } else {
            PlayerManager.PlayerState.PAUSED
        }
        // At the end of playback, completion goes through onPlaybackStateChanged instead, so no
        // paused event is sent.
        if (exoPlayerState.value?.playbackState == Player.STATE_ENDED) {
            return
        }

        exoPlayerState.value?.let {
            videoEventsListener?.onVideoPlayBackStateChange(it.toVideoDetails(videoConfiguration)
                .copy(paused = !isPlaying))
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        // In repeat mode the end of the video triggers a repeat transition rather than
        // STATE_ENDED, so completion and a resumed-playing event are both reported here.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            exoPlayerState.value?.let {
                videoEventsListener?.onVideoCompleted(it.toVideoDetails(videoConfiguration))
                videoEventsListener?.onVideoPlayBackStateChange(it.toVideoDetails(videoConfiguration)
                    .copy(paused = false))
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                mutablePlayerState.value = PlayerManager.PlayerState.LOADING
            }

            Player.STATE_READY -> {
                // READY maps to PAUSED; onIsPlayingChanged switches it to PLAYING once playback
                // starts.
                mutablePlayerState.value = PlayerManager.PlayerState.PAUSED
            }

            Player.STATE_ENDED -> {
                exoPlayerState.value?.let {
                    videoEventsListener?.onVideoCompleted(it.toVideoDetails(videoConfiguration))
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        playerManager.handleError(error)
    }

    fun releasePlayer() {
        videoProgressTracker?.stopTracking()
        // Without a player, nothing is saved and the state stays unchanged.
        exoPlayerState.value?.let {
            // Saving current position
            mutableCurrentPosition.value = it.currentPosition
            mutablePlayWhenReady.value = it.playWhenReady

            it.release()
            // Observers see LOADING until a new player reports its state.
            mutablePlayerState.value = PlayerManager.PlayerState.LOADING
        }

    }

    fun toggleFullScreen() {
        mutableFullScreenState.value = !mutableFullScreenState.value
    }
}
