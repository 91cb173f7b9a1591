/*
 * Suspends while reading data from an Okio read scope, and returns it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package com

import androidx.datastore.core.okio.OkioReadScope

suspend fun OkioReadScope<*>.readFromScope(): Any? = this.readData()
