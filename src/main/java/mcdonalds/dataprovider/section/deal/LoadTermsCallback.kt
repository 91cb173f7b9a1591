/*
 * Stores the loaded terms text, which may be null, on the offer wrapper, then hands the wrapper as
 * a success Resource to repository.offerDetail.l.
 */
package mcdonalds.dataprovider.section.deal

import mcdonalds.dataprovider.Resource

internal class LoadTermsCallback(private val vmobOfferWrapper: OfferRepoWrapper, private val repository: SectionDealsRepository) :
        (String?) -> Unit {
    override fun invoke(termString: String?) {
        vmobOfferWrapper.vmobTerms = termString
        repository.offerDetail.l(Resource.success(vmobOfferWrapper))
    }

}
