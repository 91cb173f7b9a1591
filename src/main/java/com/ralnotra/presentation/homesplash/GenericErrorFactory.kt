/*
 * Holds a function that wraps a common error state in the splash screen's generic error state.
 */
package com.ralnotra.presentation.homesplash

import com.ralnotra.presentation.error.CommonErrorState

object GenericErrorFactory {
    val genericErrorFactory: (CommonErrorState) -> HomeSplashState.GenericError =
        { errorState -> HomeSplashState.GenericError(errorState) }
}
