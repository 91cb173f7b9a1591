package com

import app.cash.zipline.ZiplineManifest

class ManifestDependencyLookup(
  private val manifest: ZiplineManifest,
  private val variant: Int,
) : (String) -> Iterable<String> {
  override fun invoke(id: String): Iterable<String> {
    // Both variants look up the dependencies of the module with the given id.
    return when (variant) {
      // Throws NullPointerException when id is not in manifest.modules.
      0 -> manifest.modules[id]!!.dependsOnIds
      else -> manifest.modules[id]!!.dependsOnIds
    }
  }
}
