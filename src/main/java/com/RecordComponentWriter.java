/*
 * Records one record component of a class being written. The constructor puts the component's
 * name, descriptor and optional signature into the constant pool and keeps their indexes. The
 * visit methods collect annotations, type annotations and attributes into chains held in the
 * public fields. visitEnd does nothing, so the collected data simply stays in those fields.
 */
package com;

import net.bytebuddy.jar.asm.AnnotationVisitor;
import net.bytebuddy.jar.asm.Attribute;
import net.bytebuddy.jar.asm.RecordComponentVisitor;
import net.bytebuddy.jar.asm.TypePath;

public final class RecordComponentWriter extends RecordComponentVisitor {
    public Attribute attributes;
    public final ConstantPoolWriter classWriter;
    public final int descriptorIndex;
    public AnnotationWriter invisibleAnnotations;
    public AnnotationWriter invisibleTypeAnnotations;
    public final int nameIndex;
    /**
     * Left at 0 when no signature is given; it is set only from a non-null signature.
     */
    public int signatureIndex;
    public AnnotationWriter visibleAnnotations;
    public AnnotationWriter visibleTypeAnnotations;

    public RecordComponentWriter(ConstantPoolWriter classWriter, String name, String descriptor, String signature) {
        super(589824);
        this.classWriter = classWriter;
        this.nameIndex = classWriter.addUtf8(name);
        this.descriptorIndex = classWriter.addUtf8(descriptor);
        if (signature != null) {
            this.signatureIndex = classWriter.addUtf8(signature);
        }
    }

    @Override // net.bytebuddy.jar.asm.RecordComponentVisitor
    public final AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
        // Visibility picks one of two chains: the new writer is created with the current head of
        // that chain passed in, and then replaces it as the head.
        return visible ? (this.visibleAnnotations = AnnotationWriter.create(this.classWriter, descriptor, this.visibleAnnotations)) : (this.invisibleAnnotations = AnnotationWriter.create(this.classWriter, descriptor, this.invisibleAnnotations));
    }

    // Attributes are kept as a linked list, newest first.
    @Override // net.bytebuddy.jar.asm.RecordComponentVisitor
    public final void visitAttribute(Attribute attribute) {
        attribute.b = this.attributes;
        this.attributes = attribute;
    }

    @Override // net.bytebuddy.jar.asm.RecordComponentVisitor
    public final void visitEnd() {
    }

    @Override // net.bytebuddy.jar.asm.RecordComponentVisitor
    public final AnnotationVisitor visitTypeAnnotation(int typeRef, TypePath typePath, String descriptor, boolean visible) {
        // Same scheme as visitAnnotation, with the target reference and type path passed along.
        return visible ? (this.visibleTypeAnnotations = AnnotationWriter.createTypeAnnotation(this.classWriter, typeRef, typePath, descriptor, this.visibleTypeAnnotations)) : (this.invisibleTypeAnnotations = AnnotationWriter.createTypeAnnotation(this.classWriter, typeRef, typePath, descriptor, this.invisibleTypeAnnotations));
    }
}
