package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.javascript.JavascriptContext
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantMenusResponse

/**
 * One shared instance serves every fallback.
 */
private val DefaultProductPriceCalculatorTotalAdjust = ConstantProductPriceCalculatorTotalAdjust(0)
internal fun createProductPriceCalculatorTotalAdjust(repository: RestaurantCatalogV2Repository, javascriptContext: JavascriptContext, parentPath: CustomizationPath?): ProductPriceCalculatorTotalAdjust {
    // Without a parent path the product is not a choice option, so the constant zero adjust
    // applies.
    if(parentPath  == null) {
        return DefaultProductPriceCalculatorTotalAdjust
    }
    try {
        val index = parentPath.index

        val root = getFirstRootChoiceOfPath(parentPath)
            ?: throw IllegalStateException("Could not find choice in path $parentPath")
        val parentProductPath = getFirstItemOfPath(root) ?: throw IllegalStateException("Could not find parent item path of choice")
        val parentProduct: RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup = repository.findProductById(parentProductPath.productCode)
            ?: throw IllegalStateException("Could not find parent product of choice")
        val parentProductChoice =
            findChoice(parentProduct, root.productCode) ?: throw IllegalStateException("Could not find choice")
        // The path's index selects one of the choice's adjust expressions. An index past the end
        // gives null and so the zero adjust.
        val adjust = parentProductChoice.adjust.getOrNull(index)
            ?: throw IllegalStateException("Could not get adjust expression at $index")
        val product = repository.findProductById(parentPath.productCode)
            ?: throw IllegalStateException("Could not find product")
        return ChoiceOptionProductPriceCalculatorTotalAdjust(index, adjust, product.basePrice, ProductPriceCalculatorChoiceAdjust(javascriptContext))
    }
    catch(e: IllegalStateException) {
        // Any failed lookup in the chain falls back to the zero adjust instead of failing the
        // price calculation. Only IllegalStateException is caught here.
        return DefaultProductPriceCalculatorTotalAdjust
    }
}
