/*
 * Exposes a GmalMop error code together with an API error code.
 */
package app.gmal.mop.mcd.order

public interface ErrorMappingOverride {
  public val gmalMopErrorCode: Int
  public val apiErrorCode: Int
}
