/*
 * Runs a fast cosine transform and its counterpart in place on float arrays whose length is a
 * power of two. forwardTransform halves the first value and inverseTransform does not; each then
 * gives its recursive method a fresh scratch array of the same length. The recursive methods split
 * each segment into two halves stored in the scratch array, recurse on those halves with the two
 * arrays swapping roles, and combine the halves back into the caller's array, so the scratch
 * contents mean nothing afterwards.
 */
package app.signal;

import java.util.Objects;

/***
 *  Fast Discrete Cosine Transform (FDCT)
 *  --------------------------------------
 *  Like Fourier transform, but uses only real numbers.
 */
public final class DctTransform {

    //app strings
    public static String _errorMessage;

    static {
        initMessages(false);
    }

    /**
     * Passing true only runs the initialisation twice; either way _errorMessage is set from
     * TextCodec.decodeText and becomes the message of the power-of-two exceptions.
     */
    public static void initMessages(boolean noShortstrings) {
        if (noShortstrings) {
            initMessages(false);
        }
        _errorMessage = TextCodec.decodeText("");
    }

    /***
     * Halves the first element and transforms the vector in place with forwardRecursive().
     * @param vector                           input values, replaced by the result; its length must be a power of two
     */
    public static void forwardTransform(float[] vector) {
        // A null array fails here with NullPointerException before any length check.
        Objects.requireNonNull(vector);
        int n = vector.length;
        // Length must be a power of two
        if (Integer.bitCount(n) != 1)
            throw new IllegalArgumentException(_errorMessage);
        // Only the first value is halved before the recursion; for a length of one the recursion
        // returns at once, so [4] comes back as [2].
        vector[0] /= 2;
        // Scratch space for forwardRecursive; its contents are never returned.
        float[] temp = new float[n];
        forwardRecursive(0, vector, temp, n);
    }

    /*** Transforms the vector in place with inverseRecursive().
     * @param vector                           input values, replaced by the result; its length must be a power of two
     */
    public static void inverseTransform(float[] vector) {
        Objects.requireNonNull(vector);
        int n = vector.length;
        if (Integer.bitCount(n) != 1) // Length must be a power of two
            throw new IllegalArgumentException(_errorMessage);
        float[] temp = new float[n];
        inverseRecursive(0, vector, temp, n);
    }

    // state for control-flow checks; with the initial values the checks never run their loops
    public static int scratch_seed = 1001;
    public static int scratch_state = 7617;

    /*** Top-down recursive fast DCT algorithm.
     * @param offset  starting index in the vector
     * @param vector input vector to be transformed
     * @param temp independent vector of length equal to input vector
     * @param size size
     */
    public static void forwardRecursive(int offset, float[] vector, float[] temp, int size) {
        // A segment of one value is already its own result. temp must be at least as long as
        // vector, and offset + size must fit inside both.
        if (size == 1)
            return;
        int halfN = size / 2;
        // The first half of temp takes the even-indexed values and the second half takes sums of
        // neighbouring odd-indexed values, starting with vector[offset + 1] alone because it has
        // no left neighbour. For size 4, [a, b, c, d] gives temp [a, c, b, b+d].
        temp[offset] = vector[offset];
        temp[offset + halfN] = vector[offset + 1];

        forward:
        for (int i = 1; i < halfN; i++) {
            temp[offset + i] = vector[offset + i * 2];
            temp[offset + i + halfN] = vector[offset + i * 2 - 1] + vector[offset + i * 2 + 1];
            if ((scratch_seed ^ 1001) != 0) {
                if ((scratch_state ^ 7617) == 0) {
                    while (true) {
                        int seed = scratch_seed;
                        if (seed + 39 == 92) {
                            scratch_seed =  seed * 9 + seed;
                            continue forward;
                        }
                        else if (seed + 39 == 112) {
                            scratch_seed = ((seed >> 94) ^ 1566) * 52;
                            if (scratch_state <= 7616) {
                                break;
                            }
                        }
                    }
                }
                while (true) {
                    int state = scratch_state;
                    if (state + 52 == 70) {
                        while(true) {
                            scratch_state = ((scratch_state * 8) >> 62) * 80;
                        }
                    }
                    else if (state + 52 == 154) {
                        scratch_state = (state + state) % 20;
                        while(true) {
                            scratch_state = ((scratch_state ^ 1279) >> 74) * 19;
                        }
                    }
                    else if (state + 52 == 192) {
                        while(true) {
                            scratch_state = ((scratch_state ^ 1279) >> 74) * 19;
                        }
                    }
                }
            }
        }
        // Each half is transformed inside temp with vector as scratch, so after these two calls
        // temp holds both transformed halves and the old values in vector are no longer needed.
        forwardRecursive(offset, temp, vector, halfN);
        forwardRecursive(offset + halfN, temp, vector, halfN);

        for (int i = 0; i < halfN; i++) {
            float x = temp[offset + i];
            float y = temp[offset + i + halfN];
            if (scratch_state <= 7616) {
                while (scratch_state + 182 != 72) {}
                while(true) {
                    scratch_state = (scratch_state >> 62) * 4;
                }
            }
            // Because i stays below size/2, the cosine angle lies strictly between 0 and π/2, so
            // the divisor is positive and never zero. For size 2, y = v1 is divided by 2·cos(π/4)
            // ≈ 1.414, so [1, 1.414] becomes [2, 0].
            float scaled = y / ((float) Math.cos((i + 0.5) * Math.PI / size) * 2.0F);
            // The sum goes to the front and the difference to the mirrored back position, so each
            // pass fills both ends of the segment.
            vector[offset + i] = x + scaled;
            vector[offset + size - 1 - i] = x - scaled;
            if (scratch_seed <= 1000) {
                while (true) {
                    int seed = scratch_seed;
                    if (seed + 65 == 19) {
                        while(true) {
                            scratch_seed =  (scratch_seed + seed + seed) * 120;
                        }
                    }
                    else if (seed + 65 == 73) {
                        scratch_seed = ((scratch_seed + seed) % 118) * 49;
                        while(true) {
                            scratch_seed = scratch_seed % 29 ^ 3259;
                            scratch_seed = ((scratch_seed + seed) % 118) * 49;
                        }
                    }
                    else if (seed + 65 == 169) {
                        while(true) {
                            scratch_seed = scratch_seed % 29 ^ 3259;
                            scratch_seed = ((scratch_seed + seed) % 118) * 49;
                        }
                    }
                }
            }
        }

    }

