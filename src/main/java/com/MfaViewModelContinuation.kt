/*
 * Suspending shortcut that calls logoutAndLoadAppData on the view model and returns its result.
 */
package com

import com.ralnotra.presentation.mfa.MfaViewModel

public suspend fun MfaViewModel.logoutAndLoadAppDataContinuation() =
    logoutAndLoadAppData()
