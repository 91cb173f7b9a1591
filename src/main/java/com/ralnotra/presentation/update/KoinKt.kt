@file:JvmName("KoinKt")

package com.ralnotra.presentation.update

import org.koin.dsl.module

private val updateModule = module {

}

/**
 * Returns the same empty module on every call.
 */
fun getUpdateModuleInjection() = updateModule
