/*
 * Declares two string-keyed maps of debug details for implementers to supply.
 */
package com.ralnotra.mobileapp.providers

interface DebugInfoProvider {
  val baseDebugInfo: Map<String, String>
  val debugInfo: Map<String, String>
}
