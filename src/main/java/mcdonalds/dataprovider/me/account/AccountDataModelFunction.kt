/*
 * Builds an MEAccountDataModel from whatever account feed, tags and consents the three shared
 * holders contain when invoked, or returns null while the feed holder is empty.
 */
package mcdonalds.dataprovider.me.account

import kotlin.jvm.internal.Ref
import mcdonalds.dataprovider.me.feed.AccountFeed

internal class AccountDataModelFunction(private val accountFeed: Ref.ObjectRef<AccountFeed?>,
                                        private val tags: Ref.ObjectRef<List<String>>,
                                        private val consents: Ref.ObjectRef<Map<String, Boolean>>) : () -> MEAccountDataModel? {
    override fun invoke(): MEAccountDataModel? {
        return accountFeed.element?.let { MEAccountDataModel.from(it, tags.element, consents.element) }
    }
}
