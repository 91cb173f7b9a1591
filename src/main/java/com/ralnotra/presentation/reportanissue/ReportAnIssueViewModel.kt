/*
 * View model for the report-an-issue screen. When the view appears it builds the option sections
 * from lookup tables and feature flags, stores them in cachedSections and emits them as state. It
 * then uses that cache both to log an analytics event when an option is checked and to turn the
 * selected option ids into an email. On submit it emits an effect that opens a mailto link, then a
 * navigation pop. The option and submit handlers read cachedSections, so ViewAppeared has to be
 * handled first. Any Throwable from a handler is passed to the injected error handler.
 */
package com.ralnotra.presentation.reportanissue

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.helpandsupport.utils.TechnicalDetailsBuilder
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.reportanissue.models.ReportAnIssueSection
import com.ralnotra.presentation.reportanissue.models.SectionLookupTable
import com.ralnotra.presentation.reportanissue.utils.MailtoTextBuilder
import com.ralnotra.presentation.reportanissue.utils.ReportIssueUUIDGenerator
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.models.DealsLoyaltyType
import com.ralnotra.repository.service.ServiceRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlin.time.Clock
import kotlin.uuid.Uuid
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.toLocalDateTime

internal class ReportAnIssueViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    private val dealsRepository: DealsRepository,
    private val serviceRepository: ServiceRepository,
    private val technicalDetailsBuilder: TechnicalDetailsBuilder,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val mailToTextBuilder: MailtoTextBuilder,
    private val clock: Clock,
    private val timeZone: TimeZone,
    private val uuidGenerator: ReportIssueUUIDGenerator,
    errorHandler: RevolverErrorHandler<ReportAnIssueState, ReportAnIssueEffect, Throwable>,
    initialState: ReportAnIssueState = ReportAnIssueState.Loading()
) : RevolverViewModel<ReportAnIssueEvent, ReportAnIssueState, ReportAnIssueEffect>(initialState) {

    /**
     * Assigned only in onViewAppeared. Reading it earlier throws
     * UninitializedPropertyAccessException. Option ids are random on each build, so incoming ids
     * have to come from the most recent build.
     */
    internal lateinit var cachedSections : List<ReportAnIssueSection>

    init {
        internalEventHandler(ReportAnIssueEvent.ViewAppeared::class, ::onViewAppeared)
        internalEventHandler(ReportAnIssueEvent.OptionChecked::class, ::onOptionChecked)
        internalEventHandler(ReportAnIssueEvent.SubmitButtonPressed::class, ::onSubmitButtonPressed)
        internalErrorHandler(Throwable::class, errorHandler::handleError)
    }

    /**
     * Searches the sections in order and stops at the first one that contains the option id. The
     * event is logged only when the option becomes enabled, and unchecking or an unknown id logs
     * nothing. The analyticsContentId is sent as both item_id and content_type.
     */
    private fun onOptionChecked(event: ReportAnIssueEvent.OptionChecked, emitter: Emitter<ReportAnIssueState, ReportAnIssueEffect>) {
        for (section in cachedSections) {
            val option = section.list.firstOrNull { it.id == event.optionId } ?: continue
            if (event.enabled) {
                firebaseAnalytics.logEvent("select_content") {
                    param("item_id", option.analyticsContentId)
                    param("item_name", option.title)
                    param("content_type", option.analyticsContentId)
                }
            }
            break
        }
    }

    private suspend fun onSubmitButtonPressed(event: ReportAnIssueEvent.SubmitButtonPressed, emitter: Emitter<ReportAnIssueState, ReportAnIssueEffect>) {
        val eventPrefix = "- "
        val eventDelimiter = " - "
        // Produces pairs of an email line and an analytics id, in section order and then option
        // order, not in the order the user picked them. For example, selecting option "Login" in
        // section "Account" gives "- Account - Login".
        val selectedOptions =
            cachedSections.map { section ->
                section.list.filter { event.selectedOptionIds.contains(it.id) }
                    .map { selected -> eventPrefix + section.title + eventDelimiter + selected.title to selected.analyticsContentId }
            }.flatten()
        
        // Each selected analytics id becomes its own parameter with value 1. "sections" holds the
        // distinct ids joined by ";", so ids a, b, a give "a;b".
        firebaseAnalytics.logEvent("report_an_issue") {
            selectedOptions.forEach { (_, analyticsId) ->
                param(
                    key = analyticsId,
                    value = 1
                )
            }
            param(
                key = "sections",
                value = selectedOptions.map { it.second }.distinct().joinToString(";")
            )
        }

        // The analytics event has already been logged at this point. If the email is missing, the
        // error handler receives this exception and no effect is emitted.
        val emailAddress = serviceRepository.emailAddressForFeedback ?: throw ContentConfigurationException("Email Address field not configured by market")
        val technicalDetails = technicalDetailsBuilder.buildTechnicalDetails().orEmpty()
        // The current instant is converted to local date-time in the injected time zone and
        // formatted as ISO.
        val timeStamp = clock.now().toLocalDateTime(timeZone).format(LocalDateTime.Format {
            dateTime(LocalDateTime.Formats.ISO)
        })
        // The subject is the translated subject, then " - ", the timestamp, " - " and the last
        // four characters of the generated UUID string.
        val emailSubject = remoteStringRepository.translate(PhraseKeys.HELP_AND_SUPPORT_REPORT_EMAIL_SUBJECT) + " - $timeStamp - ${uuidGenerator.getUuidString().takeLast(4)}"
        val platformNewLineForEmail = mailToTextBuilder.getPlatformNewLineForEmail()
        // Three platform newlines concatenated. The list always has three elements, so reduce
        // never receives an empty list.
        val divider = List(3){ platformNewLineForEmail }.reduce { acc, value -> acc+value }
        val emailContentSB = StringBuilder()
        // The body is the title, then one line per selected option, then a blank divider, then one
        // "name: data" line per technical detail.
        emailContentSB.append(remoteStringRepository.translate(PhraseKeys.HELP_AND_SUPPORT_REPORT_EMAIL_TITLE))
        emailContentSB.append(platformNewLineForEmail)
        selectedOptions.forEach {
            emailContentSB.append(it.first)
            emailContentSB.append(platformNewLineForEmail)
        }
        emailContentSB.append(divider)
        technicalDetails.forEach {
            emailContentSB.append(it.name + ": " + it.data)
            emailContentSB.append(platformNewLineForEmail)
        }
        val emailContent = emailContentSB.toString()

        val mailtoLink = mailToTextBuilder.buildString(emailAddress, emailSubject, emailContent)
        // The email client is opened before the screen is popped, and both effects are emitted in
        // that order.
        emitter.effect(ReportAnIssueEffect.OpenEmailClient(mailtoLink))
        emitter.effect(ReportAnIssueEffect.Navigation(navigation.pop()))
    }

    private suspend fun onViewAppeared(event: ReportAnIssueEvent.ViewAppeared, emitter: Emitter<ReportAnIssueState, ReportAnIssueEffect>) {
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.ReportAnIssue))
        // Account and Deals are always present. MOP, Delivery and Loyalty are added only when the
        // deals repository enables them, and each keeps its place in this order.
        val sections = buildList {
            add(buildSection(SectionLookupTable.Account))
            if (dealsRepository.orderIsEnabled) {
                add(buildSection(SectionLookupTable.MOP))
            }
            if (dealsRepository.deliveryIsEnabled) {
                add(buildSection(SectionLookupTable.Delivery))
            }
            add(buildSection(SectionLookupTable.Deals))
            if (dealsRepository.loyaltyType != DealsLoyaltyType.None) {
                add(buildSection(SectionLookupTable.Loyalty))
            }
        }
        cachedSections = sections
        emitter.state(ReportAnIssueState.ReportAnIssue(cachedSections))
        navigation.onScreenDataLoaded(Route.ReportAnIssue)
    }

    /**
     * Each call creates new random ids for the section and its options, and every option starts
     * with enabled set to false. The table items are pairs of a translation key and an analytics
     * id.
     */
    private fun buildSection(table : SectionLookupTable) =
        ReportAnIssueSection(
            id = Uuid.random().toString(),
            title = remoteStringRepository.translate(table.titleKey),
            list = table.items.map { ReportAnIssueSection.Option(id = Uuid.random().toString(), title = remoteStringRepository.translate(key = it.first), enabled = false, analyticsContentId = it.second) },
        )
}
