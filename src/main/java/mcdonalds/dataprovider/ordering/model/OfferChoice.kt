/*
 * Immutable value holding one offer choice's name, id and image URL.
 */
package mcdonalds.dataprovider.ordering.model

data class OfferChoice(val name: String, val id: String, val imageUrl: String)
