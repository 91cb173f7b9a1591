/*
 * Holds one target/replacement string pair. Gson reads it from JSON, and Parcelable lets the
 * plugin put a list of them into an Intent for the scanner activity.
 */
package gmal.feature.scanner

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class Substitute(
    @SerializedName("target")
    val target: String,

    @SerializedName("replacement")
    val replacement: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(target)
        out.writeString(replacement)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Substitute> = object : Parcelable.Creator<Substitute> {
            // Reads target and then replacement, the order writeToParcel wrote them in.
            override fun createFromParcel(source: Parcel): Substitute =
                Substitute(source.readString().orEmpty(), source.readString().orEmpty())

            override fun newArray(size: Int): Array<Substitute?> = arrayOfNulls(size)
        }
    }
}
