/*
 * Wraps a field visitor and, when the field ends, applies appender d to the delegate for field
 * description c, passing filter e. Unlike the method version it needs no flag, because a field has
 * only one end event.
 */
package net.bytebuddy.asm;

import net.bytebuddy.description.field.FieldDescription;
import net.bytebuddy.implementation.attribute.AnnotationValueFilter;
import net.bytebuddy.implementation.attribute.FieldAttributeAppender;
import net.bytebuddy.jar.asm.FieldVisitor;
import net.bytebuddy.utility.OpenedClassReader;

public final class FieldAttributeVisitor extends FieldVisitor {
  public final FieldDescription c;
  
  public final FieldAttributeAppender d;
  
  public final AnnotationValueFilter e;
  
  public FieldAttributeVisitor(FieldVisitor paramFieldVisitor, FieldDescription.InDefinedShape paramInDefinedShape, FieldAttributeAppender paramFieldAttributeAppender, AnnotationValueFilter paramAnnotationValueFilter) {
    super(OpenedClassReader.ASM_API, paramFieldVisitor);
    this.c = paramInDefinedShape;
    this.d = paramFieldAttributeAppender;
    this.e = paramAnnotationValueFilter;
  }
  
  @Override
  public final void visitEnd() {
    FieldVisitor fieldVisitor = this.fv;
    FieldDescription fieldDescription = this.c;
    AnnotationValueFilter annotationValueFilter = this.e;
    // Runs before super.visitEnd, because nothing may be visited on the delegate after its
    // visitEnd.
    this.d.apply(fieldVisitor, fieldDescription, annotationValueFilter);
    super.visitEnd();
  }
}
