@file:JvmName("KoinKt")

package com.ralnotra.repository.c3account

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val c3AccountRepositoryInjection: Module = module {
    // One shared instance, also resolvable as C3AccountRepository.
    singleOf(::C3AccountRepositoryImpl) bind C3AccountRepository::class
}
