/*
 * Resolves, on each call, the absolute okio Path of the DataStore file whose name the delegate
 * holds, under the context's DataStore directory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import androidx.datastore.DataStoreSingletonDelegate
import androidx.datastore.dataStoreFile
import okio.Path
import okio.Path.Companion.toPath

class DataStorePathProvider(
    val context: Context,
    val delegate: DataStoreSingletonDelegate
) : () -> Path {
    override fun invoke(): Path {
        val e = context
        val fileName = delegate.fileName
        val absolutePath = e.dataStoreFile(fileName).absolutePath
        return absolutePath.toPath()
    }
}
