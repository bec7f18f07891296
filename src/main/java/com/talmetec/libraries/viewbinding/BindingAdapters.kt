package com.talmetec.libraries.viewbinding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import kotlin.jvm.JvmStatic

object BindingAdapters {

  /**
   * Use for [ImageView].
   * Set image Drawable as resource.
   *
   * @param resource the Drawable of the image.
   */
  @JvmStatic
  @BindingAdapter(value = ["drawableRes"])
  fun setDrawableResourceToImageView(imageView: ImageView, resource: Drawable?) {
    Glide.with(imageView).load(resource).into(imageView)
  }

  /**
   * Use for [ImageView].
   * Set image resource id as resource.
   *
   * @param resourceId the resource of the image.
   */
  @JvmStatic
  @BindingAdapter("android:src")
  fun setResourceId(imageView: ImageView, resourceId: Int) {
    // This applies to ImageView android:src expressions that yield an Int, so the value is loaded
    // through Glide as a resource id.
    Glide.with(imageView).load(resourceId).into(imageView)
  }

  @JvmStatic
  @BindingAdapter("android:checked")
  fun setChecked(checkedTextView: AppCompatCheckedTextView, isChecked: Boolean) {
    checkedTextView.isChecked = isChecked
  }
}
