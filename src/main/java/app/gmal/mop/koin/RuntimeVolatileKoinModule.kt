/*
 * Declares an opt-in marker for classes. Its error level makes any use of a marked class fail to
 * compile unless the caller opts in.
 */
package app.gmal.mop.koin

/**
 * Repeatable lets one class carry the marker more than once.
 */
@Repeatable
@Target(AnnotationTarget.CLASS)
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR, message = """This module is only constructable within an MOP market.
        if you are using it on an MOP screen, it is safe to do normal something like order = get(). 
        if you are using this outside of the MOP section, use a callback for accessing the module safely from koin. Ex:
        
        DealsImpl(
            ...
            order = { get<Order>() }
        )
        
        and inside the module check if you are in an MOP market before invoking:
        
        if (within_mop_market_check()) {
            order().the_function_you_want()
        }
    """
)
annotation class RuntimeVolatileKoinModule
