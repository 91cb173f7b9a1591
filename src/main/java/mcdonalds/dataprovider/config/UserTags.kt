/*
 * Checks tags on the signed-in account, resolving AccountRepository from the global Koin container
 * on each call.
 */
package mcdonalds.dataprovider.config


import org.koin.core.context.GlobalContext
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.account.model.AccountDataModel

fun isDeliveryTester() = userHasTag(deliveryTesterTag)
fun isMopTester() = userHasTag(mopTesterTag)

fun userHasTag(tag: String): Boolean {
    // resolve the repository from the global dependency container
    val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
    val accountRepository = koin.get<AccountRepository>()
    // Without account data this returns false at once, without subscribing.
    if (accountRepository.isAccountDataPresent()) {
        // blockingFirst blocks the calling thread until the repository emits; a missing payload is
        // treated as untagged.
        val data = (accountRepository.getAccountModel().blockingFirst() as Resource<*>).data as AccountDataModel?
        return data?.isTagged(tag) == true
    }
    return false
}

private const val deliveryTesterTag = "delivery_tester"
private const val mopTesterTag = "MOP_Tester"
