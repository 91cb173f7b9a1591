/*
 * Holds constant key strings under which wallet exception metadata is stored and read.
 */
package app.gmal.mop.mcd.wallet

public object WalletExceptionMetadataKey {
    public const val correlationId: String = "correlationId"
    public const val date: String = "date"
    public const val apiErrorCode: String = "apiErrorCode"
}
