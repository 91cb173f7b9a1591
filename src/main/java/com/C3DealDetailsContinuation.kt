package com

import com.ralnotra.repository.c3deals.converters.asC3DealDetailsResponse

suspend fun C3DealDetailsContinuation() {
    // The converter is called on a null receiver, so it has to accept null.
    null.asC3DealDetailsResponse()
}
