/*
 * The success branch of Result, which carries a payload that the Data : Any bound keeps non-null.
 */
package app.gmal.mop.mcd.wallet

data class Created<Data : Any, ErrorData>(val data: Data) : Result<Data, ErrorData>()
