/*
 * Each invoke reads a double from the settings under key, falling back to defaultValue when no
 * value is stored. It passes that value to the onValue callback and returns Unit.
 */
package com;

import com.russhwolf.settings.SharedPreferencesSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DoubleSettingLoader implements Function0 {
   public final double defaultValue;
   public final String key;
   public final Function1 onValue;
   public final SharedPreferencesSettings settings;

   public DoubleSettingLoader(Function1 onValue, SharedPreferencesSettings settings, String key, double defaultValue) {
      this.onValue = onValue;
      this.settings = settings;
      this.key = key;
      this.defaultValue = defaultValue;
   }

   private final Unit invoke$lambda$0() {
      this.onValue.invoke(this.settings.getDouble(this.key, this.defaultValue));
      return Unit.INSTANCE;
   }

   public Object invoke() {
      return this.invoke$lambda$0();
   }
}
