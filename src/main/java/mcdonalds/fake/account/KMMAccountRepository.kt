/*
 * Serves account data and tag updates through Koin-injected collaborators: the account stream is
 * the bridge's subject, and tag changes call the MOP account provider on this instance's IO
 * coroutine scope and report back through an Rx Completable.
 */
package mcdonalds.fake.account

import com.ralnotra.presentation.mop.providers.MopAccountProvider
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.account.model.AccountDataModel
import mcdonalds.dataprovider.quavaza3.KMMAccountBridge
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KMMAccountRepository : AccountRepository, KoinComponent {

    /**
     * Resolved lazily from Koin on first use.
     */
    private val accountProvider by inject<MopAccountProvider>()

    private val accountBridge by inject<KMMAccountBridge>()

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Holds no account state itself; reads go to the bridge.
     */
    override val accountModelSubject: BehaviorSubject<Resource<AccountDataModel>>
        get() = accountBridge.accountDataModelSubject

    override fun updateTags(
        addTagList: List<String>,
        removeTagList: List<String>
    ): Completable {
        // The block runs per subscription, so the tags are sent only when subscribed.
        return Completable.create { emitter ->
            when {
                // The cases run in order, so with both lists non-empty only the additions are
                // sent, and the unused argument is passed as null.
                addTagList.isNotEmpty() -> scope.launch {
                    // runCatching routes any thrown failure to onError.
                    runCatching { accountProvider.updateTagValues(addTagList, null) }
                        .onSuccess { emitter.onComplete() }
                        .onFailure { emitter.onError(it) }
                }
                removeTagList.isNotEmpty() -> scope.launch {
                    runCatching { accountProvider.updateTagValues(null, removeTagList) }
                        .onSuccess { emitter.onComplete() }
                        .onFailure { emitter.onError(it) }
                }
                else -> emitter.onError(Exception("You must provide nonempty arrays of tags to add and remove them"))
            }
        }
    }

}
