/*
 * Models the problem-with-scanning screen as loading, a generic error wrapping a shared error
 * state, or content with an optional scan code and its accessibility text. Each state also carries
 * translated screen strings, read through the inherited remoteStringRepository.
 */
package com.ralnotra.presentation.dealsproblemwithscanning

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class DealsProblemWithScanningState : TranslationComponent(), RevolverState {
    /**
     * A plain class rather than an object, so each Loading instance equals only itself.
     */
    class Loading : DealsProblemWithScanningState()
    data class GenericError(val errorState: CommonErrorState) : DealsProblemWithScanningState()
    data class ProblemWithScanning(val scanCodeText: String?, val scanCodeAccessibilityText: String?) : DealsProblemWithScanningState()

    /**
     * An inner class, so every property can reach the enclosing state's remoteStringRepository.
     */
    inner class Translations {
        val problemWithScanningHeader: String = remoteStringRepository.translate(PhraseKeys.DEAL_PROBLEM_SCANNING_LINK)
        val codeHeader: String = remoteStringRepository.translate(PhraseKeys.DEAL_PROBLEM_WITH_SCANNING_CODE_HEADER)
        val howAndWhereHeader: String = remoteStringRepository.translate(PhraseKeys.DEAL_PROBLEM_WITH_SCANNING_HOW_HEADER)
        val howAndWhereText: String = remoteStringRepository.translate(PhraseKeys.DEAL_PROBLEM_WITH_SCANNING_HOW_DESCRIPTION)
        val ifNotWorkingHeader: String = remoteStringRepository.translate(PhraseKeys.DEAL_PROBLEM_WITH_SCANNING_NOT_WORKING_HEADER)
        val ifNotWorkingText: String = remoteStringRepository.translate(PhraseKeys.DEAL_PROBLEM_WITH_SCANNING_NOT_WORKING_DESCRIPTION)
        val driveThruHeader: String = remoteStringRepository.translate(PhraseKeys.DEAL_PROBLEM_WITH_SCANNING_DRIVE_THRU_HEADER)
        val driveThruText: String = remoteStringRepository.translate(PhraseKeys.DEAL_PROBLEM_WITH_SCANNING_DRIVE_THRU_DESCRIPTION)
        val navigationButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }

    /**
     * Built with each state instance, so creating any state, even Loading, runs all nine
     * translation lookups.
     */
    val translations = Translations()
}
