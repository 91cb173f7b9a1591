package mcdonalds.dataprovider.me.account

import com.c88
import mcdonalds.dataprovider.resources.MustacheStringTransformer

internal object AccountDataStoreFunction : (MEAccountDataModel) -> c88<MEAccountDataModel> {
    /**
     * Puts the account data into the shared Mustache string transformer instance.
     */
    override fun invoke(it: MEAccountDataModel): c88<MEAccountDataModel> =
            MustacheStringTransformer.getsInstance().putAccountData(it).q(it)
}
