/*
 * Immutable value describing a camera processing input: a main edge, a postview edge, an input
 * format and a list of output formats. A null output list is rejected at construction. The equals,
 * hashCode and toString methods all cover the four fields in the same order.
 */
package com;

import androidx.camera.core.processing.Edge;

import java.util.List;

public final class ProcessingInputConfig extends ProcessingInput {
    public final Edge edge;
    public final int inputFormat;
    public final List outputFormats;
    public final Edge postviewEdge;

    /**
     * Only outputFormats is checked for null; the two edges are stored as given.
     */
    public ProcessingInputConfig(Edge edge, Edge postviewEdge, int inputFormat, List outputFormats) {
        this.edge = edge;
        this.postviewEdge = postviewEdge;
        this.inputFormat = inputFormat;
        if (outputFormats != null) {
            this.outputFormats = outputFormats;
        } else {
            throw new NullPointerException("Null outputFormats");
        }
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = true;
        if (object == this) {
            return true;
        }
        // Two inputs are equal when their edges, postview edges, input formats and output lists
        // all match.
        if (object instanceof ProcessingInput) {
            ProcessingInputConfig processingInputConfig = (ProcessingInputConfig) ((ProcessingInput) object);
            if (!this.edge.equals(processingInputConfig.edge) || !this.postviewEdge.equals(processingInputConfig.postviewEdge) || this.inputFormat != processingInputConfig.inputFormat || !this.outputFormats.equals(processingInputConfig.outputFormats)) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field and then multiplies by 1000003. The chain starts from edge
        // hash XOR 1000003 and continues through postview, format and outputs; overflow wraps
        // silently in int arithmetic.
        return ((((((this.edge.hashCode() ^ 1000003) * 1000003) ^ this.postviewEdge.hashCode()) * 1000003) ^ this.inputFormat) * 1000003) ^ this.outputFormats.hashCode();
    }

    @Override
    public final String toString() {
        return "In{edge=" + this.edge + ", postviewEdge=" + this.postviewEdge + ", inputFormat=" + this.inputFormat + ", outputFormats=" + this.outputFormats + "}";
    }
}
