/*
 * Packs thirty two-argument functions into one class and picks the body by id in invoke, with one
 * shared companion instance per id. Most ids are semantics merge policies that take a parent and a
 * child value. They either keep the parent, concatenate lists, or throw for properties that must
 * not merge. Other ids compare nodes by traversal index, compute snap offsets, or copy an Android
 * text span into a MutableSpanStyle. Casts are unchecked, so a wrong argument type fails with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(dev.chrisbanes.snapper.ExperimentalSnapperApi::class)

package com

import android.graphics.Matrix
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.DeviceRenderNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.intl.LocaleList
import com.sylavio.compose.text.MutableSpanStyle
import com.sylavio.compose.text.dpToPx
import com.sylavio.compose.text.pxToSp
import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo
import kotlin.jvm.internal.Lambda

/**
 * Two-argument functions selected by [id]: semantics merge policies, snapper offsets and span style appliers.
 */
class SemanticsMergeLambda(arity: Int, @JvmField val id: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (id) {
            // Writes the render node's matrix into the supplied Matrix and returns Unit.
            0 -> {
                (first as DeviceRenderNode).getMatrix(second as Matrix)
                Unit
            }
            1 -> {
                // A null first list counts as empty, and the second must be a non-null Iterable.
                // The result is a new list; for example, [a] and [b, c] give [a, b, c].
                val list = first as List<Any?>?
                (list ?: emptyList()) + (second as Iterable<Any?>)
            }
            // This id and each other single-cast id return the first value and ignore the second,
            // even when the first is null.
            2 -> first as ContentDataType?
            3 -> {
                // With no parent list, the child list is returned as is, possibly null. Otherwise
                // a copy of the parent gets the child appended, so [x] and [y] give [x, y]; a null
                // child then throws NullPointerException.
                val parentList = first as List<Any?>?
                var childList = second as List<Any?>?
                if (parentList != null) {
                    val merged = parentList.toMutableList()
                    merged.addAll(childList!!)
                    childList = merged
                }
                childList
            }
            4 -> first as ContentType?
            5 -> first as FillableData?
            6 -> first as Unit?
            7 -> first as Unit?
            8 -> throw IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.")
            // Ids 8, 9 and 11 always throw, so any merge that reaches them fails with
            // IllegalStateException.
            9 -> throw IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.")
            10 -> first as Unit?
            11 -> throw IllegalStateException("merge function called on unmergeable property PaneTitle.")
            12 -> first as Role?
            13 -> first as Shape?
            14 -> first as String?
            15 -> {
                // Same rule as id 3.
                val parentList = first as List<Any?>?
                var childList = second as List<Any?>?
                if (parentList != null) {
                    val merged = parentList.toMutableList()
                    merged.addAll(childList!!)
                    childList = merged
                }
                childList
            }
            16 -> first as Float?
            17 -> first as String?
            18 -> first as Boolean?
            19 -> first
            // Unlike the single-cast ids, a null first value falls back to the second.
            20 -> first ?: second
            21 -> {
                val node = first as SemanticsNode
                val otherNode = second as SemanticsNode
                val configuration = node.unmergedConfig
                val properties = SemanticsProperties
                // Compares the unmerged TraversalIndex values of the two nodes, with a missing
                // index counted as 0f. For example, 1f against an unset index gives 1.
                configuration.getOrElse(properties.TraversalIndex) { 0f }
                    .compareTo(otherNode.unmergedConfig.getOrElse(properties.TraversalIndex) { 0f })
            }
            // Returns 1 whatever the arguments.
            22 -> 1
            23 -> {
                val layout = first as SnapperLayoutInfo
                val item = second as SnapperLayoutItemInfo
                val startScrollOffset = layout.startScrollOffset
                (layout.endScrollOffset - layout.startScrollOffset - item.size) / 2 + startScrollOffset
            }
            24 -> {
                val layout = first as SnapperLayoutInfo
                val item = second as SnapperLayoutItemInfo
                // Aligns the item's end with the window end: 1000 - 200 = 800.
                layout.endScrollOffset - item.size
            }
            25 -> {
                val layout = first as SnapperLayoutInfo
                // The item argument is ignored, so every item snaps to the window start.
                layout.startScrollOffset
            }
            26 -> {
                val style = first as MutableSpanStyle
                val span = second as AbsoluteSizeSpan
                // A dip-sized span is first converted from dp to px, so both cases reach pxToSp as
                // pixels.
                style.fontSize = pxToSp(if (span.dip) dpToPx(span.size) else span.size)
                Unit
            }
            27 -> {
                val style = first as MutableSpanStyle
                val span = second as BackgroundColorSpan
                // The span's Android color int becomes a Compose Color; the style's other fields
                // are left unchanged.
                style.background = Color(span.backgroundColor)
                Unit
            }
            28 -> {
                val style = first as MutableSpanStyle
                val span = second as ForegroundColorSpan
                style.color = Color(span.foregroundColor)
                Unit
            }
            else -> {
                // Every id other than 0 to 28 lands here, so an unknown id is treated as a
                // LocaleSpan.
                val style = first as MutableSpanStyle
                val span = second as LocaleSpan
                // The span's locales pass through their language-tag string to build the Compose
                // LocaleList.
                style.localeList = LocaleList(span.locales.toLanguageTags())
                Unit
            }
        }
    }

    /**
     * Every instance is created with arity 2 and an id from 0 to 29, one per branch.
     */
    companion object {
        @JvmField val GET_MATRIX = SemanticsMergeLambda(2, 0)
        @JvmField val CONCAT_NULLABLE_LISTS = SemanticsMergeLambda(2, 1)
        @JvmField val KEEP_CONTENT_DATA_TYPE = SemanticsMergeLambda(2, 2)
        @JvmField val MERGE_LISTS = SemanticsMergeLambda(2, 3)
        @JvmField val KEEP_CONTENT_TYPE = SemanticsMergeLambda(2, 4)
        @JvmField val KEEP_FILLABLE_DATA = SemanticsMergeLambda(2, 5)
        @JvmField val KEEP_UNIT = SemanticsMergeLambda(2, 6)
        @JvmField val KEEP_UNIT_2 = SemanticsMergeLambda(2, 7)
        @JvmField val UNMERGEABLE_IS_DIALOG = SemanticsMergeLambda(2, 8)
        @JvmField val UNMERGEABLE_IS_POPUP = SemanticsMergeLambda(2, 9)
        @JvmField val KEEP_UNIT_3 = SemanticsMergeLambda(2, 10)
        @JvmField val UNMERGEABLE_PANE_TITLE = SemanticsMergeLambda(2, 11)
        @JvmField val KEEP_ROLE = SemanticsMergeLambda(2, 12)
        @JvmField val KEEP_SHAPE = SemanticsMergeLambda(2, 13)
        @JvmField val KEEP_STRING = SemanticsMergeLambda(2, 14)
        @JvmField val MERGE_LISTS_2 = SemanticsMergeLambda(2, 15)
        @JvmField val KEEP_FLOAT = SemanticsMergeLambda(2, 16)
        @JvmField val KEEP_STRING_2 = SemanticsMergeLambda(2, 17)
        @JvmField val KEEP_BOOLEAN = SemanticsMergeLambda(2, 18)
        @JvmField val KEEP_FIRST = SemanticsMergeLambda(2, 19)
        @JvmField val FIRST_NON_NULL = SemanticsMergeLambda(2, 20)
        @JvmField val COMPARE_TRAVERSAL_INDEX = SemanticsMergeLambda(2, 21)
        @JvmField val ALWAYS_ONE = SemanticsMergeLambda(2, 22)
        @JvmField val SNAP_CENTER = SemanticsMergeLambda(2, 23)
        @JvmField val SNAP_END = SemanticsMergeLambda(2, 24)
        @JvmField val SNAP_START = SemanticsMergeLambda(2, 25)
        @JvmField val APPLY_ABSOLUTE_SIZE = SemanticsMergeLambda(2, 26)
        @JvmField val APPLY_BACKGROUND_COLOR = SemanticsMergeLambda(2, 27)
        @JvmField val APPLY_FOREGROUND_COLOR = SemanticsMergeLambda(2, 28)
        @JvmField val APPLY_LOCALE = SemanticsMergeLambda(2, 29)
    }
}
