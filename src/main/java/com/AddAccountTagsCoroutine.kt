/*
 * Adds the given tags to the account by awaiting the repository's Rx update, and logs and swallows
 * any failure.
 */
package com

import com.ralnotra.mds.utils.AccountRepositoryExt
import kotlinx.coroutines.rx2.await
import timber.log.Timber

suspend fun AccountRepositoryExt.addAccountTags(tags: List<String>) {
    try {
        repository.updateTags(tags, emptyList()).await()
    }catch (e: Throwable) {
        Timber.tag("AccountRepository").d("Failed add tags=$tags")
    }
}
