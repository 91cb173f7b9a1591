/*
 * Defines the summary screen's events; ViewAppeared carries serialized route parameters.
 */
package com.ralnotra.presentation.packagingsummary

import com.telnevel.revolver.RevolverEvent

sealed class PackagingSummaryEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : PackagingSummaryEvent()
}
