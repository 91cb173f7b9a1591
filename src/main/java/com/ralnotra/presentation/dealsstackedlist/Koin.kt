package com.ralnotra.presentation.dealsstackedlist

import com.KoinModuleBuilder
import com.ralnotra.core.navigation.models.Route
import org.koin.core.scope.Scope
import org.koin.dsl.module

private val dealsStackedListModule = module {
    // Route params are ignored by both lambdas. The six get() calls fill the constructor in
    // declaration order, and the error handler comes from the scope.
    single {
        KoinModuleBuilder(module = this).buildViewModel(
            ViewModelDefinition1(
                route = Route.DealsStackedList,
                generateContract = { arg1: Route.DealsStackedList.Params? -> DealsStackedListContract() },
                generateViewModel = { arg2: Scope, arg1: Route.DealsStackedList.Params? -> DealsStackedListViewModel(get(), get(), get(), get(), get(), get(), errorHandler = errorHandler(arg2), initialState = DealsStackedListState.Loading()) }))
    }
}

fun getDealsStackedListModuleInjection() = dealsStackedListModule
