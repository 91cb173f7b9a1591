package mcdonalds.dataprovider.me.deal

import com.c78
import com.c88
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.feed.CrossReferenceFeed

internal class ThirdPartyIdLookup(private val type: Int) :
    Function1<List<CrossReferenceFeed>, c88<String>> {
    override fun invoke(listOfCrossRef: List<CrossReferenceFeed>): c88<String> =
        listOfCrossRef.firstOrNull {
            // systemType is text, so the int type is compared as its decimal string; first match
            // wins, otherwise NOT_EXIST.
            it.systemType == type.toString()
        }?.let { c78.d(it.externalId) }
            ?: c78.b(McDException("MeDealRemoteSource_loadThirdPartyId", McDError.NOT_EXIST))
}
