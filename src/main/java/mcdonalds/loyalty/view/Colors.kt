/*
 * An immutable, parcelable set of three colors (a background and dark and light foregrounds) from
 * which the readable foreground is chosen.
 */
package mcdonalds.loyalty.view

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import com.ColorHelper
import com.ColorsCreator

data class Colors(
    @ColorInt val backgroundColor: Int,
    @ColorInt val darkForegroundColor: Int,
    @ColorInt val lightForegroundColor: Int
) : Parcelable {

    /**
     * Returns the dark foreground on a light background and the light foreground otherwise, as
     * decided by ColorHelper.isLight.
     */
    fun getForegroundColor(): Int {
        return if (ColorHelper.isLight(backgroundColor)) {
            darkForegroundColor
        } else {
            lightForegroundColor
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the background, dark and light colors in that order, so the creator must read them
     * back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(backgroundColor)
        parcel.writeInt(darkForegroundColor)
        parcel.writeInt(lightForegroundColor)
    }

    companion object {
        @JvmField
        val CREATOR = ColorsCreator(12)
        val EMPTY = Colors(backgroundColor = 0, darkForegroundColor = 0, lightForegroundColor = 0)
    }
}
