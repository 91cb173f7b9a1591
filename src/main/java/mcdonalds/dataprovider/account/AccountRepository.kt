package mcdonalds.dataprovider.account

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.account.model.AccountDataModel
import mcdonalds.dataprovider.account.model.AccountUpdateData

/**
 * The signed-in account. Its state is published in accountModelSubject; the members with a body
 * are those an account source without its own account service (the MOP account) answers from
 * that subject or not at all.
 */
interface AccountRepository {

    val accountModelSubject: BehaviorSubject<Resource<AccountDataModel>>

    fun updateTags(addTagList: List<String>, removeTagList: List<String>): Completable

    /** Only SUCCESS counts, so loading with stale data or an error with data gives false. */
    fun isAccountDataPresent(): Boolean = accountModelSubject.value?.status == Resource.Status.SUCCESS

    fun getAccountModel(): Observable<Resource<AccountDataModel>> = accountModelSubject

    /** The subject is kept current by the account source itself. */
    fun loadAccountModel() {}

    fun getSSOCode(clientId: String): Single<String> = Single.error(UnsupportedOperationException("getSSOCode"))

    fun getTag(): Single<List<String>> = Single.error(UnsupportedOperationException("getTag"))

    fun updateAccount(accountUpdateModel: AccountUpdateData): Completable =
        Completable.error(UnsupportedOperationException("updateAccount"))

    fun ensureMarketIdIsSet(): Completable = Completable.complete()
}
