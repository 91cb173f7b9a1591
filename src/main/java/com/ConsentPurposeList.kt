package com

import com.ralnotra.presentation.c3consent.models.C3NativeConsent

/**
 * The native consents a registration opts in once its MFA completes: the two checkboxes the
 * registration form requires (age verification, terms and conditions), by remote config name.
 */
val ConsentPurposeList: List<String> =
    listOf(C3NativeConsent.AGE_GATE, C3NativeConsent.TERMS_AND_CONDITION).map { it.remoteConfigName }
