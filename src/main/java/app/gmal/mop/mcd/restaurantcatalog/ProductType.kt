/*
 * Integer codes compared with catalog items' productType; createProductState checks ITEM and EVM.
 */
package app.gmal.mop.mcd.restaurantcatalog

/**
 * Product type enumeration.
 */
public object ProductType {
    public const val ITEM: Int = 0
    public const val EVM: Int = 2
    public const val COMMENT: Int = 4
    public const val CHOICE: Int = 9
}
