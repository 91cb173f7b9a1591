/*
 * Builds the fetch log message only when invoked, and expects a Success result.
 */
package app.gmal.mop.mcd.order

internal class RefreshRecentOrdersLog(
    private val result: Result<RecentOrdersResponse, OrderErrorResponse>
) : () -> String by {
    "Fetched recent orders with result ${(result as Success).data}"
}
