/*
 * Reads one entry of a compact lookup-item array by its LookupItemArrayItems index for
 * LookupItemArraySerializer, choosing per field how strictly the entry is checked, and whichever
 * branch yields null falls back to xb5.INSTANCE.
 */
@file:JvmName("RestaurantMenusResponseSerializersKt")

package app.gmal.mop.mcd.restaurantcatalog.v2.api

import app.gmal.mop.mcd.restaurantcatalog.v2.api.LookupItemArrayItems.GenericName
import app.gmal.mop.mcd.restaurantcatalog.v2.api.LookupItemArrayItems.ImageName
import app.gmal.mop.mcd.restaurantcatalog.v2.api.LookupItemArrayItems.Name
import app.gmal.mop.mcd.restaurantcatalog.v2.api.LookupItemArrayItems.SizeCodeSymbol
import app.gmal.mop.mcd.restaurantcatalog.v2.api.LookupItemArrayItems.SizeName
import com.bc5
import com.fb5
import com.kb5
import com.nw4
import com.tt3
import com.xb5

/** Missing entries, and blank image or size symbol entries, become JSON null. */
internal operator fun fb5.get(items: LookupItemArrayItems): kb5 = when(items) {
    Name, SizeName, GenericName -> a(items.index)
    ImageName, SizeCodeSymbol -> getNonBlankPrimitiveOrNull(items.index)
} ?: xb5.INSTANCE

private fun fb5.getNonBlankPrimitiveOrNull(i: Int): bc5? =
    tt3.A(this, i).let {
        // The entry is kept only if it is a bc5 and nw4.q returns false for its a() value, and
        // otherwise the result is null.
        if (it is bc5 && !nw4.q(it.a())) {
            it
        } else null
    }
