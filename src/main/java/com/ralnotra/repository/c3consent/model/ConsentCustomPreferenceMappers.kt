/*
 * Maps library CustomPreference and Option into domain models field by field; Java callers see
 * these extensions on ConsentCustomPreferenceKt.
 */
@file:JvmName("ConsentCustomPreferenceKt")

package com.ralnotra.repository.c3consent.model

import com.ralnotra.lib.c3consent.models.CustomPreference
import com.ralnotra.lib.c3consent.models.Option

/**
 * A null options list stays null rather than becoming an empty list.
 */
internal val CustomPreference.toDomain
    get() = ConsentCustomPreference(
        id = id,
        name = name,
        description = description,
        displayAs = displayAs,
        options = options?.map { it.toDomain }
    )

internal val Option.toDomain
    get() = ConsentOption(
        id = id,
        consentStatus = consentStatus,
        label = label,
        order = order,
        isDefault = isDefault
    )
