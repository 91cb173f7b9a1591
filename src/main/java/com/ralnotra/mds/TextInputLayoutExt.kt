/*
 * Shows a "length/maxLength" counter as helper text and colours both the helper text and the box
 * outline red or neutral. The two functions differ only in where the limit starts. setCounterUI
 * turns red only above maxLength, while setOverFlowCounterUI is already red at maxLength. For
 * example, 50/50 stays neutral in the first and turns red in the second.
 */
package com.ralnotra.mds

import android.content.Context
import android.content.res.ColorStateList
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.setCounterUI(length: Int, maxLength: Int, context: Context) {
     helperText = "$length/$maxLength"
     if (length > maxLength) {
          setHelperTextColor(ColorStateList.valueOf(context.getColor(R.color.mcd_red)))
          setBoxStrokeColor(context.getColor(R.color.mcd_red))
     }else{
          // Resetting the colours here clears the red once the length drops back under the limit.
          setHelperTextColor(ColorStateList.valueOf(context.getColor(R.color.GMA_Lite_secondary_brand_disable)))
          setBoxStrokeColor(context.getColor(R.color.mcd_black))
     }
}

fun TextInputLayout.setOverFlowCounterUI(length: Int, maxLength: Int, context: Context) {
     helperText = "$length/$maxLength"
     if (length >= maxLength) {
          setHelperTextColor(ColorStateList.valueOf(context.getColor(R.color.mcd_red)))
          setBoxStrokeColor(context.getColor(R.color.mcd_red))
     }else{
          setHelperTextColor(ColorStateList.valueOf(context.getColor(R.color.GMA_Lite_secondary_brand_disable)))
          setBoxStrokeColor(context.getColor(R.color.mcd_black))
     }
}
