/*
 * Exposes the internal amPm property of TimeFieldContainer as a mutable reference, reachable only
 * under the suppressed visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com

import kotlin.reflect.KMutableProperty1
import kotlinx.datetime.format.AmPmMarker
import kotlinx.datetime.format.TimeFieldContainer

object AmPmProperty {

 val AM_PM: KMutableProperty1<TimeFieldContainer, AmPmMarker?> =
 TimeFieldContainer::amPm
}
