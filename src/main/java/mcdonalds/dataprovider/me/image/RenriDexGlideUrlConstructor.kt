/*
 * Wraps an image URL in a Glide request object that carries the app's default headers, which it
 * takes from the injected decorator.
 */
package mcdonalds.dataprovider.me.image

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import mcdonalds.dataprovider.me.DefaultHeaderDecorator

class RenriDexGlideUrlConstructor(
    private val defaultHeaderDecorator: DefaultHeaderDecorator
) : KoinComponent {
    /**
     * A null url returns null. The default headers are fetched again on every call, so a URL only
     * gets the headers that exist when it is built.
     */
    fun constructGlideUrl(url: String?): GlideUrl? {
        return url?.let {
            val defaultHeaders = defaultHeaderDecorator.getDefaultHeaders()

            // Image requests carry every default header except Accept.
            val headers = defaultHeaders.filterKeys { key -> key != "Accept" }

            GlideUrl(it, Headers { headers })
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()
}
