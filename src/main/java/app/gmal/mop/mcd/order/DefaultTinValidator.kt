package app.gmal.mop.mcd.order

/**
 * TIN validator that always returns true
 */
public class DefaultTinValidator : TinValidator {
   override fun isValid(tinNumber: String): Boolean {
      return true
   }
}
