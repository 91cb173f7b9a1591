/*
 * Represents a byte string as two other byte strings joined end to end, without copying either
 * one. The constructor caches the left length, the total length and the tree depth. Copying,
 * stream writes, hashing and the state fold used by isValidUtf8 all split a range at the left
 * length and pass each part to the child that holds it: left first, then right. Equality walks
 * both strings leaf by leaf with two cursors, and the hash code is computed once and kept in a
 * mutable field.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import com.ByteStringInputStream;
import com.LeafIterator;
import com.PathBuilderHelpers;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

public final class i extends ByteString {
    /**
     * Length thresholds indexed by depth, which d() compares against. The static block fills them
     * once and ends them with Integer.MAX_VALUE.
     */
    public static final int[] g;
    /**
     * Cached hash code, where 0 means not yet computed, so hashCode never stores 0.
     */
    public int f = 0;
    public final ByteString b;
    public final ByteString c;
    /**
     * Length of the left child, the boundary every offset is tested against.
     */
    public final int d;
    public final int a;
    public final int e;

    static {
        ArrayList arrayList = new ArrayList();
        int previous = 1;
        int next;
        // Calls the helper with the list and the last two values until the value it returns is no
        // longer positive.
        for (int current = 1; current > 0; current = next) {
            next = PathBuilderHelpers.addToListAndSum(current, arrayList, previous, current);
            previous = current;
        }
        // No int length exceeds this last entry, so at that depth d() is true only for a length of
        // exactly Integer.MAX_VALUE.
        arrayList.add(Integer.MAX_VALUE);
        g = new int[arrayList.size()];
        int index = 0;
        while (true) {
            int[] minLengths = g;
            if (index < minLengths.length) {
                minLengths[index] = ((Integer) arrayList.get(index)).intValue();
                index++;
            } else {
                break;
            }
        }
    }

    @Override
    public final Iterator iterator() {
        return new h(this);
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.ByteString
    public final ByteString.ByteIterator iterator_2() {
        return new h(this);
    }

    public i(ByteString left, ByteString right) {
        this.b = left;
        this.c = right;
        int size = left.size();
        this.d = size;
        this.a = right.size() + size;
        // For example, children of depth 2 and 0 give this node depth 3.
        this.e = Math.max(left.c(), right.c()) + 1;
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.ByteString
    public final void b(int sourceOffset, byte[] target, int targetOffset, int length) {
        ByteString left = this.b;
        int leftLength = this.d;
        if (sourceOffset + length <= leftLength) {
            left.b(sourceOffset, target, targetOffset, length);
            return;
        }
        ByteString right = this.c;
        if (sourceOffset >= leftLength) {
            right.b(sourceOffset - leftLength, target, targetOffset, length);
            return;
        }
        int leftPart = leftLength - sourceOffset;
        left.b(sourceOffset, target, targetOffset, leftPart);
        right.b(0, target, targetOffset + leftPart, length - leftPart);
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.ByteString
    public final int c() {
        return this.e;
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.ByteString
    public final boolean d() {
        // True when the total length reaches the threshold in g at this node's depth.
        return this.a >= g[this.e];
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.ByteString
    public final int e(int hash, int offset, int length) {
        ByteString left = this.b;
        int leftLength = this.d;
        if (offset + length <= leftLength) {
            return left.e(hash, offset, length);
        }
        ByteString right = this.c;
        if (offset >= leftLength) {
            return right.e(hash, offset - leftLength, length);
        }
        int leftPart = leftLength - offset;
        return right.e(left.e(hash, offset, leftPart), 0, length - leftPart);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ByteString)) {
            return false;
        }
        ByteString byteString = (ByteString) o;
        int size = byteString.size();
        int totalLength = this.a;
        if (size != totalLength) {
            return false;
        }
        // Equal sizes of 0 mean both strings are empty, and this check also stops the leaf walk
        // from starting on an empty string.
        if (totalLength == 0) {
            return true;
        }
        // The shortcut applies only when both hashes are cached as non-zero: different hashes
        // prove inequality, while equal ones prove nothing.
        if (this.f != 0) {
            int otherHash = byteString.g();
            if (otherHash != 0 && this.f != otherHash) {
                return false;
            }
        }
        LeafIterator leafIterator = new LeafIterator(this);
        g leaf = leafIterator.next();
        LeafIterator otherLeafIterator = new LeafIterator(byteString);
        g otherLeaf = otherLeafIterator.next();
        int offset = 0;
        int otherOffset = 0;
        int compared = 0;
        // Each pass compares min bytes where the two current leaves overlap, and then at least one
        // cursor resets to 0. So when offset is non-zero, otherOffset is 0, and the other leaf
        // becomes the receiver. For example, with leaves of 4 and 6 bytes, 4 bytes are compared,
        // this side moves to its next leaf, and the other continues at offset 4.
        while (true) {
            int remaining = leaf.a.length - offset;
            int otherRemaining = otherLeaf.a.length - otherOffset;
            int min = Math.min(remaining, otherRemaining);
            if (offset == 0) {
                if (!leaf.i(otherLeaf, otherOffset, min)) {
                    return false;
                }
            } else if (!otherLeaf.i(leaf, offset, min)) {
                return false;
            }
            compared += min;
            if (compared >= totalLength) {
                // Passing the total means the leaf sizes disagree with size(), and this is
                // reported as an illegal state.
                if (compared != totalLength) {
                    throw new IllegalStateException();
                }
                return true;
            }
            if (min == remaining) {
                leaf = leafIterator.next();
                offset = 0;
            } else {
                offset += min;
            }
            if (min == otherRemaining) {
                otherLeaf = otherLeafIterator.next();
                otherOffset = 0;
            } else {
                otherOffset += min;
            }
        }
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.ByteString
    public final int f(int state, int offset, int length) {
        ByteString left = this.b;
        int leftLength = this.d;
        if (offset + length <= leftLength) {
            return left.f(state, offset, length);
        }
        ByteString right = this.c;
        if (offset >= leftLength) {
            return right.f(state, offset - leftLength, length);
        }
        int leftPart = leftLength - offset;
        return right.f(left.f(state, offset, leftPart), 0, length - leftPart);
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.ByteString
    public final int g() {
        return this.f;
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.ByteString
    public final void h(OutputStream outputStream, int offset, int length) {
        ByteString left = this.b;
        int leftLength = this.d;
        if (offset + length <= leftLength) {
            left.h(outputStream, offset, length);
            return;
        }
        ByteString right = this.c;
        if (offset >= leftLength) {
            right.h(outputStream, offset - leftLength, length);
            return;
        }
        int leftPart = leftLength - offset;
        left.h(outputStream, offset, leftPart);
        right.h(outputStream, 0, length - leftPart);
    }

    @Override
    public final int hashCode() {
        int hash = this.f;
        if (hash != 0) {
            return hash;
        }
        int totalLength = this.a;
        // The fold starts from the total length, so an 8-byte string starts from 8.
        int partialHash = e(totalLength, 0, totalLength);
        // 0 marks "not computed", so a fold that gives 0 is stored as 1 and is not recomputed on
        // every call.
        if (partialHash == 0) {
            partialHash = 1;
        }
        this.f = partialHash;
        return partialHash;
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.ByteString
    public final boolean isValidUtf8() {
        int state = this.b.f(0, 0, this.d);
        ByteString right = this.c;
        return right.f(state, 0, right.size()) == 0;
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.ByteString
    public final CodedInputStream newCodedInput() {
        return CodedInputStream.newInstance(new ByteStringInputStream(this));
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.ByteString
    public final int size() {
        return this.a;
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.ByteString
    public final String toString(String str) throws UnsupportedEncodingException {
        // Copies all content into one array with toByteArray, then decodes it with the named
        // charset. An unknown charset name raises UnsupportedEncodingException.
        return new String(toByteArray(), str);
    }
}
