package com

import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel

/** Supplies [channel] as the new content when a response is replaced. */
public class ResponseChannelReplacer(
    public val channel: ByteReadChannel,
    public val selector: Int,
) : Function1<Any?, Any?> {
    /**
     * Both branches return the same channel whatever the selector, and the response, which may be
     * null, is ignored.
     */
    public override fun invoke(p0: Any?): Any = when (selector) {
        2 -> {
            val response = p0 as HttpResponse?
            this.channel
        }
        else -> {
            val response = p0 as HttpResponse?
            this.channel
        }
    }
}
