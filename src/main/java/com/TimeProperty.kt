/*
 * Exposes TimedRecord's Long time as a reusable property reference.
 */
package com

import kotlin.reflect.KProperty1

val timeProperty: KProperty1<TimedRecord, Long> = TimedRecord::time
