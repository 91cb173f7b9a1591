package com.ralnotra.repository.service

import kotlin.time.Clock
import org.koin.dsl.module

val platformModule = module {

    // The system clock; ServiceRepositoryImpl uses it to time and record optional update prompts.
    single<Clock> { Clock.System }
}
