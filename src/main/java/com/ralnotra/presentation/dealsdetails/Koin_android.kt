package com.ralnotra.presentation.dealsdetails

import org.koin.dsl.module

/**
 * Declares no definitions, so loading it adds nothing to the Koin graph.
 */
val platformModule = module {
}
