/*
 * Treats every tinNumber as valid, never inspecting its content.
 */
package app.gmal.mop.mcd.order.internalmodels

class DefaultTinValidator : TinValidator {
  override fun isValid(tinNumber: String) = true
}
