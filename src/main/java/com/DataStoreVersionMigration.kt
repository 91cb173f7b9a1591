/*
 * Stores readDataFromFileOrDefault's result in the caller's data ref and a version from a() in the
 * version ref. On CorruptionException, writeData gets whatever the data ref then holds, plus true,
 * and its result becomes the version.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package com

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreImpl
import kotlin.jvm.internal.Ref

suspend fun DataStoreImpl<Any?>.migrate(
    migratedDataRef: Ref.ObjectRef<Any?>,
    versionRef: Ref.IntRef
) {
    try {
        migratedDataRef.element = readDataFromFileOrDefault()
        versionRef.element = a().getVersion().toInt()
    } catch (e: CorruptionException) {
        // If the read itself threw, the data ref still holds its earlier value here.
        versionRef.element =
            writeData(migratedDataRef.element, true).toInt()
    }
}
