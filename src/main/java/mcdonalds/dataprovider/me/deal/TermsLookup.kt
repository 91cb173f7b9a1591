/*
 * Finds the first terms entry whose offer id equals id and emits its content as a Single. When
 * nothing matches, including on an empty list, it emits a NOT_EXIST McDException instead.
 */
package mcdonalds.dataprovider.me.deal

import io.reactivex.Single
import io.reactivex.SingleSource
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.feed.TermsAndConditionFeed

internal class TermsLookup(private val id: Int) :
    Function1<List<TermsAndConditionFeed>, SingleSource<String>> {
    override fun invoke(termsList: List<TermsAndConditionFeed>): SingleSource<String> =
        termsList.firstOrNull {
            it.offerId == id
        }?.let { Single.just(it.content) }
            ?: Single.error(McDException("MeDealRemoteSource_loadTerms", McDError.NOT_EXIST))
}
