package com.ralnotra.lib.networking.utils.c3

import app.mcdonalds.renridex.api.C3Header
import kotlin.uuid.Uuid

/**
 * Responsible for providing and creating all C3Headers that are sent to the API backend on a per
 * call basis
 */
public interface C3HeaderProvider {
    /**
     * Resolves the passed [requestHeaders] into header and value pairs for a single request
     * @param requestHeaders [Map] with all possible headers with their requirement predicate
     * @param uuid [Uuid] that uniquely identifies the request
     */
    public suspend fun appendHeaders(
        requestHeaders: Map<C3Header, Boolean>,
        uuid: Uuid
    ): List<Pair<C3Header, String?>>
}
