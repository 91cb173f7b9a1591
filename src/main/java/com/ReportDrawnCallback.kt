package com

import androidx.activity.FullyDrawnReporter
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import kotlin.jvm.internal.Ref

/**
 * Registers itself as a drawn listener and keeps observing `onReady` until it returns true or the
 * reporter reports fully drawn. The listener call stops all observation.
 */
class ReportDrawnCallback(
    private val reporter: FullyDrawnReporter,
    private val onReady: () -> Boolean,
) : () -> Unit {

    private val stateObserver = SnapshotStateObserver { command -> command() }.also { it.start() }

    /** Called again with [onReady] whenever a state it read has changed. */
    private val checkReporter: (() -> Boolean) -> Unit = ::observeReporter

    init {
        reporter.addOnReportDrawnListener(this)
        // If drawing is already reported, no reporter is added and `onReady` is never evaluated.
        if (!reporter.isFullyDrawnReported) {
            reporter.addReporter()
            observeReporter(onReady)
        }
    }

    override fun invoke() {
        stateObserver.clear()
        stateObserver.stop()
    }

    /**
     * Evaluates [onReady] while observing its reads. Once it returns true, the reporter is
     * removed and observation stops.
     */
    private fun observeReporter(onReady: () -> Boolean) {
        val doneObserving = Ref.BooleanRef()
        stateObserver.observeReads(onReady, checkReporter) { doneObserving.element = onReady() }
        if (doneObserving.element) {
            // Drops reads recorded for `onReady` so later state changes no longer re-run this
            // check.
            stateObserver.clear(onReady)
            if (!reporter.isFullyDrawnReported) reporter.removeReporter()
            stateObserver.clear()
            stateObserver.stop()
        }
    }
}
