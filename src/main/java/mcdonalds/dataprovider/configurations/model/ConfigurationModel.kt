/*
 * Contract for models that expose configuration as a string-keyed map with nullable values.
 */
package mcdonalds.dataprovider.configurations.model

interface ConfigurationModel {
    val configMap: Map<String, Any?>
}
