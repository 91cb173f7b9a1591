/*
 * Drives the full-screen video screen. On appearance it decodes the route params, records the
 * screen view, finds the news item whose id matches, emits it as a FullScreenVideo state and then
 * reports the data as loaded. A click-through tap needs that state, so ViewAppeared must be
 * handled first. Exceptions thrown by either handler go to the injected error handler.
 */
package com.ralnotra.presentation.video

import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.video.models.Video
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.advertisement.models.AdvertisementNewsContent
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

typealias VideoEmitter = Emitter<VideoState, VideoEffect>

class VideoViewModel(
    private val navigation: Navigation,
    private val advertisementRepository: AdvertisementRepository,
    errorHandler: RevolverErrorHandler<VideoState, VideoEffect, Throwable>,
    initialState: VideoState = VideoState.Loading(),
) : RevolverViewModel<VideoEvent, VideoState, VideoEffect>(initialState) {

    // lateinit, so reading it before the first ViewAppeared throws.
    internal lateinit var params: Route.Video.Params

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onClickThroughPressed)
        addErrorHandler(errorHandler)
    }

    private suspend fun onViewAppeared(viewAppeared: VideoEvent.ViewAppeared, emitter: VideoEmitter) {
        params = navigation.deserializeRouteParams(Route.Video, viewAppeared.params)
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.Video, params))
        // A null list is treated as empty, so a missing list and an unknown id both end in the
        // error below.
        val content = advertisementRepository.getNewsContent().orEmpty()
            .firstOrNull { it.id == params.videoId }
            ?: error("We should not be here without a video that matches params videoId")
        // Throws ClassCastException if the matching item is not a Video.
        emitter.state(VideoState.FullScreenVideo(Video.from(content as AdvertisementNewsContent.Video)))
        navigation.onScreenDataLoaded(Route.Video)
    }

    private suspend fun onClickThroughPressed(
        clickThroughPressed: VideoEvent.ClickThroughPressed,
        emitter: VideoEmitter,
    ) {
        // Throws from Loading or GenericError; the message names HomeState although it checks
        // VideoState.
        val videoState = state.value as? VideoState.FullScreenVideo
            ?: error("Current state needs to be HomeState.Loaded")
        val kmmRoute = videoState.video.clickThroughRoute
        // If the video has no route, or a step in the chain returns null, the exception is thrown
        // and its message shows the route or null.
        kmmRoute?.let { navigation.buildKmmRoute(it) }?.let {
            navigation.push(it)
        }?.apply {
            // apply keeps the pushed event as this, so the effect carries exactly what push
            // returned.
            emitter.effect(VideoEffect.Navigation(this))
        } ?: throw ContentConfigurationException("Navigation error: ${kmmRoute?.route}")
    }
}
