/*
 * Extension helpers that toggle view visibility, set margins and touch areas, read and validate
 * EditText input, add RecyclerView dividers, load images with Glide, convert dp and sp sizes, show
 * or hide the soft keyboard and switch the status bar style. Size helpers use either the view's
 * own context metrics or the system Resources metrics, so their results can differ when an app
 * changes its display configuration. The EditText checks pass trimmed text to private String
 * validators. getTextChangeStateFlow merges typing and search actions into one StateFlow.
 */
package com.talmetec.driver.util.ktext

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Patterns
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talmetec.driver.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Resolved on first access and then reused by screenRectPx.
 */
private val displayMetrics: DisplayMetrics by lazy { Resources.getSystem().displayMetrics }

//region View
fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.onClick(f: () -> Unit) {
    setOnClickListener { f() }
}

/**
 * Each non-null margin is given in dp and converted with dpToPx, while null leaves that side as it
 * is. Nothing changes unless the params are MarginLayoutParams.
 */
fun View.marginParams(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        left?.let { params.leftMargin = dpToPx(it) }
        top?.let { params.topMargin = dpToPx(it) }
        right?.let { params.rightMargin = dpToPx(it) }
        bottom?.let { params.bottomMargin = dpToPx(it) }
    }
}

/**
 * The reified type lets the is-check test the actual params class, so block runs only when, for
 * example, the view sits in a LinearLayout and T is LinearLayout.LayoutParams.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    if (layoutParams is T) block(layoutParams as T)
}

//endregion

//region TextView
fun TextView.visibleText(newText: String?) {
    // Null or empty text hides the view and keeps the previous text.
    if (newText.isNullOrEmpty()) {
        gone()
    } else {
        text = newText
        visible()
    }
}
//endregion

//region EditText
fun EditText.trimmedText(): String = text?.trim().toString()
/**
 * Text of only spaces counts as invalid, because trimming happens before the empty check.
 */
fun EditText.isValidText(): Boolean = trimmedText().isValidText()
fun EditText.isValidEmail(): Boolean = trimmedText().isValidEmail()
//endregion

//region RecyclerView
fun RecyclerView.withDivider(): RecyclerView {
    val divider = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
    // If the drawable cannot be resolved, no divider is added at all.
    val mDivider =
        ResourcesCompat.getDrawable(resources, R.drawable.view_list_divider, context.theme)
    if (mDivider != null) {
        divider.setDrawable(mDivider)
        this.addItemDecoration(divider)
    }
    return this
}

fun RecyclerView.scrollToTop() = scrollToPosition(0)
//endregion

fun ImageView.load(imageUrl: String) {
    Glide.with(this.context)
        .load(imageUrl)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

//region Private
private fun String?.isValidText(): Boolean = !isNullOrEmpty()

/**
 * Null or empty text is rejected first, so the non-null assertion below never sees null.
 */
private fun String?.isValidEmail(): Boolean {
    return when {
        !isValidText() -> false
        else -> Patterns.EMAIL_ADDRESS.matcher(this!!).matches()
    }
}
//endregion


//region Sizes
fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)

/**
 * toInt drops the fraction: at density 2.0, 1.5dp gives 3 px, but 1.3dp gives 2 px because 2.6 is
 * cut to 2.
 */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

val Float.dpOfInt: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()

/**
 * Divides by density, so it turns pixels into dp and rounds half up. At density 2.75, 100 px gives
 * 36.36 + 0.5, which becomes 36.
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Float.spToPxInt: Int
    get() = (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

/**
 * The 0.5 rounding offset stays in the Float, so 14f at scaledDensity 2.0 returns 28.5.
 */
val Float.spToPx: Float
    get() = this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f
//endregion

fun View.increaseTouchRange(dp: Int = 10F.dpOfInt) {
    increaseTouchRange(dp, this.parent as? View)
}

/**
 * Posting to the parent reads the hit rect after layout, in the parent's coordinates. A parent
 * holds only one TouchDelegate, so a later call on a sibling replaces this one. With no parent,
 * nothing happens.
 */
fun View.increaseTouchRange(dp: Int = 10F.dpOfInt, parent: View? = null) {
    parent?.post {
        val parentRect = Rect()
        getHitRect(parentRect)
        parentRect.top -= dp
        parentRect.left -= dp
        parentRect.bottom += dp
        parentRect.right += dp

        parent.touchDelegate = TouchDelegate(parentRect, this)

    }
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_FORCED)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

val screenRectPx: Rect
    get() = displayMetrics.run { Rect(0, 0, widthPixels, heightPixels) }


/**
 * Lets data binding set the height as a raw pixel Int on params that already exist.
 */
@BindingAdapter("android:layout_height")
fun View.bindLayoutHeight(height: Int) {
    layoutParams.height = height
}

/**
 * The flow starts at "" and each edit publishes the full text. A search action publishes again and
 * hides the keyboard, returning true to consume it, while other actions return false. StateFlow
 * skips equal values, so searching unchanged text emits nothing new.
 */
fun EditText.getTextChangeStateFlow(): StateFlow<String> {
    val queryFlow = MutableStateFlow("")
    this.setOnEditorActionListener { textView, action, _ ->
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            queryFlow.value = textView.text.toString()
            textView.hideKeyboard()
        } else{
            return@setOnEditorActionListener false
        }
        return@setOnEditorActionListener true
    }

    this.addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                queryFlow.value = p0?.toString() ?: ""
            }

        })

    return queryFlow
}


/**
 * Content draws behind the status bar, and the light appearance asks for dark icons on the
 * transparent bar.
 */
fun Activity.makeStatusBarTransparent() {
    val window: Window = window
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val wic = WindowInsetsControllerCompat(window, window.decorView)
    wic.isAppearanceLightStatusBars = true

    window.statusBarColor = Color.TRANSPARENT
}

/**
 * Restores system-window fitting with a white bar but leaves the light-icon setting as it was.
 */
fun Activity.makeStatusBarNormal() {
    val window: Window = window
    WindowCompat.setDecorFitsSystemWindows(window, true)

    window.statusBarColor = Color.WHITE
}
