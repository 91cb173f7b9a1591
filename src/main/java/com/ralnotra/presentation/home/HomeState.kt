/*
 * Models the home screen as a sealed HomeState RevolverState with three cases: Loading, Loaded
 * content, or GenericError. Every state instance creates a Translations object when it is
 * constructed. That object translates the social media and shortcut headers through
 * remoteStringRepository.
 */
package com.ralnotra.presentation.home

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.advertisement.models.NewsCard
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.home.models.HomeHeaderComponent
import com.ralnotra.presentation.home.models.HomeNewsShortcutCard
import com.ralnotra.presentation.home.models.HomeSocialMediaCard
import com.telnevel.revolver.RevolverState

sealed class HomeState : TranslationComponent(), RevolverState {
    /**
     * Loading is a plain class, not a data class, so two Loading instances are equal only if they
     * are the same object.
     */
    class Loading : HomeState()

    /**
     * Only newsCardCards and footer are required here. The hero card, action card, shortcut cards,
     * social cards and header may each be null.
     */
    data class Loaded(
        val newsCardHero: NewsCard?,
        val actionCard: ActionCard?,
        val newsCardCards: List<NewsCard>,
        val newsShortcutCards: List<HomeNewsShortcutCard>?,
        val socialMediaCards: List<HomeSocialMediaCard>?,
        val headerComponent: HomeHeaderComponent?,
        val footer: Footer,
    ) : HomeState()

    /**
     * Footer is nested here for scope but does not extend HomeState.
     */
    data class Footer(
        val title: String,
        val contentDescription: String,
        val refreshButtonAccessibilityString: String,
    )

    data class GenericError(val errorState: CommonErrorState) : HomeState()

    /**
     * It is an inner class so it can reach the enclosing state's remoteStringRepository.
     */
    inner class Translations {
        val socialMediaHeader = remoteStringRepository.translate(PhraseKeys.HOME_SOCIAL_MEDIA_HEADER)
        val homeShortcutHeader = remoteStringRepository.translate(PhraseKeys.HOME_SHORTCUT_HEADER)
    }

    /**
     * This is declared in the sealed parent, so it is outside Loaded's equals. Each copy() builds
     * a new Translations and translates both headers again.
     */
    val translations = Translations()
}
