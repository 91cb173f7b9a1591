/*
 * Gathers matrix, vector and tensor arithmetic over GaloisField in a companion object, next to one
 * class that implements many unrelated interfaces. In the arithmetic, sums are XORs and products
 * come from GaloisField.multiply. Each routine except gaussJordanEliminate returns a new array,
 * and each throws RuntimeException when the sizes do not fit. Most interface methods are no-ops or
 * return fixed values. The rest cast their arguments to concrete types, encode a DH public key, or
 * update a card's shadow drawable and padding. The constructor's variant changes only open, test
 * and the message path of getType.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.arch.core.util.Function
import androidx.camera.extensions.internal.VendorExtender
import androidx.cardview.widget.CardView
import androidx.collection.SparseArrayCompat
import androidx.core.util.Preconditions
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.FocusStrategy.BoundsAdapter
import androidx.customview.widget.FocusStrategy.CollectionAdapter
import androidx.fragment.app.FragmentActivity
import coil.size.Size
import coil.util.HardwareBitmapService
import com.ralvolix.sdk.integration.xecure3ds.spec.SDKRuntimeException
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode
import io.reactivex.functions.Predicate
import java.security.KeyFactory
import java.util.Collections
import java.util.UUID
import kotlin.math.ceil
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import org.bouncycastle.crypto.KeyEncoder
import org.bouncycastle.crypto.params.AsymmetricKeyParameter
import org.bouncycastle.crypto.params.DHKeyParameters
import org.bouncycastle.crypto.params.DHPublicKeyParameters
import org.bouncycastle.util.BigIntegers
import org.junit.internal.management.RuntimeMXBean
import org.junit.internal.management.ThreadMXBean
import org.mockito.ArgumentMatcher
import org.mockito.internal.invocation.ArgumentMatcherAction
import org.mockito.internal.matchers.CapturesArguments

class Xecure3dHelper(val variant: Int) : KeyFactoryProvider, ActivityAttachable, CloseGuardDelegate, ReceiverValue,
    SimpleAction, RequestManagerTreeNode, ErrorReporter, BoundsAdapter<Any>, CollectionAdapter<Any, Any>,
    VendorExtender, RuntimeMXBean, ThreadMXBean, ResourceGuard, Predicate<Any>, Function<Any?, Any?>, KeyEncoder,
    HardwareBitmapService, ArgumentMatcherAction, JavaResolverCache {

    /**
     * All routines treat row 0 as the width of every row and need at least one row, since they
     * read row 0 before checking anything else.
     */
    companion object {
        // Matrix and vector arithmetic over GaloisField, where addition is XOR.
        @JvmStatic
        fun addMatrices(first: Array<ShortArray>, second: Array<ShortArray>): Array<ShortArray> {
            // Only the row counts and the widths of row 0 are compared. For example, with 3 xor 5
            // = 6, [[3]] + [[5]] gives [[6]].
            if (first.size == second.size) {
                val firstRow = first[0]
                if (firstRow.size == second[0].size) {
                    val result = Array(first.size) { ShortArray(firstRow.size) }
                    for (row in first.indices) {
                        for (col in 0 until first[0].size) {
                            result[row][col] = (first[row][col].toInt() xor second[row][col].toInt()).toShort()
                        }
                    }
                    return result
                }
            }
            throw RuntimeException("Addition is not possible!")
        }

        /**
         * Only square input is accepted. Each diagonal entry is XORed with itself and becomes
         * zero, so [[1,2],[3,4]] gives [[0,1],[1,0]] because 2 xor 3 = 1.
         */
        @JvmStatic
        fun addTranspose(matrix: Array<ShortArray>): Array<ShortArray> {
            if (matrix.size != matrix[0].size) {
                throw RuntimeException("Addition is not possible!")
            }
            return addMatrices(matrix, transpose(matrix))
        }

        /**
         * The message includes both lengths, for example "vector1.length: 3 vector2.length: 4".
         */
        @JvmStatic
        fun addVectors(first: ShortArray, second: ShortArray): ShortArray {
            if (first.size != second.size) {
                throw RuntimeException("Addition is not possible! vector1.length: " + first.size + " vector2.length: " + second.size)
            }
            val length = first.size
            val result = ShortArray(length)
            for (index in 0 until length) {
                result[index] = (first[index].toInt() xor second[index].toInt()).toShort()
            }
            return result
        }

        // Gauss-Jordan elimination in place; each pivot row is normalised to a leading one.
        @JvmStatic
        fun gaussJordanEliminate(matrix: Array<ShortArray>) {
            // Each pass turns column row into a unit column. The matrix may be wider than it is
            // tall, so augmented columns to the right are carried along, but the row count must
            // not exceed the width.
            for (row in matrix.indices) {
                // While the pivot is zero, later rows are XORed into the pivot row one at a time,
                // and this stops once the pivot becomes nonzero. Columns to the left of row are
                // already zero in both rows, so starting at row is enough.
                for (other in row + 1 until matrix.size) {
                    if (matrix[row][row].toInt() == 0) {
                        for (col in row until matrix[0].size) {
                            matrix[row][col] = (matrix[row][col].toInt() xor matrix[other][col].toInt()).toShort()
                        }
                    }
                }
                val pivotRow = matrix[row]
                val pivot = pivotRow[row]
                // The table result is masked to its low eight bits. A zero here means no later row
                // could make the pivot nonzero.
                val inverse = (GaloisField.inverseTable[pivot.toInt()].toInt() and 0xff).toShort()
                if (inverse.toInt() == 0) {
                    throw RuntimeException("The matrix is not invertible")
                }
                // This replaces the row array instead of writing into it, so any reference held to
                // the old row array no longer sees later changes.
                matrix[row] = scaleVector(inverse, pivotRow)
                for (target in matrix.indices) {
                    if (row != target) {
                        // The factor is read before the column loop because that loop overwrites
                        // matrix[target][row] at col == row.
                        val factor = matrix[target][row]
                        for (col in row until matrix[0].size) {
                            val product = GaloisField.multiply(matrix[row][col], factor)
                            // Adding factor times the unit-pivot row clears column row in target.
                            // Columns left of row are zero in the pivot row, so they are skipped.
                            matrix[target][col] = (product.toInt() xor matrix[target][col].toInt()).toShort()
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun scaleVector(scalar: Short, vector: ShortArray): ShortArray {
            val length = vector.size
            val result = ShortArray(length)
            for (index in 0 until length) {
                result[index] = GaloisField.multiply(scalar, vector[index])
            }
            return result
        }

        @JvmStatic
        fun multiplyMatrixVector(matrix: Array<ShortArray>, vector: ShortArray): ShortArray {
            if (matrix[0].size != vector.size) {
                throw RuntimeException("Multiplication is not possible!")
            }
            val result = ShortArray(matrix.size)
            for (row in matrix.indices) {
                for (col in vector.indices) {
                    result[row] = (GaloisField.multiply(matrix[row][col], vector[col]).toInt() xor result[row].toInt()).toShort()
                }
            }
            return result
        }

        @JvmStatic
        fun multiplyMatrices(first: Array<ShortArray>, second: Array<ShortArray>): Array<ShortArray> {
            if (first[0].size != second.size) {
                throw RuntimeException("Multiplication is not possible!")
            }
            val result = Array(first.size) { ShortArray(second[0].size) }
            for (row in first.indices) {
                for (inner in second.indices) {
                    for (col in 0 until second[0].size) {
                        val product = GaloisField.multiply(first[row][inner], second[inner][col])
                        result[row][col] = (product.toInt() xor result[row][col].toInt()).toShort()
                    }
                }
            }
            return result
        }

        // Computes vector^T * matrix * vector.
        @JvmStatic
        fun quadraticForm(matrix: Array<ShortArray>, vector: ShortArray): Short {
            val firstRow = matrix[0]
            if (matrix.size != firstRow.size || firstRow.size != vector.size) {
                throw RuntimeException("Multiplication is not possible!")
            }
            // products[row] builds up entry row of matrix times vector. Once that row is finished,
            // it is multiplied by vector[row] and folded into the Int accumulator, which is
            // narrowed back to Short at the end.
            val products = ShortArray(matrix.size)
            var result = 0
            for (row in matrix.indices) {
                for (col in vector.indices) {
                    products[row] = (GaloisField.multiply(matrix[row][col], vector[col]).toInt() xor products[row].toInt()).toShort()
                }
                result = result xor GaloisField.multiply(products[row], vector[row]).toInt()
            }
            return result.toShort()
        }

        // Computes matrix * tensor + addend, where the matrix acts on the tensor's first index.
        @JvmStatic
        fun multiplyAndAddTensors(
            matrix: Array<ShortArray>,
            tensor: Array<Array<ShortArray>>,
            addend: Array<Array<ShortArray>>
        ): Array<Array<ShortArray>> {
            // Only slice 0 of the tensor and of the addend is checked. The tensor's count of
            // slices must match the matrix width, and the addend's count must match the matrix
            // height.
            val tensorSlice = tensor[0]
            val sliceRows = tensorSlice.size
            val addendSlice = addend[0]
            if (sliceRows == addendSlice.size) {
                val sliceCols = tensorSlice[0].size
                val addendRow = addendSlice[0]
                if (sliceCols == addendRow.size && tensor.size == matrix[0].size && addend.size == matrix.size) {
                    // The result takes the addend's shape: one slice per matrix row, each the size
                    // of the addend's slices.
                    val result = Array(addend.size) { Array(addendSlice.size) { ShortArray(addendRow.size) } }
                    for (sliceRow in 0 until tensor[0].size) {
                        for (sliceCol in 0 until tensor[0][0].size) {
                            for (row in matrix.indices) {
                                for (inner in 0 until matrix[0].size) {
                                    val product = GaloisField.multiply(matrix[row][inner], tensor[inner][sliceRow][sliceCol])
                                    val target = result[row][sliceRow]
                                    target[sliceCol] = (product.toInt() xor target[sliceCol].toInt()).toShort()
                                }
                                // The addend entry is XORed in once, after the full sum over inner
                                // for this row and cell.
                                val target = result[row][sliceRow]
                                target[sliceCol] = (addend[row][sliceRow][sliceCol].toInt() xor target[sliceCol].toInt()).toShort()
                            }
                        }
                    }
                    return result
                }
            }
            throw RuntimeException("Multiplication not possible!")
        }

        @JvmStatic
        fun toUpperTriangular(matrix: Array<ShortArray>): Array<ShortArray> {
            if (matrix.size != matrix[0].size) {
                throw RuntimeException("Computation to upper triangular matrix is not possible!")
            }
            val result = Array(matrix.size) { ShortArray(matrix.size) }
            for (row in matrix.indices) {
                result[row][row] = matrix[row][row]
                for (col in row + 1 until matrix[0].size) {
                    result[row][col] = (matrix[row][col].toInt() xor matrix[col][row].toInt()).toShort()
                }
            }
            return result
        }

        @JvmStatic
        fun transpose(matrix: Array<ShortArray>): Array<ShortArray> {
            val result = Array(matrix[0].size) { ShortArray(matrix.size) }
            for (row in matrix.indices) {
                for (col in 0 until matrix[0].size) {
                    result[col][row] = matrix[row][col]
                }
            }
            return result
        }
    }

    /**
     * Returns its input unchanged.
     */
    override fun apply(input: Any?): Any? {
        return input
    }

    /**
     * The argument is captured only when the matcher implements CapturesArguments. Every argument
     * is accepted.
     */
    override fun apply(matcher: ArgumentMatcher<*>?, argument: Any?): Boolean {
        if (matcher is CapturesArguments) matcher.captureFrom(argument)
        return true
    }

    override fun execute() {
    }

    /**
     * Hardware bitmaps are allowed on the main thread at any size, and on worker threads as well.
     */
    override fun allowHardwareMainThread(size: Size): Boolean {
        return true
    }

    override fun allowHardwareWorkerThread(): Boolean {
        return true
    }

    override fun attachActivity(activity: FragmentActivity) {
    }

    override fun close() {
    }

    /**
     * KeyFactory.getInstance throws NoSuchAlgorithmException when no installed provider supports
     * the algorithm.
     */
    override fun createKeyFactory(algorithm: String): KeyFactory {
        return KeyFactory.getInstance(algorithm)
    }

    /**
     * index is a position in the SparseArrayCompat, not a key. A collection or value of another
     * type throws ClassCastException.
     */
    override fun get(collection: Any, index: Int): Any {
        return (collection as SparseArrayCompat<*>).valueAt(index) as AccessibilityNodeInfoCompat
    }

    /**
     * No class is ever reported as resolved from source.
     */
    override fun getClassResolvedFromSource(fqName: FqName): ClassDescriptor? {
        return null
    }

    override fun getDescendants(): Set<RequestManager> {
        return Collections.emptySet()
    }

    /**
     * The DH public value y is written as a big-endian unsigned number, right-aligned in a buffer
     * the byte length of p and padded on the left with zeros.
     */
    override fun getEncoded(parameter: AsymmetricKeyParameter): ByteArray {
        // The bit length of p is rounded up to whole bytes: 2048 bits gives 256, and 1023 bits
        // gives 128. The parameter must be a DHPublicKeyParameters, because of the cast two lines
        // below.
        val length = ((parameter as DHKeyParameters).parameters.p.bitLength() + 7) / 8
        val encoded = ByteArray(length)
        val publicValue: ByteArray = BigIntegers.asUnsignedByteArray((parameter as DHPublicKeyParameters).y)
        if (publicValue.size > length) {
            throw IllegalArgumentException("Senders's public key longer than expected.")
        }
        // With a 256-byte buffer and a 254-byte y, copying starts at offset 2, leaving two leading
        // zero bytes.
        System.arraycopy(publicValue, 0, encoded, length - publicValue.size, publicValue.size)
        return encoded
    }

    override fun getInputArguments(): List<String> {
        return Collections.emptyList()
    }

    /**
     * Agrees with isThreadCpuTimeSupported, which returns false.
     */
    override fun getThreadCpuTime(id: Long): Long {
        throw UnsupportedOperationException()
    }

    /**
     * Every value of variant ends in the same IllegalStateException, so this never returns.
     */
    override fun getType(): KotlinType {
        when (variant) {
            5 -> {
                throw IllegalStateException("This method should not be called")
            }
            6 -> {
                throw IllegalStateException("This method should not be called")
            }
            else -> {
                throw IllegalStateException("This method should not be called")
            }
        }
    }

    override fun isThreadCpuTimeSupported(): Boolean {
        return false
    }

    /**
     * Writes the node's bounds in its parent into outBounds and returns nothing.
     */
    override fun obtainBounds(collection: Any, outBounds: Rect) {
        (collection as AccessibilityNodeInfoCompat).getBoundsInParent(outBounds)
    }

    override fun open(closeMethodName: String?) {
        // Only when variant is 1 is closeMethodName required to be non-null. Every other variant
        // accepts null and does nothing.
        when (variant) {
            1 -> {
                Preconditions.checkNotNull<String>(closeMethodName, "CloseMethodName must not be null.")
            }
        }
    }

    /**
     * Copies the elevation into the drawable's padding and the card's compat-padding and
     * corner-overlap flags into the drawable.
     */
    fun updateCardElevation(cardDelegate: BaselineAnchorRef, elevation: Float) {
        val drawable = cardDelegate.cardBackground as RoundedCardDrawable
        val cardView = cardDelegate.cardView as CardView
        var useCompatPadding: Boolean = cardView.useCompatPadding
        var preventCornerOverlap: Boolean = cardView.preventCornerOverlap
        // Bounds are recomputed and the drawable redrawn only if one of the three values changed.
        // The padding update below always runs.
        if (elevation != drawable.padding || drawable.insetForPadding != useCompatPadding || drawable.insetForRadius != preventCornerOverlap) {
            drawable.padding = elevation
            drawable.insetForPadding = useCompatPadding
            drawable.insetForRadius = preventCornerOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        updateCardPadding(cardDelegate)
    }

    /**
     * The record and report callbacks below store and report nothing.
     */
    override fun recordClass(javaClass: JavaClass, descriptor: ClassDescriptor) {
    }

    override fun recordConstructor(element: JavaElement, descriptor: ConstructorDescriptor) {
    }

    override fun recordField(field: JavaField, descriptor: PropertyDescriptor) {
    }

    override fun recordMethod(method: JavaMember, descriptor: SimpleFunctionDescriptor) {
    }

    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor) {
    }

    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor, unresolvedSuperClasses: List<String>) {
    }

    /**
     * Counts the entries in the SparseArrayCompat. Any other type throws ClassCastException.
     */
    override fun size(collection: Any): Int {
        return (collection as SparseArrayCompat<*>).size()
    }

    override fun test(t: Any): Boolean {
        // Only variant 21 rejects inputs. Every other variant accepts any input.
        when (variant) {
            21 -> {
                return false
            }
        }
        return true
    }

    fun updateCardPadding(cardDelegate: BaselineAnchorRef) {
        val card = cardDelegate.cardView as CardView
        val cardView = cardDelegate.cardView as CardView
        // Without compat padding, all four shadow paddings are set to zero and the drawable is
        // never read.
        if (!card.useCompatPadding) {
            cardDelegate.setShadowPadding(0, 0, 0, 0)
            return
        }

        val drawable = cardDelegate.cardBackground as Drawable
        val padding = (drawable as RoundedCardDrawable).padding
        val radius = (drawable as RoundedCardDrawable).radius
        // Both paddings come from the drawable's padding and radius, along with the card's
        // corner-overlap flag. They are rounded up, so 3.2 becomes 4.
        val horizontalPadding = ceil(ShadowPaddingCalculator.calculateHorizontalPadding(padding, radius, cardView.preventCornerOverlap)).toInt()
        val verticalPadding = ceil(ShadowPaddingCalculator.calculateVerticalPadding(padding, radius, cardView.preventCornerOverlap)).toInt()
        // Horizontal padding goes to the left and right sides, and vertical padding to the top and
        // bottom.
        cardDelegate.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }
}
