/*
 * Converts a repository label type into a presentation label, fetching its banner text from the
 * remote string repository.
 */
@file:JvmName("DealsLabelKt")

package com.ralnotra.presentation.deals.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.deals.models.DealsLabelType

fun DealsLabelType.toPresentationLabel(remoteStringRepository: RemoteStringRepository): DealsLabel =
    when (this) {
        // This when has no else branch, so each new label type needs its own branch here.
        DealsLabelType.ExpiringSoon -> DealsLabel(
            DealsLabel.Icon.ExpiringSoon,
            remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_EXPIRE_SOON_BANNER)
        )
    }
