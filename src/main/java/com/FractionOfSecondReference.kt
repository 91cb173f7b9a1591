/*
 * Keeps a property reference to TimeFieldContainer's fractionOfSecond, reached by suppressing
 * visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.datetime.format.TimeFieldContainer

internal val fractionOfSecondReference = TimeFieldContainer::fractionOfSecond
