/*
 * Drives a prompt screen that asks for either an app review or feedback, chosen by
 * params.isReviewFlow. On ViewAppeared it records the interaction date, decodes the route params
 * into the lateinit params field, reports the current route and emits a UserReview state with
 * flow-specific texts. Each of the two buttons and the dismiss action stores an interaction type,
 * logs an analytics event and emits effects. The button handlers read params, so they must only
 * run after ViewAppeared has set it.
 */
package com.ralnotra.presentation.userReview

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.advertisement.models.AdvertisementInteractionType
import com.ralnotra.repository.service.ServiceRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import io.ktor.http.Url

class UserReviewViewModel(
    val serviceRepository: ServiceRepository,
    val remoteStringRepository: RemoteStringRepository,
    val advertisementRepository: AdvertisementRepository,
    val firebaseAnalytics: FirebaseAnalytics,
    val linkMapper: NavigationLinkMapper,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<UserReviewState, UserReviewEffect, Throwable>,
    initialState: UserReviewState = UserReviewState.Loading()
): RevolverViewModel<UserReviewEvent, UserReviewState, UserReviewEffect>(initialState) {

    /**
     * Assigned only in onViewAppeared. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var params: Route.UserReview.Params

    init {
        addEventHandler(this::onViewAppeared)
        addEventHandler(this::onSecondaryButtonPressed)
        addEventHandler(this::onPrimaryButtonPressed)
        addEventHandler(this::onDismissPressed)

        addErrorHandler(errorHandler)
    }

    private suspend fun onDismissPressed(
        pressed: UserReviewEvent.DismissPressed,
        emitter: Emitter<UserReviewState, UserReviewEffect>
    ) {
        firebaseAnalytics.logEvent("dismiss_content") {
            // nothing to log
        }

        // The interaction type is stored before the dismiss effect is emitted.
        advertisementRepository.saveUserReviewLastInteractionType(AdvertisementInteractionType.Dismiss)
        emitter.effect(UserReviewEffect.Navigation(navigation.dismiss()))
    }

    private suspend fun onPrimaryButtonPressed(
        pressed: UserReviewEvent.PrimaryButtonPressed,
        emitter: Emitter<UserReviewState, UserReviewEffect>
    ) {
        val isReviewFlow = this@UserReviewViewModel.params.isReviewFlow

        // The same button has different meanings in the two flows. It is Rate in the review flow
        // and MaybeLaterFeedback in the feedback flow, where it only dismisses.
        advertisementRepository.saveUserReviewLastInteractionType(
            if (isReviewFlow) AdvertisementInteractionType.Rate else AdvertisementInteractionType.MaybeLaterFeedback
        )

        if (isReviewFlow) {
            firebaseAnalytics.logEvent("select_content") {
            }

            // In the review flow this handler emits no navigation. It marks the native flow as
            // passed and asks the screen to request a review.
            advertisementRepository.setPassedNativeFlow()
            emitter.effect(UserReviewEffect.RequestUserReview)
        } else {
            firebaseAnalytics.logEvent("select_content") {
            }

            emitter.effect(UserReviewEffect.Navigation(navigation.dismiss()))
        }
    }

    private suspend fun onSecondaryButtonPressed(
        pressed: UserReviewEvent.SecondaryButtonPressed,
        emitter: Emitter<UserReviewState, UserReviewEffect>
    ) {
        // This is the mirror of the primary button. It is MaybeLaterReview in the review flow and
        // Feedback in the feedback flow.
        val interactionType = if (this@UserReviewViewModel.params.isReviewFlow) {
            AdvertisementInteractionType.MaybeLaterReview
        } else {
            AdvertisementInteractionType.Feedback
        }

        val emailAddress = serviceRepository.emailAddressForFeedback
        val webLink = serviceRepository.webLinkForFeedback
        // The web link takes precedence. When it is null, the email address is turned into a
        // mailto: link, and if both are null nothing is pushed later.
        val webReviewLink = webLink ?: emailAddress?.let { "mailto:$it" }

        // The analytics item is the weburl query parameter of the web link. It falls back to the
        // email address when the web link is null or has no weburl parameter.
        val deeplink = webLink?.let { Url(it).parameters["weburl"] } ?: emailAddress

        advertisementRepository.saveUserReviewLastInteractionType(interactionType)

        if (this@UserReviewViewModel.params.isReviewFlow) {
            firebaseAnalytics.logEvent("select_content") {
                // nothing to log
            }
            emitter.effect(UserReviewEffect.Navigation(navigation.dismiss()))
        } else {
            firebaseAnalytics.logEvent("select_content") {
                // If there is no link and no email address, an empty string is logged.
                param("item_id", deeplink.orEmpty())
            }

            // The dismiss effect goes out first, so any pushed feedback route follows the closing
            // of this screen.
            emitter.effect(UserReviewEffect.Navigation(navigation.dismiss()))

            if (webReviewLink != null) {
                // If the link maps to no route, the handler stops here and only the dismiss effect
                // has been emitted.
                val routeInstance = linkMapper.translateLinkToKmmRoute(webReviewLink) ?: return@onSecondaryButtonPressed
                val navigationEvent = navigation.push(routeInstance)
                // When push returns null, no second navigation effect is emitted.
                navigationEvent?.also {
                    emitter.effect(
                        UserReviewEffect.Navigation(it)
                    )
                }
            }
        }
    }

    private suspend fun onViewAppeared(
        appeared: UserReviewEvent.ViewAppeared,
        emitter: Emitter<UserReviewState, UserReviewEffect>
    ) {
        // The date is saved on every appearance, before the params are decoded.
        advertisementRepository.saveUserReviewInteractionDate()

        // This makes params available to the button handlers.
        this@UserReviewViewModel.params = navigation.deserializeRouteParams(Route.UserReview, appeared.params)

        val instance = RouteInstance.from(Route.UserReview, params)
        navigation.setCurrentRouteOnScreenView(instance)
        if (params.isReviewFlow) {

            firebaseAnalytics.logEvent("screen_view") {
                // nothing to log
            }

            // The secondary button is hidden (null) only when the stored flag is exactly true. A
            // null or false result shows the translated title.
            val secondaryButtonTitle: String? =
                if (advertisementRepository.getEverPassedNativeUserReviewFlow() == true) null
                else remoteStringRepository.translate(
                    PhraseKeys.USER_REVIEW_SECONDARY_BUTTON
                )

            emitter.state(
                UserReviewState.UserReview(
                    title = remoteStringRepository.translate(
                        PhraseKeys.USER_REVIEW_TITLE_RATING
                    ),
                    type = UserReviewState.UserReviewType.REVIEW,
                    subTitle = remoteStringRepository.translate(
                        PhraseKeys.USER_REVIEW_SUBTITLE_RATING
                    ),
                    primaryButton = remoteStringRepository.translate(
                        PhraseKeys.USER_REVIEW_PRIMARY_BUTTON_RATING
                    ),
                    secondaryButton = secondaryButtonTitle
                )
            )
        } else {

            firebaseAnalytics.logEvent("screen_view") {
                // nothing to log
            }

            emitter.state(
                UserReviewState.UserReview(
                    title = remoteStringRepository.translate(
                        PhraseKeys.USER_REVIEW_TITLE_FEEDBACK
                    ),
                    type = UserReviewState.UserReviewType.FEEDBACK,
                    subTitle = remoteStringRepository.translate(
                        PhraseKeys.USER_REVIEW_SUBTITLE_FEEDBACK
                    ),
                    primaryButton = remoteStringRepository.translate(
                        PhraseKeys.USER_REVIEW_FEEDBACK_PRIMARY_BUTTON
                    ),
                    secondaryButton = remoteStringRepository.translate(
                        PhraseKeys.USER_REVIEW_FEEDBACK_SECONDARY_BUTTON
                    ),
                )
            )
        }

        // This is reached after the state has been emitted in either branch.
        navigation.onScreenDataLoaded(Route.UserReview)
    }
}
