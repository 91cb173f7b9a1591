/*
 * These functions add account tags in the background. Every helper funnels into addTags, which
 * launches in the wrapper's scope and suspends on the repository's update.
 */
package com.ralnotra.mds.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import mcdonalds.dataprovider.account.AccountRepository

fun AccountRepositoryExt.addTag(tag: String): Job = addTags(listOf(tag))

/**
 * The second argument to updateTags is an empty list. The returned Job lets callers join or cancel
 * the update.
 */
fun AccountRepositoryExt.addTags(tags: List<String>): Job = scope.launch {
    repository.updateTags(tags, emptyList()).await()
}

fun AccountRepositoryExt.tagMopUser(): Job = addTag("MOPUser")

fun AccountRepositoryExt.tagDelivery(): Job = addTag("mop_delivery_user")

fun AccountRepository.withScope(scope: CoroutineScope) = AccountRepositoryExt(this, scope)
