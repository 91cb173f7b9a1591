package com.ralnotra.lib.networking.plugins.gmaluseragent

/**
 * Appended directly after "GMAL" in the User-Agent.
 */
actual val platformIdentifier: String = "a"
