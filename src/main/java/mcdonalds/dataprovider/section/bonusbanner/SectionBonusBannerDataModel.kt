/*
 * Builds a bonus banner from a news item, replacing a missing title or description with an empty
 * string and rendering the image URL once at a fixed 600 by 600 size; the click URL stays
 * nullable.
 */
package mcdonalds.dataprovider.section.bonusbanner

import mcdonalds.dataprovider.bonusbanner.BonusBannerDataModel
import mcdonalds.dataprovider.news.model.NewsDataModel

data class SectionBonusBannerDataModel(
    override val title: String,
    override val body: String,
    override val imageUrl: String,
    override val clickUrl: String?
) : BonusBannerDataModel {
    companion object {
        fun from(newsDataModel: NewsDataModel): SectionBonusBannerDataModel {
            return SectionBonusBannerDataModel(
                newsDataModel.title ?: "",
                newsDataModel.description ?: "",
                newsDataModel.imageUrl(600, 600),
                newsDataModel.clickUrl
            )
        }
    }
}
