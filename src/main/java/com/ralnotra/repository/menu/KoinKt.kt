/*
 * Registers the menu data source, icon builder and repository with Koin. The repository is a
 * single, so its cached menu lists are shared by every consumer, while the other two are factories
 * built anew on each lookup.
 */
package com.ralnotra.repository.menu

import com.ralnotra.repository.menu.datasources.MenuRemoteConfigDataSource
import com.ralnotra.repository.menu.datasources.MenuRemoteConfigDataSourceImpl
import com.ralnotra.repository.menu.utils.MenuIconBuilder
import com.ralnotra.repository.menu.utils.MenuIconBuilderImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val menuRepositoryInjection: Module =
    module {
        factory<MenuRemoteConfigDataSource> { MenuRemoteConfigDataSourceImpl(get()) }
        factory<MenuIconBuilder> { MenuIconBuilderImpl() }
        single<MenuRepository> {
            MenuRepositoryImpl(
                remoteConfig = get(),
                linkMapper = get(),
                kmmRouteBuilder = get(),
            )
        }
    }
