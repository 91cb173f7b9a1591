/*
 * Holds one titled entry of the pickup tutorial and builds the fixed list of entries from
 * translated string keys. The caller passes a RemoteStringRepository to the companion factory,
 * which resolves each title key and description key and pairs them into a Section. The data class
 * itself only carries the two strings it is given.
 */
package com.ralnotra.presentation.c3howpickupworks.model

import com.ralnotra.core.RemoteStringRepository

/**
 * As a data class, two sections with the same title and description compare equal and hash alike.
 */
data class Section(val title: String, val description: String) {

    companion object {

        /**
         * Always builds three sections in key order 1 to 3, making six lookups per call; a
         * new section needs its key pair added here.
         */
        fun sectionsFrom(remoteStringRepository: RemoteStringRepository) = listOf<Section>(
            Section(
                remoteStringRepository.translateDynamicKeys("order_roa_tutorial_how_pickup_works_section_1_title"),
                remoteStringRepository.translateDynamicKeys("order_roa_tutorial_how_pickup_works_section_1_description")
            ),
            Section(
                remoteStringRepository.translateDynamicKeys("order_roa_tutorial_how_pickup_works_section_2_title"),
                remoteStringRepository.translateDynamicKeys("order_roa_tutorial_how_pickup_works_section_2_description")
            ),
            Section(
                remoteStringRepository.translateDynamicKeys("order_roa_tutorial_how_pickup_works_section_3_title"),
                remoteStringRepository.translateDynamicKeys("order_roa_tutorial_how_pickup_works_section_3_description")
            )
        )
    }
}
