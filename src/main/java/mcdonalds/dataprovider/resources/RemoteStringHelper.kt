/*
 * Resolves display text for Android string and plurals resources. It first asks RemoteString using
 * the resource's entry name and falls back to the packaged resource when that returns null. The
 * key-based lookup does the same for plain string names and returns an empty string when the key
 * is null, empty or unknown.
 */
package mcdonalds.dataprovider.resources

import android.content.Context
import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

class RemoteStringHelper(val context: Context, val remoteString:RemoteString)
{
    /**
     * getResourceEntryName throws Resources.NotFoundException for an invalid id before any remote
     * lookup happens.
     */
    operator fun get(@StringRes resId:Int):String = context.resources.getResourceEntryName(resId).let {
        remoteString.getStringByName(it) ?: context.getString(resId)
    }

    fun getQuantityString(@PluralsRes resId:Int, quantity:Int):String = context.resources.getResourceEntryName(resId).let {
        remoteString.getQuantityString(it, quantity) ?: context.resources.getQuantityString(resId, quantity)
    }

    fun get(@StringRes resId:Int, vararg formatArgs:Any):String = context.resources.getResourceEntryName(resId).let {
        remoteString.getStringByName(it, *formatArgs) ?: context.getString(resId, *formatArgs)
    }

    fun getQuantityString(@PluralsRes resId:Int, quantity:Int, vararg formatArgs:Any):String = context.resources.getResourceEntryName(resId).let {
        remoteString.getQuantityString(it, quantity, *formatArgs) ?: context.resources.getQuantityString(resId, quantity, *formatArgs)
    }

    fun get(key:String?):String
    {
        if(key.isNullOrEmpty())
        {
            return ""
        }

        return remoteString.getStringByName(key) ?: (
                try
                {
                    // getIdentifier returns 0 when no string of that name exists, and getString(0)
                    // then throws NotFoundException, which is caught below so the result becomes
                    // "".
                    val resId = context.resources.getIdentifier(key, "string", context.packageName)
                    context.resources.getString(resId)
                }
                catch(e:Resources.NotFoundException)
                {
                    null
                }
                ?: "")
    }
}
