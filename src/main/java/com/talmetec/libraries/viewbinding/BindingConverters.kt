/*
 * Lets data binding automatically turn Boolean expressions into view visibility values.
 */
package com.talmetec.libraries.viewbinding

import android.view.View
import androidx.databinding.BindingConversion
import kotlin.jvm.JvmStatic

object BindingConverters {

  @JvmStatic
  @BindingConversion
  fun booleanToVisibility(isVisible: Boolean): Int {
    // False yields GONE, so the view takes no layout space.
    return if (isVisible) View.VISIBLE else View.GONE
  }

}
