package mcdonalds.dataprovider.me.account

import com.r11
import com.y01
import mcdonalds.dataprovider.me.account.body.AccessTokenFeed

internal class ChangePasswordTokenSaver(private val repository: MEAccountRepository) : (AccessTokenFeed) -> r11 {
    override fun invoke(token: AccessTokenFeed): r11 {
        // Saves the consumer tokens returned by changePassword, labelled with that operation name.
        return y01(2) {
            repository.authTokenManager.saveConsumerTokens(token, "changePassword")
        }
    }
}
