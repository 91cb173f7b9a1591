// Stand-in for the outside MVI library com.telnevel.revolver (not served by a registry), written
// from its callers: flows wrapped for the shared (multiplatform) API.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package com.telnevel.revolver.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class CFlow<out T>(private val origin: Flow<T>) : Flow<T> by origin

class CSharedFlow<out T>(private val origin: SharedFlow<T>) : SharedFlow<T> by origin

class CStateFlow<out T>(private val origin: StateFlow<T>) : StateFlow<T> by origin

fun <T> Flow<T>.cFlow(): CFlow<T> = CFlow(this)

fun <T> SharedFlow<T>.cSharedFlow(): CSharedFlow<T> = CSharedFlow(this)

fun <T> StateFlow<T>.cStateFlow(): CStateFlow<T> = CStateFlow(this)
