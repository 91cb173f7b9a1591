/*
 * A suspending extension that awaits AccountRepositoryImpl.fetchTagValues and returns its result.
 */
package com

import com.ralnotra.repository.account.AccountRepositoryImpl

private suspend fun AccountRepositoryImpl.fetchTagValuesContinuation() = fetchTagValues()
