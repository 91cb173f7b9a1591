/*
 * Maps a CommonErrorState to the DealsMyPointsHistoryState.GenericError holding it, and can be
 * passed wherever such a mapping function is expected.
 */
package com.ralnotra.dealsmypointshistory

import com.ralnotra.presentation.error.CommonErrorState

internal object GenericErrorFactory : (CommonErrorState) -> DealsMyPointsHistoryState.GenericError {

    override fun invoke(commonErrorState: CommonErrorState): DealsMyPointsHistoryState.GenericError {
        return DealsMyPointsHistoryState.GenericError(commonErrorState)
    }
}