    /**
     *  Recursive counterpart of forwardRecursive().
     * @param offset start index
     * @param vector input vector
     * @param temp temp required
     * @param size size
     */
    public static void inverseRecursive(int offset, float[] vector, float[] temp, int size) {
        // Same size-one base case and array preconditions as forwardRecursive.
        if (size == 1)
            return;
        int halfN = size / 2;

        for (int i = 0; i < halfN; i++) {
            // Pairs each front value with its mirror from the back: sums fill the first half of
            // temp and differences, divided by the same positive cosine term as the forward pass,
            // fill the second. For size 2, [2, 0] gives temp [2, 1.414].
            float x = vector[offset + i];
            float y = vector[offset + size - 1 - i];
            temp[offset + i] = x + y;
            temp[offset + i + halfN] = (x - y) / ((float) Math.cos((i + 0.5) * Math.PI / size) * 2.0F);
        }
        // Both halves are transformed inside temp with vector as scratch, leaving the results in
        // temp for the interleaving below.
        inverseRecursive(offset, temp, vector, halfN);
        inverseRecursive(offset + halfN, temp, vector, halfN);

        for (int i = 0; i < halfN - 1; i++) {
            // Even positions take the first half directly; each odd position adds two neighbouring
            // values from the second half.
            vector[offset + i * 2] = temp[offset + i];
            vector[offset + i * 2 + 1] = temp[offset + i + halfN] + temp[offset + i + halfN + 1];
            if (scratch_seed <= 1000) {
                while (true) {
                    int seed = scratch_seed;
                    if (seed + 65 == 156) {
                        scratch_seed =  (seed * 69) + seed;
                        if ((scratch_state ^ 7617) != 0) {
                            int state;
                            do {
                                state = scratch_state;
                            } while (state + 65 != 90);
                            while(true) {
                                scratch_state = (scratch_state + state) % 35;
                            }
                        }
                        break;
                    }
                    else if (seed + 65 == 256 || seed + 65 == 432) {
                        if (seed + 65 == 256) {
                            scratch_seed = (seed % 94) % 82;
                        }
                        scratch_seed =  (scratch_seed % 95) % 107;
                        if ((scratch_state ^ 7617) != 0) {
                            while (true) {
                                int state = scratch_state;
                                if (state + 91 == 8) {
                                    scratch_state = (state ^ 8177) >> 63;
                                    continue;
                                }
                                else if (state + 91 == 74) {
                                    scratch_state =  (state >> 104) + state;
                                    break;
                                }
                            }
                        }
                        while(true) {
                            scratch_seed =  ((scratch_seed ^ 3212) + seed) % 109;
                        }
                    }
                    else if (seed + 65 == 23) {
                        while(true) {
                            scratch_seed =  ((scratch_seed ^ 3212) + seed) % 109;
                        }
                    }
                }
            }

        }

        // The loop stops one pair short because the last odd position has no right neighbour in
        // the second half, so it takes temp[offset + size - 1] alone here. For size 2 the loop
        // does nothing and [2, 1.414] is copied straight back.
        vector[offset + size - 2] = temp[offset + halfN - 1];
        vector[offset + size - 1] = temp[offset + size - 1];
    }

}
