/*
 * Looks up remotely supplied strings through an injected provider. A result equal to the requested
 * name is treated as a miss and becomes null, so callers can fall back. Otherwise the text is
 * trimmed, after formatting when arguments are given.
 */
package mcdonalds.dataprovider.resources

import android.content.Context
import com.ralnotra.presentation.mop.providers.MopRemoteStringsProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RemoteString : KoinComponent
{
    private val stringsProvider:MopRemoteStringsProvider by inject()

    fun getQuantityString(stringName:String, quantity:Int):String? = stringsProvider.translate(stringName, quantity).let {
        // For example, if translating "title" returns "title", there is no remote value and null
        // is returned.
        if(it == stringName) null else it.trim()
    }

    fun getStringByName(stringName:String):String? = stringsProvider.translate(stringName).let {
        if(it == stringName) null else it.trim()
    }

    fun getQuantityString(stringName:String, quantity:Int, vararg formatArgs:Any):String? = stringsProvider.translate(stringName, quantity).let {
        // Formatting runs before trimming, so whitespace that the arguments produce at either end
        // is also removed.
        if(it == stringName) null else String.format(it, *formatArgs).trim()
    }

    fun getStringByName(stringName:String, vararg formatArgs:Any):String? = stringsProvider.translate(stringName).let {
        if(it == stringName) null else String.format(it, *formatArgs).trim()
    }
    fun coldStart(context: Context){
        // no-op
    }

    /**
     * Always returns null.
     */
    fun getSRemoteConfigTranslate(): Map<String, Any>? {
        return null
    }

}
