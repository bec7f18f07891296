/*
 * Builds untitled dialogs that tint the status bar with the primary color and choose a window
 * enter/exit animation from animationDirection. onCreate applies the style first. onCreateDialog
 * then creates the dialog, colors its window and sets the animation, so animationDirection must be
 * set before the dialog is created.
 */
package com.talmetec.driver.fragment.base

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.talmetec.driver.R

open class BaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyDialog)
    }

    /**
     * Read only in onCreateDialog, so a change after the dialog exists has no effect. NONE leaves
     * the window animation untouched.
     */
    var animationDirection: AnimationDirection = AnimationDirection.BOTTOM_TOP

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Skipped when the fragment has no context.
        context?.let {
            setStatusBarColorIfPossible(
                ResourcesCompat.getColor(resources, R.color.colorPrimary, requireContext().theme),
                dialog
            )
        }
        dialog.window?.let {
            when (animationDirection) {
                AnimationDirection.BOTTOM_TOP -> {
                    it.attributes.windowAnimations = R.style.DialogTopBottomAnimation
                }
                AnimationDirection.RIGHT_LEFT -> {
                    it.attributes.windowAnimations = R.style.DialogRightLeftAnimation
                }
                AnimationDirection.LEFT_RIGHT -> {
                    it.attributes.windowAnimations = R.style.DialogLeftRightAnimation
                }
                else -> { }
            }
        }
        return dialog
    }

    private fun setStatusBarColorIfPossible(color: Int, dialog: Dialog) {
        val window = dialog.window
        window?.let {
            // The window must draw system bar backgrounds for statusBarColor to be applied.
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = color
        }
    }

    enum class AnimationDirection {
        NONE,
        BOTTOM_TOP,
        RIGHT_LEFT,
        LEFT_RIGHT,
    }
}
