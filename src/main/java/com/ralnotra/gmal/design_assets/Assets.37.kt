package com.ralnotra.gmal.design_assets

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

// Status icon objects nested in Assets' Status interface.
// Each object supplies its drawable resource id, name, equality and Composable icon, image and painter helpers.
class Assets {
    /**
     * Each nested data object is a singleton, so Status values can be compared with == or matched
     * exhaustively by type in a when. Being a data object also makes toString return the bare
     * object name, such as "IcStatusAlert16", not the resource-style text held in name.
     */
    interface Status : Asset {
         data object IcStatusAlert16 : Status {

            /**
             * This value is read from R once, when the object is initialised, and stored.
             * resourceId returns the same stored Int on every access.
             */
            @DrawableRes
            val alert16DrawableId: Int = R.drawable.ic_status_alert_16

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            /**
             * toImage returns Unit and only emits UI. Like the other helpers here, it can only be
             * called from inside another Composable function.
             */
            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            /**
             * toPainter is Composable, so the Painter can only be obtained during composition, not
             * from plain code such as a click handler.
             */
            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            /**
             * The name literal is not checked against R. Renaming the drawable breaks the
             * R.drawable reference at compile time, but it leaves this string stale unless it is
             * edited as well. Keep it equal to the resource name, here ic_status_alert_16.
             */
            override val name: String
                get() = "ic_status_alert_16"

            /**
             * resourceId is a getter over alert16DrawableId rather than its own stored field.
             * Reading either one gives the identical Int, so they cannot drift apart at runtime.
             */
            override val resourceId: Int
                get() = alert16DrawableId
        }

         /**
          * This object has the same shape as IcStatusAlert16, and only the drawable and name
          * differ. When copying an object for a new icon, change three things together: the
          * R.drawable reference, the name literal and the field that resourceId reads. Missing one
          * pairs a name with another icon's id.
          */
         data object IcStatusAlert20 : Status {

            @DrawableRes
            val alert20DrawableId: Int = R.drawable.ic_status_alert_20

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_alert_20"

            override val resourceId: Int
                get() = alert20DrawableId
        }

         data object IcStatusBlocker12 : Status {

            @DrawableRes
            val blocker12DrawableId: Int = R.drawable.ic_status_blocker_12

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_blocker_12"

            override val resourceId: Int
                get() = blocker12DrawableId
        }

         data object IcStatusBlocker16 : Status {

            @DrawableRes
            val blocker16DrawableId: Int = R.drawable.ic_status_blocker_16

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_blocker_16"

            override val resourceId: Int
                get() = blocker16DrawableId
        }

         data object IcStatusBlocker20 : Status {

            @DrawableRes
            val blocker20DrawableId: Int = R.drawable.ic_status_blocker_20

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_blocker_20"

            override val resourceId: Int
                get() = blocker20DrawableId
        }

         /**
          * Unlike its neighbours, this object has no number in its object name, drawable or name
          * string. Anything that builds a name from a number will not produce "ic_status_check".
          */
         data object IcStatusCheck : Status {

            @DrawableRes
            val checkDrawableId: Int = R.drawable.ic_status_check

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_check"

            override val resourceId: Int
                get() = checkDrawableId
        }

         /**
          * The v2 suffix is part of the drawable's name, so the name literal keeps it exactly as
          * written: "ic_status_false_20v2".
          */
         data object IcStatusFalse20v2 : Status {

            @DrawableRes
            val false20v2DrawableId: Int = R.drawable.ic_status_false_20v2

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_false_20v2"

            override val resourceId: Int
                get() = false20v2DrawableId
        }

         /**
          * The numbers 12, 16 and 20 appear the same way in the object name, the drawable
          * reference and the name literal. Keep all three in step when adding another number.
          */
         data object IcStatusInfo12 : Status {

            @DrawableRes
            val info12DrawableId: Int = R.drawable.ic_status_info_12

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_info_12"

            override val resourceId: Int
                get() = info12DrawableId
        }

         data object IcStatusInfo16 : Status {

            @DrawableRes
            val info16DrawableId: Int = R.drawable.ic_status_info_16

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_info_16"

            override val resourceId: Int
                get() = info16DrawableId
        }

         data object IcStatusInfo20 : Status {

            @DrawableRes
            val info20DrawableId: Int = R.drawable.ic_status_info_20

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_info_20"

            override val resourceId: Int
                get() = info20DrawableId
        }

         data object IcStatusSelected12 : Status {

            @DrawableRes
            val selected12DrawableId: Int = R.drawable.ic_status_selected_12

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_selected_12"

            override val resourceId: Int
                get() = selected12DrawableId
        }

         data object IcStatusSelected16 : Status {

            @DrawableRes
            val selected16DrawableId: Int = R.drawable.ic_status_selected_16

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_selected_16"

            override val resourceId: Int
                get() = selected16DrawableId
        }

         data object IcStatusSelected20 : Status {

            @DrawableRes
            val selected20DrawableId: Int = R.drawable.ic_status_selected_20

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_selected_20"

            override val resourceId: Int
                get() = selected20DrawableId
        }

         /**
          * Each object holds only an Int id and returns constant strings, with no other state. The
          * same singleton can therefore be reused across compositions without copying.
          */
         data object IcStatusSuccess12 : Status {

            @DrawableRes
            val success12DrawableId: Int = R.drawable.ic_status_success_12

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_success_12"

            override val resourceId: Int
                get() = success12DrawableId
        }

         data object IcStatusSuccess16 : Status {

            @DrawableRes
            val success16DrawableId: Int = R.drawable.ic_status_success_16

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_success_16"

            override val resourceId: Int
                get() = success16DrawableId
        }

    }

}
