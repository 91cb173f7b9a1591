/*
 * Collects the parts of one class field as an ASM FieldVisitor. The constructor registers the
 * name, descriptor, optional signature and optional constant value in the shared constant pool and
 * keeps their indexes. The visit methods gather annotations and extra attributes into linked
 * chains. Nothing here writes bytes: the indexes and chain heads are left in public fields for
 * other code to read.
 */
package com;

import net.bytebuddy.jar.asm.AnnotationVisitor;
import net.bytebuddy.jar.asm.Attribute;
import net.bytebuddy.jar.asm.FieldVisitor;
import net.bytebuddy.jar.asm.TypePath;

public final class FieldAttributeWriter extends FieldVisitor {

    public final ConstantPoolWriter classWriter;

    public final int access;

    /**
     * The constant pool item index of the name of this field.
     */
    public final int nameIndex;

    /**
     * The constant pool item index of the descriptor of this field.
     */
    public final int descriptorIndex;

    /**
     * This stays 0 when no signature is given; index 0 is never a valid constant pool entry, so 0
     * reads as absent.
     */
    public int signatureIndex;

    /**
     * Likewise, this stays 0 when the field has no constant value.
     */
    public int valueIndex;

    public AnnotationWriter visibleAnnotations;

    public AnnotationWriter invisibleAnnotations;

    public AnnotationWriter visibleTypeAnnotations;

    public AnnotationWriter invisibleTypeAnnotations;

    public Attribute firstAttribute;

    public FieldAttributeWriter(
            final ConstantPoolWriter classWriter,
            final int access,
            final String name,
            final String descriptor,
            final String signature,
            final Object constantValue) {
        // ASM9 API version
        super(589824);
        this.classWriter = classWriter;
        this.access = access;
        this.nameIndex = classWriter.addConstantUtf8(name);
        this.descriptorIndex = classWriter.addConstantUtf8(descriptor);
        if (signature != null) {
            this.signatureIndex = classWriter.addConstantUtf8(signature);
        }
        if (constantValue != null) {
            // addConstant returns an entry, and only that entry's index is kept.
            this.valueIndex = classWriter.addConstant(constantValue).index;
        }
    }

    @Override
    public void visitEnd() {
    }

    @Override
    public AnnotationVisitor visitAnnotation(final String annotationDescriptor, final boolean visible) {
        // Each call passes the current head to AnnotationWriter.create and stores the result as
        // the new head. Visible and invisible annotations therefore build separate chains, with
        // the most recent first.
        if (visible) {
            return visibleAnnotations =
                    AnnotationWriter.create(
                            classWriter, annotationDescriptor, visibleAnnotations);
        } else {
            return invisibleAnnotations =
                    AnnotationWriter.create(
                            classWriter, annotationDescriptor, invisibleAnnotations);
        }
    }

    @Override
    public void visitAttribute(final Attribute attribute) {
        // Prepends the attribute, so firstAttribute is the last one visited and the chain runs in
        // reverse visit order.
        attribute.nextAttribute = firstAttribute;
        firstAttribute = attribute;
    }

    @Override
    public AnnotationVisitor visitTypeAnnotation(
            final int typeRef,
            final TypePath typePath,
            final String annotationDescriptor,
            final boolean visible) {
        if (visible) {
            return visibleTypeAnnotations =
                    AnnotationWriter.createTypeAnnotation(
                            classWriter,
                            typeRef,
                            typePath,
                            annotationDescriptor,
                            visibleTypeAnnotations);
        } else {
            return invisibleTypeAnnotations =
                    AnnotationWriter.createTypeAnnotation(
                            classWriter,
                            typeRef,
                            typePath,
                            annotationDescriptor,
                            invisibleTypeAnnotations);
        }
    }
}
