/*
 * Contract for producing the complete User-Agent header value as text.
 */
package com.ralnotra.lib.networking.utils.gmaluseragent

public interface GmalUserAgentBuilder {
    public fun build(): String
}
