/*
 * A NavDirections value pairing one fixed action id with one category id; getArguments hands the
 * id to navigation under the key "categoryId".
 */
package com;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ralnotra.ordering.R;

public final class CategoryToSelfDirections implements NavDirections {
   public final int actionId;
   public final long categoryId;

   public CategoryToSelfDirections(long categoryId) {
      this.categoryId = categoryId;
      this.actionId = R.id.action_categoryFragment_self;
   }

   /**
    * Equality and hashCode use only categoryId because actionId is the same constant for every
    * instance, so two directions built with id 5 are equal and hash alike.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof CategoryToSelfDirections) ? false : this.categoryId == ((CategoryToSelfDirections)other).categoryId;
      }
   }

   @Override
   public final int getActionId() {
      return this.actionId;
   }

   @Override
   public final Bundle getArguments() {
      // A new Bundle is built on every call, so a caller that edits it does not affect later
      // calls.
      Bundle bundle = new Bundle();
      bundle.putLong("categoryId", this.categoryId);
      return bundle;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.categoryId);
   }

   @Override
   public final String toString() {
      return ComparisonIdUtil.INSTANCE.concatThreeStrings("ActionCategoryFragmentSelf(categoryId=", String.valueOf(this.categoryId), ")");
   }
}
