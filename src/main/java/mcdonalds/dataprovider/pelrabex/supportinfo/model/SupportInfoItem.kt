/*
 * Marker type for entries that addItemToList converts into rows.
 */
package mcdonalds.dataprovider.pelrabex.supportinfo.model

interface SupportInfoItem
