/*
 * Stores each received AccountFeed into a shared Ref box so that later steps of the account load
 * can read it.
 */
package mcdonalds.dataprovider.me.account

import kotlin.jvm.internal.Ref
import mcdonalds.dataprovider.me.feed.AccountFeed

internal class LoadAccountModelFeedSetter(private val accountFeed: Ref.ObjectRef<AccountFeed?>): (AccountFeed) -> Unit {
    override fun invoke(feed: AccountFeed) {
        accountFeed.element = feed
    }
}
