/*
 * Data provider that delivers empty-state entries through a callback whose result may be null. It
 * also records impressions and clicks by empty-state id.
 */
package mcdonalds.dataprovider.emptystate

import mcdonalds.dataprovider.QuavaZaDataProvider
import mcdonalds.dataprovider.emptystate.model.EmptyStateWrapper

interface EmptyStateDataProvider : QuavaZaDataProvider {
    fun getEmptyState(dataProviderCallBack: QuavaZaDataProvider.DataProviderCallBack<List<EmptyStateWrapper>?>)
    fun trackEmptyImpression(emptyId: String)
    fun trackEmptyClick(emptyId: String)
}
