package com.ralnotra.presentation.profile

import com.telnevel.revolver.*
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

fun getProfileInjection() = profileModule

/**
 * Items in the ProfileFlow scope read their scope and flow from the parameters given when they are
 * resolved.
 */
private val profileModule = module{
    scope(ProfileFlow::class) {
        scoped {
            ProfileRevolverPresenter(
                profileFlow = it.get(),
                logger = get()
            )
        }

        scoped<Revolver<ProfileState, ProfileEffect, ProfileEvent, ProfileFlow>> {
            RevolverImpl(
                scope = it.get(),
                flow = it.get(),
                logger = get(),
                dispatcherProvider = get()
            )
        }

        scopedOf<RevolverFactory<ProfileState, ProfileEvent, ProfileFlow, ProfileRevolverPresenter>>(::ProfileRevolverFactoryImpl)
    }

    scope<RevolverViewModel<*, *, *, *>>{
        // The factory is the scope's source object; the scope must be opened from a factory, or
        // the !! throws.
        scoped<RevolverFactory<out RevolverState, out RevolverEvent, out RevolverFlow, out RevolverPresenter>>
        { getSource<RevolverFactory<out RevolverState, out RevolverEvent, out RevolverFlow, out RevolverPresenter>>()!! }

        // The flow is created for the activity passed as a parameter, with no extra params.
        scoped {
            createFlow(
                type = ProfileFlow::class,
                activity = it.get(),
                params = arrayOf()
            )
        }

        viewModel{
            RevolverViewModel(
                revolver = get(),
                savedStateHandle = it.get()
            )
        }
    }
}
