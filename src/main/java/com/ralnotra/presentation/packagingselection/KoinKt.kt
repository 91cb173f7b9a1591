@file:JvmName("KoinKt")

package com.ralnotra.presentation.packagingselection

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

public val packagingSelectionModuleInjection: Module = module {
  // Callers supply params when requesting the view model; Koin does not resolve them from the
  // graph.
  viewModel { (params: PackagingSelectionParams) ->
    PackagingSelectionViewModel(params)
  }
}
