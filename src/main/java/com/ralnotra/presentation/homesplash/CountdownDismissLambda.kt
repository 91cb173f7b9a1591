/*
 * Waits until a news countdown timer's timestamp is reached, then clears advertisements with a
 * forced fetch, dismisses the splash through the view model's navigation and emits the resulting
 * navigation effect.
 */
package com.ralnotra.presentation.homesplash

import com.ralnotra.presentation.advertisement.models.NewsCountdownTimer
import com.telnevel.revolver.Emitter
import kotlinx.coroutines.delay

class CountdownDismissLambda(
    private val timer: NewsCountdownTimer,
    private val viewModel: HomeSplashViewModel,
    private val emitter: Emitter,
) {
    suspend operator fun invoke() {
        viewModel.run {
            val now = clock.now()
            val remainingTime = timer.countdownTimestamp - now
            // A countdown already in the past skips everything, so nothing is cleared or
            // dismissed; zero remaining time runs at once.
            if (!remainingTime.isNegative()) {
                delay(remainingTime)
                advertisementRepository.clearAdvertisementsAndForceFetch()
                val effects = navigation.dismiss()
                emitter.effect(HomeSplashEffect.Navigation(effects))
            }
        }
    }
}
