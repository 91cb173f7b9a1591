/*
 * Carries one support entry and implements both SupportDataModel and SupportInfoItem; title and
 * url default to empty strings and text to null, while type and itemType must be given.
 */
package mcdonalds.dataprovider.pelrabex.supportinfo

import mcdonalds.dataprovider.pelrabex.supportinfo.model.SupportInfoItem
import mcdonalds.dataprovider.supportinfo.model.SupportDataModel

internal class SupportItem(
    override val title: String = "",
    override val text: String? = null,
    override val url: String = "",
    override val type: SupportDataModel.SupportType,
    override val itemType: SupportDataModel.ItemType
) : SupportDataModel, SupportInfoItem
