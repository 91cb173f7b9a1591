/*
 * Drives the home splash screen. When the view appears, it reads the route params and loads splash
 * content from the advertisement repository. It maps that content to a news card and emits a
 * Loaded state with a full-screen or half-screen type. Later events read the cached card to log
 * analytics, mark it seen, pass its click-through route back as a navigation result, and dismiss.
 * Every handler that reads the card relies on ViewAppeared having run first, because the card is a
 * lateinit field that only that handler assigns.
 */
package com.ralnotra.presentation.homesplash

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.navigation.models.Route.Home
import com.ralnotra.core.navigation.models.Route.HomeSplash
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.advertisement.models.NewsCard
import com.ralnotra.presentation.advertisement.utils.AdvertisementAnalyticsHelper
import com.ralnotra.presentation.advertisement.utils.from
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.advertisement.models.AdvertisementNewsContent
import com.ralnotra.repository.advertisement.models.AdvertisementSplashType
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalTime::class)
class HomeSplashViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    private val advertisementRepository: AdvertisementRepository,
    private val deviceInfo: DeviceInfo,
    private val imageUrlBuilder: ImageUrlBuilder,
    private val advertisementAnalyticsHelper: AdvertisementAnalyticsHelper,
    private val clock: Clock,
    errorHandler: RevolverErrorHandler<HomeSplashState, HomeSplashEffect, Throwable>,
    initialState: HomeSplashState = HomeSplashState.Loading()
) : RevolverViewModel<HomeSplashEvent, HomeSplashState, HomeSplashEffect>(initialState) {

    /**
     * Reassigned on every ViewAppeared from the serialized route params passed with the event.
     */
    internal lateinit var params: HomeSplash.Params
    /**
     * Set only in the ViewAppeared handler. The press and video handlers read it, so reading it
     * before ViewAppeared has run throws an uninitialized-property error.
     */
    internal lateinit var cachedNewsCard: NewsCard
    /**
     * Holds at most one countdown. Each ViewAppeared with a timed news story cancels the previous
     * job before launching a new one.
     */
    internal var countdownTimerJob: Job? = null

    init {
        addEventHandler<HomeSplashEvent.ViewAppeared> { event, emitter ->
            params = navigation.deserializeRouteParams(HomeSplash, event.params)
            navigation.setCurrentRouteOnScreenView(RouteInstance.from(HomeSplash, params))
            val splashContent = advertisementRepository.getSplashContent()
            // Only news stories and videos can be shown. A restaurant map or missing content
            // throws before anything is logged or emitted, so the state does not change.
            cachedNewsCard = when (splashContent) {
                is AdvertisementNewsContent.NewsStory -> NewsCard.NewsStory.from(
                    advertisement = splashContent,
                    remoteStringRepository = remoteStringRepository,
                    urlBuilder = imageUrlBuilder,
                    deviceInfo = deviceInfo,
                    contentPosition = -1,
                )
                is AdvertisementNewsContent.Video -> NewsCard.Video.from(
                    advertisement = splashContent,
                    remoteStringRepository = remoteStringRepository,
                    contentPosition = -1
                )

                is AdvertisementNewsContent.RestaurantMap -> throw ContentConfigurationException("cannot open a Restaurant map feature as a splash screen")
                null -> throw ContentConfigurationException("could not find splash content")
            }
            advertisementAnalyticsHelper.logSplashContentSeen(splashContent)

            (cachedNewsCard as? NewsCard.NewsStory)?.countdownTimer?.let { newsCountdownTimer ->
                countdownTimerJob?.cancel()
                // The countdown starts before the Loaded state is emitted. Past the countdown
                // timestamp nothing happens; otherwise, once it is reached, the advertisements are
                // fetched again and the splash dismisses.
                countdownTimerJob = viewModelScope.launch {
                    // Example: a timestamp 30 seconds ahead gives 30 s, so the job waits 30 s. A
                    // timestamp 5 s in the past gives −5 s, and the job ends at once. A difference
                    // of exactly zero is not negative, so the job refetches and dismisses
                    // immediately.
                    val remainingTime = newsCountdownTimer.countdownTimestamp - clock.now()
                    if (!remainingTime.isNegative()) {
                        // The wait runs in viewModelScope, so clearing the ViewModel during the
                        // delay cancels it, and neither the refetch nor the dismiss happens.
                        delay(remainingTime)
                        advertisementRepository.clearAdvertisementsAndForceFetch()
                        emitter.effect(
                            HomeSplashEffect.Navigation(
                                navigation.dismiss()
                            )
                        )
                    }
                }
            }

            // splashContent is non-null here because the null branch above threw. A None type also
            // throws, so Loaded is never emitted for untagged content.
            val splashType = when (splashContent.splashContentType) {
                AdvertisementSplashType.Fullscreen -> HomeSplashState.Loaded.SplashType.FullScreen
                AdvertisementSplashType.HalfScreen -> HomeSplashState.Loaded.SplashType.HalfScreen
                AdvertisementSplashType.None -> throw ContentConfigurationException("missing splash content tag")
            }

            // Loaded is emitted only after cachedNewsCard is assigned, which the press handler's
            // state check relies on.
            emitter.state(HomeSplashState.Loaded(cachedNewsCard, splashType))

            // After Home's data is reported as loaded, the result under splash_request_id is reset
            // to a null route. A later dismissal without a press therefore leaves no click-through
            // route for whoever reads that result.
            navigation.onScreenDataLoaded(Home)

            // clears the result stored for this screen
            navigation.setResult(
                requestId = "splash_request_id",
                result = HomeSplash.HomeSplashResult(null)
            )
        }

        addEventHandler<HomeSplashEvent.HomeSplashContentPressed> { _, emitter ->
            val state = state.value as? HomeSplashState.Loaded ?: return@addEventHandler
            advertisementAnalyticsHelper.logSplashContentPressed(
                newsCard = cachedNewsCard,
                isFullscreen = state.splashType == HomeSplashState.Loaded.SplashType.FullScreen
            )
            advertisementRepository.setHomeSplashContentAsSeen(
                cachedNewsCard.id
            )

            // Uses the same request id that ViewAppeared reset, replacing the null route with the
            // card's click-through route. The result is set before the dismiss effect is emitted.
            navigation.setResult(
                requestId = "splash_request_id",
                result = HomeSplash.HomeSplashResult(cachedNewsCard.clickThroughRoute)
            )
            emitter.effect(
                HomeSplashEffect.Navigation(
                    navigation.dismiss()
                )
            )
        }

        // A plain dismissal does not log, mark the content seen, or set a result, so the null
        // route written by ViewAppeared stays.
        addEventHandler<HomeSplashEvent.HomeSplashContentDismissed> { _, emitter ->
            emitter.effect(
                HomeSplashEffect.Navigation(
                    navigation.dismiss()
                )
            )
        }

        // The three video handlers accept only a Video card. A news story card makes them throw
        // IllegalStateException, and before ViewAppeared the read of cachedNewsCard itself throws.
        addEventHandler<HomeSplashEvent.VideoCompleted> { event, _ ->
            val newsCard = cachedNewsCard as? NewsCard.Video
                ?: throw IllegalStateException("cannot emit VideoCompleted when content is of type ${cachedNewsCard::class.simpleName}")
            advertisementAnalyticsHelper.logVideoCompleted(newsCard, event.videoDetails)
        }

        addEventHandler<HomeSplashEvent.VideoProgressChange> { event, _ ->
            val newsCard = cachedNewsCard as? NewsCard.Video
                ?: throw IllegalStateException("cannot emit VideoCompleted when content is of type ${cachedNewsCard::class.simpleName}")
            advertisementAnalyticsHelper.logVideoProgressChange(newsCard, event.videoDetails)
        }

        addEventHandler<HomeSplashEvent.VideoPlayBackStateChange> { event, _ ->
            val newsCard = cachedNewsCard as? NewsCard.Video
                ?: throw IllegalStateException("cannot emit VideoCompleted when content is of type ${cachedNewsCard::class.simpleName}")
            advertisementAnalyticsHelper.logVideoPlayBackStateChange(newsCard, event.videoDetails)
        }

        // Registers the injected handler, whose type takes this screen's state and effect types
        // together with a Throwable.
        addErrorHandler(errorHandler::handleError)
    }
}
