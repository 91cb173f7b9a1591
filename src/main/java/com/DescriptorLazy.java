/*
 * Supplies a value on demand for a DescriptorKType. With kind 0 it returns the type's a method
 * applied to its own b field. With any other kind it returns the type itself.
 */
package com;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.types.DescriptorKType;

public final class DescriptorLazy implements Function0 {
   public final int kind;
   public final DescriptorKType type;

   public DescriptorLazy(DescriptorKType type, int kind) {
      this.kind = kind;
      this.type = type;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         DescriptorKType descriptorType = this.type;
         return descriptorType.a(descriptorType.b);
      default:
         KProperty[] properties = DescriptorKType.f;
         return this.type;
      }
   }
}
