package com

import java.util.Random
import kotlin.random.Random as KtRandom

// java.util.Random that delegates all operations to a kotlin.random.Random.
// Seeding is not supported: only the setSeed call made by the superclass constructor is accepted.
class KotlinRandomAdapter(val delegate: KtRandom) : Random() {

    var seeded = false

    override fun nextInt(): Int = delegate.nextInt()

    /**
     * A bound of zero or less throws IllegalArgumentException, as in java.util.Random.
     */
    override fun nextInt(bound: Int): Int = delegate.nextInt(bound)

    /**
     * Inherited methods that are not overridden and draw from next(bits) also read from the
     * delegate.
     */
    public override fun next(bits: Int): Int = delegate.nextBits(bits)

    override fun nextBoolean(): Boolean = delegate.nextBoolean()

    override fun nextBytes(bytes: ByteArray) {
        delegate.nextBytes(bytes)
    }

    override fun nextDouble(): Double = delegate.nextDouble()

    override fun nextFloat(): Float = delegate.nextFloat()

    override fun nextLong(): Long = delegate.nextLong()

    /**
     * The seed value is never passed to the delegate. A call made while seeded is true throws.
     */
    override fun setSeed(seed: Long) {
        if (seeded) throw UnsupportedOperationException("Setting seed is not supported.")
        seeded = true
    }

}
