package app.gmal.mop.mcd.restaurantcatalog.koin

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val mopRestaurantModules: Module = module {
    single<Repository> { DataRepository(get(), get()) }
    single<RestaurantCatalogEngine> { RestaurantCatalogEngineImpl(get(), get()) }
    single<ProductPriceCalculator> {
        // Koin singles are created lazily, so Config is read once, on first injection.
        ProductPriceCalculator(PriceLevel(get<Config>().priceLevelIndex))
    }
    single(named("ProductDescriptionTransformer")) { ProductDescriptionTransformer() }
}
