/*
 * Emits a primitive boxing method call ahead of a wrapped stack manipulation, and reports their
 * combined stack size and the wrapped step's validity.
 */
package com;

import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.assign.primitive.PrimitiveBoxingDelegate;
import net.bytebuddy.jar.asm.MethodVisitor;

public final class BoxingStackManipulation implements StackManipulation {
    public final PrimitiveBoxingDelegate boxingDelegate;
    public final StackManipulation stackManipulation;

    public BoxingStackManipulation(PrimitiveBoxingDelegate primitiveBoxingDelegate, StackManipulation stackManipulation) {
        this.boxingDelegate = primitiveBoxingDelegate;
        this.stackManipulation = stackManipulation;
    }

    public final StackManipulation.Size apply(MethodVisitor methodVisitor, Implementation.Context context) {
        PrimitiveBoxingDelegate primitiveBoxingDelegate = this.boxingDelegate;
        // The call target comes entirely from the delegate: its wrapper type's internal name, its
        // boxing method name and its descriptor. The final false marks the owner as a class, not
        // an interface.
        methodVisitor.visitMethodInsn(184, primitiveBoxingDelegate.wrapperType.getInternalName(), primitiveBoxingDelegate.boxingMethodName, primitiveBoxingDelegate.boxingMethodDescriptor, false);
        // The boxing instruction is written before the wrapped manipulation runs. The delegate's
        // own size change is then aggregated with the size that step returns.
        return primitiveBoxingDelegate.size.aggregate(this.stackManipulation.apply(methodVisitor, context));
    }

    public final boolean isValid() {
        return this.stackManipulation.isValid();
    }
}
