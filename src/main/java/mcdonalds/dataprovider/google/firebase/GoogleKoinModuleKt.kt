package mcdonalds.dataprovider.google.firebase

import com.DispatchingLambda2
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * This is Google Koin Module where anything related to Google can be added
 */
val googleModule: Module = module(moduleDeclaration = DispatchingLambda2(2))
