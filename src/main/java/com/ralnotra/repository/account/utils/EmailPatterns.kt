package com.ralnotra.repository.account.utils

/**
 * The accepted form of an email address: a local part, "@", and a domain with at least one dot.
 */
internal object EmailPatterns {
    val regex = Regex(
        "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    )
}
