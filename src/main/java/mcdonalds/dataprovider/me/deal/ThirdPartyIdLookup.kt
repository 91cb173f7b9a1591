/*
 * Takes the external id of the first cross reference whose system type equals the given type and
 * emits it as a Single. No match, or an empty list, yields a NOT_EXIST McDException.
 */
package mcdonalds.dataprovider.me.deal

import io.reactivex.Single
import io.reactivex.SingleSource
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.feed.CrossReferenceFeed

internal class ThirdPartyIdLookup(private val type: Int) :
    Function1<List<CrossReferenceFeed>, SingleSource<String>> {
    override fun invoke(listOfCrossRef: List<CrossReferenceFeed>): SingleSource<String> =
        listOfCrossRef.firstOrNull {
            // The match is textual, so type 5 matches systemType "5" but not "05".
            it.systemType == type.toString()
        }?.let { Single.just(it.externalId) }
            ?: Single.error(McDException("MeDealRemoteSource_loadThirdPartyId", McDError.NOT_EXIST))
}
