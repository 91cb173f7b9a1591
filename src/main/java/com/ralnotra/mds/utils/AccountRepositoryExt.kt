/*
 * Pairs an AccountRepository with the CoroutineScope that its tag-update extensions launch in.
 */
package com.ralnotra.mds.utils

import kotlinx.coroutines.CoroutineScope
import mcdonalds.dataprovider.account.AccountRepository

class AccountRepositoryExt(
    val repository: AccountRepository,
    val scope: CoroutineScope
)
