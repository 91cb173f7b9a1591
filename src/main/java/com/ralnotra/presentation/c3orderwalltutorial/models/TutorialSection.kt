/*
 * Builds the fixed list of three order-wall tutorial sections. Each section pairs a translated
 * title and description with an illustration name.
 */
package com.ralnotra.presentation.c3orderwalltutorial.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository

data class TutorialSection(
    val title: String,
    val sectionDescription: String,
    val illustrationName: String,
) {
    companion object {
        /**
         * All six phrases are translated on every call, so each call returns new sections with the
         * text the repository gives at that moment. The list keeps the order written here: tray,
         * then restaurant, then bag_with_speed_lines.
         */
        fun from(remoteStringRepository: RemoteStringRepository): List<TutorialSection> {
            return listOf(
                TutorialSection(
                    title = remoteStringRepository.translate(PhraseKeys.ORDER_WALL_TUTORIAL_YOUR_WAY_TITLE),
                    sectionDescription = remoteStringRepository.translate(PhraseKeys.ORDER_WALL_TUTORIAL_YOUR_WAY_DESCRIPTION),
                    illustrationName = "tray",
                ),
                TutorialSection(
                    title = remoteStringRepository.translate(PhraseKeys.ORDER_WALL_TUTORIAL_CHOOSE_PICKUP_TITLE),
                    sectionDescription = remoteStringRepository.translate(PhraseKeys.ORDER_WALL_TUTORIAL_CHOOSE_PICKUP_DESCRIPTION),
                    illustrationName = "restaurant",
                ),
                TutorialSection(
                    title = remoteStringRepository.translate(PhraseKeys.ORDER_WALL_TUTORIAL_FAST_REORDERING_TITLE),
                    sectionDescription = remoteStringRepository.translate(PhraseKeys.ORDER_WALL_TUTORIAL_FAST_REORDERING_DESCRIPTION),
                    illustrationName = "bag_with_speed_lines",
                ),
            )
        }
    }
}
