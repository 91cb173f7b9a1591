/*
 * Passes every instruction through unchanged while watching local-variable store instructions.
 * Each store raises field m of the shared SubstitutingMethodVisitor c to at least the stored slot
 * plus the number of slots the value takes. Loads and all other instructions leave m unchanged.
 */
package net.bytebuddy.asm;

import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.utility.OpenedClassReader;

public final class LocalVariableTracingMethodVisitor extends MethodVisitor {
  public final MemberSubstitution.SubstitutingMethodVisitor c;
  
  public LocalVariableTracingMethodVisitor(MemberSubstitution.SubstitutingMethodVisitor paramSubstitutingMethodVisitor, MethodVisitor paramMethodVisitor) {
    super(OpenedClassReader.ASM_API, paramMethodVisitor);
    this.c = paramSubstitutingMethodVisitor;
  }
  
  @Override
  public final void visitVarInsn(int paramInt1, int paramInt2) {
    MemberSubstitution.SubstitutingMethodVisitor substitutingMethodVisitor = this.c;
    // Store opcodes: one slot for ISTORE/FSTORE/ASTORE, two for LSTORE/DSTORE
    switch (paramInt1) {
      case 54:
      case 56:
      case 58:
        substitutingMethodVisitor.m = Math.max(substitutingMethodVisitor.m, paramInt2 + 1);
        break;
      case 55:
      case 57:
        // Example: an LSTORE into slot 3 takes slots 3 and 4, so m becomes at least 5.
        substitutingMethodVisitor.m = Math.max(substitutingMethodVisitor.m, paramInt2 + 2);
        break;
      default:
        break;
    } 
    super.visitVarInsn(paramInt1, paramInt2);
  }
}
