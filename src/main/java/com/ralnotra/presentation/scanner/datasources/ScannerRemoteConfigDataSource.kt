/*
 * Declares the scanner's remote settings: two strings and one boolean flag.
 */
package com.ralnotra.presentation.scanner.datasources

interface ScannerRemoteConfigDataSource {

  val marketDeepLinkUrlString: String

  val marketRestaurantIdPrefix: String

  val isGalsaVikEnabled: Boolean
}
