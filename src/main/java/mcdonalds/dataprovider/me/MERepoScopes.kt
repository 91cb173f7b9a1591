/*
 * Lists repository scopes: eight entries against nine API spaces, with none matching
 * MEIntegrityAPI by name.
 */
package mcdonalds.dataprovider.me

enum class MERepoScopes() {
    MEAuthRepository,
    MENewsRepository,
    MEOfferRepository,
    MEActivityRepository,
    MEConfigRepository,
    MEConsumerRepository,
    MEIntegrityRepository,
    MEDifCollectorRepository
}
