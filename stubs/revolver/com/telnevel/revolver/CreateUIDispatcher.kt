// Stand-in for the outside MVI library com.telnevel.revolver (not served by a registry), written
// from its callers: the dispatcher that UI scopes run on.
package com.telnevel.revolver

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun createUIDispatcher(): CoroutineDispatcher = Dispatchers.Main
