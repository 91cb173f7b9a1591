/*
 * Holds the suspended state of HttpCookies.saveCookiesFrom between suspensions: the cookies
 * plugin, saved objects, the request Url, an iterator, one int, the last result and a label word.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SaveCookiesContinuation(
    val cookies: HttpCookies,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedFirst: Any? = null
    var savedUrl: Url? = null
    var savedSecond: Any? = null
    var savedIterator: Iterator<*>? = null
    var savedThird: Any? = null
    var savedFourth: Any? = null
    var savedInt: Int = 0
    var saveResult: Result<Any?> = Result.success(null)
    var saveLabelBits: Int = 0

    /**
     * Stores the result and sets the top bit of saveLabelBits, then calls saveCookiesFrom on the
     * same cookies with a null response and this continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        saveResult = result
        saveLabelBits = saveLabelBits or Int.MIN_VALUE

        // Resumes the suspended call with this continuation.
        val saveCookiesFrom = HttpCookies::saveCookiesFrom as
            (HttpCookies, HttpResponse?, Continuation<Any?>) -> Any?
        return saveCookiesFrom(cookies, null, this)
    }
}
