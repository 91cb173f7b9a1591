/*
 * Passes the access token returned by a password change to the repository's authTokenManager under
 * the tag "changePassword", wrapped as a CompletableSource so it can join a reactive chain.
 */
package mcdonalds.dataprovider.me.account

import io.reactivex.CompletableSource
import com.y01
import mcdonalds.dataprovider.me.account.body.AccessTokenFeed

internal class ChangePasswordTokenSaver(private val repository: MEAccountRepository) : (AccessTokenFeed) -> CompletableSource {
    override fun invoke(token: AccessTokenFeed): CompletableSource {
        return y01(2) {
            repository.authTokenManager.saveConsumerTokens(token, "changePassword")
        }
    }
}
