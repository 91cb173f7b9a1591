package mcdonalds.dataprovider.quavaza3

import com.ralnotra.presentation.mop.models.MopUser
import com.ralnotra.presentation.mop.providers.MopAccountProvider
import io.reactivex.subjects.BehaviorSubject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.asObservable
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.account.model.AccountDataModel
import org.koin.core.component.KoinComponent

/**
 * Exposes the MOP account of the current user as an [AccountDataModel].
 */
class KMMAccountBridge(
    internal val accountProvider: MopAccountProvider): KoinComponent {
    // Emits whether a MOP user is logged in.
    val mopLoggedInBehaviorSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Has no value until updateAccountData is first called.
     */
    val accountDataModelSubject: BehaviorSubject<Resource<AccountDataModel>> = BehaviorSubject.create()

    /**
     * The subject follows the account's login state, as version A's compiled block does
     * (SuspendActionLambda case 11): the state's current value at once, so the subject holds a
     * value when construction ends, then each sign-in and sign-out.
     */
    init {
        accountProvider.isLoggedInObservable().asObservable().subscribe(mopLoggedInBehaviorSubject)
    }

    // Loads the current MOP user and publishes it as a new AccountDataModel.
    fun updateAccountData() {
        // Call only while a MOP user is present, because a null mopUser fails the cast below.
        // The pilot tester flags are updated from the same user.
        val mopUser = Ref.ObjectRef<MopUser>()
        runBlocking {
            loadMopUserBlock(mopUser)
        }
        accountDataModelSubject.onNext(Resource.success(MopAccount(mopUser.element as MopUser)))
    }

    /**
     * Both default to false and are read through isMopTester and isDeliveryTester.
     */
    companion object {
        internal var isMopPilotTester: Boolean = false
        internal var isDeliveryPilotTester: Boolean = false
    }
}
