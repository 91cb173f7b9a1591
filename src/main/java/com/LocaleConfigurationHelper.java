/*
 * Static helpers that move locale lists between Configuration objects and LocaleListCompat by
 * round-tripping through language-tag strings.
 */
package com;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.core.os.LocaleListCompat;

public abstract class LocaleConfigurationHelper {
   @DoNotInline
   public static void copyLocales(@NonNull Configuration src, @NonNull Configuration srcAug, @NonNull Configuration dest) {
      LocaleList localesSrc = src.getLocales();
      LocaleList localesSrcAug = srcAug.getLocales();
      // Only when the two locale lists differ does dest get srcAug's list and primary locale;
      // equal lists leave dest untouched.
      if (!localesSrc.equals(localesSrcAug)) {
         dest.setLocales(localesSrcAug);
         dest.locale = srcAug.locale;
      }

   }

   @DoNotInline
   public static LocaleListCompat getLocaleListCompat(Configuration config) {
      return LocaleListCompat.forLanguageTags(config.getLocales().toLanguageTags());
   }

   @DoNotInline
   public static void setDefaultLocales(LocaleListCompat locales) {
      // Replaces the process-wide default locale list with one rebuilt from the given tags.
      LocaleList.setDefault(LocaleList.forLanguageTags(locales.toLanguageTags()));
   }

   @DoNotInline
   public static void setConfigurationLocales(Configuration config, LocaleListCompat locales) {
      config.setLocales(LocaleList.forLanguageTags(locales.toLanguageTags()));
   }
}
