/*
 * Screen states for the video view: loading, a generic error wrapping common error details, or a
 * full-screen video.
 */
package com.ralnotra.presentation.video

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.video.models.Video
import com.telnevel.revolver.RevolverState

sealed class VideoState : TranslationComponent(), RevolverState {
    /**
     * Inner, so it can read remoteStringRepository from the TranslationComponent base; each state
     * instance builds its own copy when constructed.
     */
    inner class Translations {
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
    }

    val translations = Translations()

    class Loading : VideoState()

    data class GenericError(val errorState: CommonErrorState) : VideoState()

    data class FullScreenVideo(
        val video: Video,
    ) : VideoState()
}
