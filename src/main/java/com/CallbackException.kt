/*
 * Wraps a Throwable raised inside an SQLite open-helper callback, recording which named callback
 * failed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper.CallbackName

class CallbackException(
    val callbackName: CallbackName,
    override val cause: Throwable
) : RuntimeException(cause)
