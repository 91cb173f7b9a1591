/*
 * The message is contextTag, then ": ", then message; for example, tag A with message B gives "A:
 * B".
 */
package com.ralnotra.core.errors

class RecipientApiException(contextTag: String, message: String) : KmmException(buildString {
    append(contextTag)
    append(": ")
    append(message)
})
