/*
 * Models the report-an-issue screen as one of three states: loading, a list of issue sections, or
 * a generic error. Each state instance builds its own Translations when it is constructed,
 * resolving four phrase keys through remoteStringRepository.
 */
package com.ralnotra.presentation.reportanissue

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.reportanissue.models.ReportAnIssueSection
import com.telnevel.revolver.RevolverState

public sealed class ReportAnIssueState : TranslationComponent(), RevolverState {
    public val translations: Translations = Translations()

    /**
     * Inner so its initializers can reach the enclosing state's remoteStringRepository; all four
     * lookups run eagerly, once per state instance.
     */
    inner class Translations {
        val navigationButtonContentDescription: String = remoteStringRepository.translate(
            PhraseKeys.SHARED_BACK,
        )

        val navigationTitle: String = remoteStringRepository.translate(
            PhraseKeys.HELP_AND_SUPPORT_REPORT_HEADER,
        )

        val bodyText: String = remoteStringRepository.translate(
            PhraseKeys.HELP_AND_SUPPORT_REPORT_DESCRIPTION,
        )

        val buttonText: String = remoteStringRepository.translate(
            PhraseKeys.SHARED_CONTINUE,
        )
    }

    /**
     * Not a data class or object, so it gets no generated equals.
     */
    class Loading : ReportAnIssueState()

    /**
     * The generated equals compares only sections; translations is outside the constructor.
     */
    public data class ReportAnIssue(
        val sections: List<ReportAnIssueSection>,
    ) : ReportAnIssueState()

    public data class GenericError(
        val errorState: CommonErrorState,
    ) : ReportAnIssueState()
}
