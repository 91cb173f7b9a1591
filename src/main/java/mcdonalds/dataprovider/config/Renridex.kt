/*
 * Reads whether the RenriDex connector enables Play Integrity, off unless configured.
 */
package mcdonalds.dataprovider.config

import mcdonalds.dataprovider.ConfigurationManager

val ConfigurationManager.connectors_renriDex_enablePlayIntegrity: Boolean
    get() = getBooleanForKey("connectors.renriDex.enablePlayIntegrity", false)
