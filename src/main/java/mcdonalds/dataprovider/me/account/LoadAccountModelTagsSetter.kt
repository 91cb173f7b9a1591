/*
 * Copies the tag list, the second half of the pair, into a shared Ref box. The feed half is
 * ignored, and a null list is stored as null.
 */
package mcdonalds.dataprovider.me.account

import kotlin.jvm.internal.Ref
import mcdonalds.dataprovider.me.feed.AccountFeed

internal class LoadAccountModelTagsSetter(
    private val tags: Ref.ObjectRef<List<String>?>,
): (Pair<AccountFeed?, List<String>?>) -> Unit {
    override fun invoke(q: Pair<AccountFeed?, List<String>?>) {
        tags.element = q.second
    }
}
