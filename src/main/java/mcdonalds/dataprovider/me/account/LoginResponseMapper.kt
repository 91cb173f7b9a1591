/*
 * Maps a login response to an account model, or to null when the response has no consumer.
 */
package mcdonalds.dataprovider.me.account

import mcdonalds.dataprovider.me.account.body.LoginResponseFeed

internal object LoginResponseMapper : (LoginResponseFeed) -> MEAccountDataModel? {
    override fun invoke(loginResponseData: LoginResponseFeed): MEAccountDataModel? {
        return loginResponseData.consumer?.let { MEAccountDataModel.from(it) }
    }
}
