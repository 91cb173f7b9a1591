package app.gmal.mop.mcd.restaurantcatalog.koin

import app.gmal.mop.koin.MopApiConfig
import app.gmal.mop.mcd.restaurantcatalog.defaultState
import app.gmal.mop.mcd.restaurantcatalog.states.MutableRestaurantCatalogStateHolder
import app.gmal.mop.mcd.restaurantcatalog.states.MutableRestaurantCatalogStateHolderImpl
import app.gmal.mop.mcd.restaurantcatalog.states.RestaurantCatalogStateHolder
import app.gmal.mop.state.StateStoreBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The restaurant catalog state holder, one instance for both of its types, with its own state
 * saved in the restaurant state store.
 */
val mopRestaurantModules: Module = module {
    single<MutableRestaurantCatalogStateHolder> {
        val config = get<MopApiConfig>()
        MutableRestaurantCatalogStateHolderImpl(defaultState(config.marketId), StateStoreBuilder.restaurantStateStore(config))
    }
    single<RestaurantCatalogStateHolder> { get<MutableRestaurantCatalogStateHolder>() }
}
