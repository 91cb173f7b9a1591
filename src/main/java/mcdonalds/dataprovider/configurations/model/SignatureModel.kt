/*
 * Contract for models that expose a nullable map of string keys to nullable strings.
 */
package mcdonalds.dataprovider.configurations.model

interface SignatureModel {
    val keys: Map<String, String?>?
}
