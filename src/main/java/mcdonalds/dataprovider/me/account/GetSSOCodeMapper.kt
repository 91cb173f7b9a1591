/*
 * Checks an authorization-code response and returns its code, or throws if there is no usable
 * code.
 */
package mcdonalds.dataprovider.me.account

import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.api.AuthCodeResponse

internal object GetSSOCodeMapper : (AuthCodeResponse) -> String? {
    override fun invoke(response: AuthCodeResponse): String? {
        // Null, empty and whitespace-only codes all fail here; for example "  " throws NOT_EXIST.
        // A returned value is therefore never blank, even though the return type is nullable.
        if(response.code.isNullOrBlank()){
            throw McDException(
                "MEAccountRepository : getAuthorizationCode : code not exist" ,
                McDError.NOT_EXIST
            )
        }
        return response.code
    }
}
