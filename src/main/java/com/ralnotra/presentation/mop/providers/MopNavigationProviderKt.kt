@file:JvmName("MopNavigationProviderKt")

package com.ralnotra.presentation.mop.providers

import com.telnevel.revolver.flow.CSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

// Upcast so the call resolves to the kotlinx extension instead of this one.
suspend fun CSharedFlow<String>.first(): String = (this as Flow<String>).first()
