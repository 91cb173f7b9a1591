/*
 * Lists the API spaces as named constants; declaration order fixes each ordinal.
 */
package mcdonalds.dataprovider.me

enum class MEApiSpace {
    MEAuthentication,
    MENews,
    MEOffer,
    MEActivity,
    MEConfiguration,
    MEConsumer,
    MEIntegrity,
    MEIntegrityAPI,
    MEDifCollector
}
