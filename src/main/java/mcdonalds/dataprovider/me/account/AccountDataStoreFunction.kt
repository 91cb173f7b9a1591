/*
 * Hands the account model to the MustacheStringTransformer instance through putAccountData and
 * returns a SingleSource typed on that same model.
 */
package mcdonalds.dataprovider.me.account

import io.reactivex.SingleSource
import mcdonalds.dataprovider.resources.MustacheStringTransformer

internal object AccountDataStoreFunction : (MEAccountDataModel) -> SingleSource<MEAccountDataModel> {
    override fun invoke(it: MEAccountDataModel): SingleSource<MEAccountDataModel> =
            MustacheStringTransformer.getsInstance().putAccountData(it).q(it)
}
