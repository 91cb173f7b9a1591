/*
 * Security error whose message is the installation source, which may be null.
 */
package com.ralnotra.core.errors

class SecurityCheckInvalidInstallationSourceException(installationSource: String?) : KmmException(installationSource)
