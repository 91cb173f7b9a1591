/*
 * Declares the Koin module for the report-an-issue screen, which includes the platform module and
 * registers factories, so each injection builds a new UUID generator or view model. The view
 * model's collaborators are resolved from the graph, except the clock and time zone.
 */
@file:JvmName("KoinKt")

package com.ralnotra.presentation.reportanissue

import com.ralnotra.presentation.reportanissue.utils.ReportIssueUUIDGenerator
import com.ralnotra.presentation.reportanissue.utils.ReportIssueUUIDGeneratorImpl
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

public val reportAnIssueModuleInjection: Module = module {
    includes(reportAnIssuePlatformInjection)
    factory<ReportIssueUUIDGenerator> { ReportIssueUUIDGeneratorImpl() }
    factory {
        ReportAnIssueViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            dealsRepository = get(),
            serviceRepository = get(),
            technicalDetailsBuilder = get(),
            firebaseAnalytics = get(),
            mailToTextBuilder = get(),
            clock = Clock.System,
            timeZone = TimeZone.currentSystemDefault(),
            uuidGenerator = get(),
            errorHandler = get { parametersOf(ReportAnIssueState::GenericError) }
        )
    }
}
