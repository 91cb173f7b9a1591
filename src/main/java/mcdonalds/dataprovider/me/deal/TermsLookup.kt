package mcdonalds.dataprovider.me.deal

import com.c78
import com.c88
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.feed.TermsAndConditionFeed

internal class TermsLookup(private val id: Int) :
    Function1<List<TermsAndConditionFeed>, c88<String>> {
    override fun invoke(termsList: List<TermsAndConditionFeed>): c88<String> =
        termsList.firstOrNull {
            it.offerId == id
        }?.let { c78.d(it.content) }
            ?: c78.b(McDException("MeDealRemoteSource_loadTerms", McDError.NOT_EXIST))
}
