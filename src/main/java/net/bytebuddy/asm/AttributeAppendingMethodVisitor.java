/*
 * Wraps a method visitor and writes the attributes from appender d into the delegate once per
 * method, either just before the code starts or at visitEnd when visitCode never arrives, as for
 * an abstract or native method. The constructor sets flag f to true, and the first apply clears
 * it, which keeps the second hook from writing the attributes again.
 */
package net.bytebuddy.asm;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.implementation.attribute.AnnotationValueFilter;
import net.bytebuddy.implementation.attribute.MethodAttributeAppender;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.utility.OpenedClassReader;

public final class AttributeAppendingMethodVisitor extends MethodVisitor {
  public final MethodDescription c;
  
  public final MethodAttributeAppender d;
  
  public final AnnotationValueFilter e;
  
  public boolean f;
  
  public AttributeAppendingMethodVisitor(MethodVisitor paramMethodVisitor, MethodDescription paramMethodDescription, MethodAttributeAppender paramMethodAttributeAppender, AnnotationValueFilter paramAnnotationValueFilter) {
    super(OpenedClassReader.ASM_API, paramMethodVisitor);
    this.c = paramMethodDescription;
    this.d = paramMethodAttributeAppender;
    this.e = paramAnnotationValueFilter;
    this.f = true;
  }
  
  @Override
  public final void visitCode() {
    // ASM expects annotations and other attributes before visitCode, so the appender runs before
    // the call is passed on.
    if (this.f) {
      MethodVisitor methodVisitor = this.mv;
      MethodDescription methodDescription = this.c;
      AnnotationValueFilter annotationValueFilter = this.e;
      this.d.apply(methodVisitor, methodDescription, annotationValueFilter);
      this.f = false;
    } 
    super.visitCode();
  }
  
  @Override
  public final void visitEnd() {
    if (this.f) {
      MethodVisitor methodVisitor = this.mv;
      MethodDescription methodDescription = this.c;
      AnnotationValueFilter annotationValueFilter = this.e;
      this.d.apply(methodVisitor, methodDescription, annotationValueFilter);
      this.f = false;
    } 
    super.visitEnd();
  }
}
