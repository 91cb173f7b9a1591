/*
 * Copies the consent map, the second half of the pair, into a shared Ref box and ignores the feed.
 * A null map overwrites any earlier value.
 */
package mcdonalds.dataprovider.me.account

import kotlin.jvm.internal.Ref
import mcdonalds.dataprovider.me.feed.AccountFeed

internal class LoadAccountModelConsentsSetter(
    private val consents: Ref.ObjectRef<Map<String, Boolean>?>,
): (Pair<AccountFeed?, Map<String, Boolean>?>) -> Unit {
    override fun invoke(q: Pair<AccountFeed?, Map<String, Boolean>?>) {
        consents.element = q.second
    }
}
