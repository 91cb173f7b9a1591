/*
 * Tests a path component against three predicates, one each for type, index and product code; all
 * three must accept, and the check short-circuits in that order.
 */
package app.gmal.mop.mcd.restaurantcatalog

class CustomizationPathComponentMatcher(
    val type: (CustomizationPath.Component.Type) -> Boolean,
    val index: (Int) -> Boolean,
    val productCode: (Long) -> Boolean,
) {
    fun matches(component: CustomizationPath.Component): Boolean {
        return type.invoke(component.type)
                && index.invoke(component.index)
                && productCode.invoke(component.productCode)
    }
}
