/*
 * Persists the instant when the optional update prompt was last shown.
 */
package com.ralnotra.repository.service.datasources

import kotlin.time.Instant

internal interface ServiceSharedStorageDataSource {
    var lastOptionalUpdatePromptTime: Instant
}
