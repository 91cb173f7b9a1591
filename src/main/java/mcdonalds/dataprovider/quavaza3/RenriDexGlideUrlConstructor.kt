/*
 * Wraps an image URL into a Glide request that carries the default API headers.
 */
package mcdonalds.dataprovider.quavaza3

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import org.koin.core.component.KoinComponent

class RenriDexGlideUrlConstructor(private val defaultHeaderDecorator: DefaultHeaderDecorator) :
    KoinComponent {

    fun constructGlideUrl(url: String?): GlideUrl? {
        // Null, empty or whitespace-only URLs give null instead of a request.
        if (url.isNullOrBlank()) {
            return null
        }
        val defaultHeaders = defaultHeaderDecorator.getDefaultHeaders()

        // Drops the JSON Accept header. This literal must match HEADER_ACCEPT.
        val headers = defaultHeaders
            .filterKeys { it != "Accept" }

        return GlideUrl(
            url,
            Headers { headers }
        )
    }
}
