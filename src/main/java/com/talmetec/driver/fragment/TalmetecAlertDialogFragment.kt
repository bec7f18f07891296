/*
 * An alert dialog that is set up through a Builder and built from plain fields rather than
 * arguments. The Builder collects image, type, texts, colors, per-button titles, colors,
 * backgrounds and listeners, cancellability and orientation. build copies these into a new
 * fragment, and show attaches it under a fixed tag. When the view is created, initWidget reads the
 * fields to pick an image, hide an empty title or message, choose the button row orientation and
 * add one button per title. Each button dismisses the dialog and then calls the listener at the
 * same index, if one exists.
 */
package com.talmetec.driver.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talmetec.driver.R
import com.talmetec.driver.databinding.DialogFragmentTalmetecAlertBinding
import com.talmetec.driver.fragment.base.BaseDialogFragment
import com.talmetec.libraries.font.CHOFont
import com.talmetec.driver.util.LocaleManager
import com.talmetec.driver.util.ktext.dpOfInt
import com.talmetec.driver.views.CHOButton

class TalmetecAlertDialogFragment : BaseDialogFragment() {
    private var _binding: DialogFragmentTalmetecAlertBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    enum class AlertDialogType {
        SUCCESS, ERROR, NOTICE, WARNING, ATTENTION, CONFIRMATION_ALERT, CONFIRMATION_SUCCESS, MEMBERSHIP_ALERT, ONLY_MESSAGE
    }

    private var type = AlertDialogType.SUCCESS
    /**
     * -1 means no explicit image, so initWidget picks one from type.
     */
    private var imageResourceId = -1
    private var title = ""
    private var message = ""
    private var messageFontSize = 18
    /**
     * -1 keeps the message at Gravity.START.
     */
    private var messageContentGravity = -1
    private var titleTextColor = Color.BLACK
    private var messageTextColor = Color.BLACK
    /**
     * Text colors and backgrounds are read by the same index as each title, so they need at least
     * as many entries as there are titles.
     */
    private var buttonTitles = ArrayList<String>()
    private var buttonTextColors = ArrayList<Int>()
    private var buttonBackgrounds = ArrayList<Int>()
    /**
     * This list may be shorter than the titles; a button without a listener only dismisses.
     */
    private var buttonClickListeners = ArrayList<View.OnClickListener>()
    private var isCancellable = true
    /**
     * null lets initWidget choose the orientation from the number of buttons.
     */
    private var buttonsOrientation: Int? = null

    class Builder(private val activity: FragmentActivity) {
        private var type = AlertDialogType.SUCCESS
        private var imageResourceId = -1
        private var title = ""
        private var message = ""
        private var messageFontSize = 18
        private var messageContentGravity = -1
        private var titleTextColor = Color.BLACK
        private var messageTextColor = Color.BLACK
        private var buttonTitles = ArrayList<String>()
        private var buttonTextColors = ArrayList<Int>()
        private var buttonBackgrounds = ArrayList<Int>()
        private var buttonClickListeners = ArrayList<View.OnClickListener>()
        private var isCancellable = true
        private var buttonsOrientation: Int? = null

        fun setImageResourceId(imageResourceId: Int): Builder {
            this.imageResourceId = imageResourceId
            return this
        }

        fun setType(type: AlertDialogType): Builder {
            this.type = type
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessageContentGravity(messageContentGravity: Int): Builder {
            this.messageContentGravity = messageContentGravity
            return this
        }

        fun setMessageFontSize(messageFontSize: Int): Builder {
            this.messageFontSize = messageFontSize
            return this
        }

        fun setTitle(@StringRes title: Int): Builder {
            this.title = activity.resources.getString(title)
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setMessage(@StringRes message: Int): Builder {
            this.message = activity.resources.getString(message)
            return this
        }

        fun setTitleTextColor(titleTextColor: Int): Builder {
            this.titleTextColor = titleTextColor
            return this
        }

        fun setMessageTextColor(messageTextColor: Int): Builder {
            this.messageTextColor = messageTextColor
            return this
        }

        fun setButtonTitles(buttonTitles: ArrayList<String>): Builder {
            // The caller's list is stored by reference and handed on to the fragment as is.
            this.buttonTitles = buttonTitles
            return this
        }

        fun setButtonTitles(buttonTitles: Array<String>): Builder {
            this.buttonTitles = ArrayList(buttonTitles.toList())
            return this
        }

        /**
         * The vararg String and Array<String> overloads would share one JVM signature, so this one
         * gets its own JVM name.
         */
        @JvmName("setButtonTitlesVararg")
        fun setButtonTitles(vararg buttonTitles: String) = setButtonTitles(arrayOf(*buttonTitles))

        fun setButtonTextColors(buttonTextColors: ArrayList<Int>): Builder {
            // The caller's list is kept as is, so if it is empty, build appends the default colors
            // into that same list.
            this.buttonTextColors = buttonTextColors
            return this
        }

        fun setButtonTextColors(buttonTextColors: Array<Int>): Builder {
            this.buttonTextColors = ArrayList(buttonTextColors.toList())
            return this
        }

        /**
         * An Int vararg is an IntArray, which has a different JVM type from Array<Int>, so no
         * rename is needed; toTypedArray boxes the values.
         */
        fun setButtonTextColors(vararg buttonTextColors: Int) = setButtonTextColors(buttonTextColors.toTypedArray())

        fun setButtonBackgrounds(buttonBackgrounds: ArrayList<Int>): Builder {
            this.buttonBackgrounds = buttonBackgrounds
            return this
        }

        fun setButtonBackgrounds(buttonBackgrounds: Array<Int>): Builder {
            this.buttonBackgrounds = ArrayList(buttonBackgrounds.toList())
            return this
        }

        fun setButtonBackgrounds(vararg buttonBackgrounds: Int) = setButtonBackgrounds(buttonBackgrounds.toTypedArray())

        fun setButtonClickListeners(buttonClickListeners: ArrayList<View.OnClickListener>): Builder {
            this.buttonClickListeners = buttonClickListeners
            return this
        }

        fun setCancellable(cancellable: Boolean): Builder {
            this.isCancellable = cancellable
            return this
        }

        fun setButtonsOrientation(buttonsOrientation: Int): Builder {
            this.buttonsOrientation = buttonsOrientation
            return this
        }

        /**
         * With no button titles it returns early, after cancellable, so text colors, backgrounds,
         * listeners and orientation keep the fragment defaults. Builder settings for those are
         * then ignored.
         */
        fun build(): TalmetecAlertDialogFragment {
            val fragment = TalmetecAlertDialogFragment()
            fragment.imageResourceId = imageResourceId
            fragment.type = type
            fragment.title = title
            fragment.titleTextColor = titleTextColor
            fragment.message = message
            fragment.messageFontSize = messageFontSize
            fragment.messageContentGravity = messageContentGravity
            fragment.messageTextColor = messageTextColor
            fragment.buttonTitles = buttonTitles
            fragment.isCancellable = isCancellable

            if (buttonTitles.isEmpty()) {
                return fragment
            }

            if (buttonTextColors.isEmpty()) {
                // For example, three titles and no colors give [WHITE, WHITE, WHITE]; a non-empty
                // list shorter than the titles is left unpadded.
                repeat(buttonTitles.size) { buttonTextColors.add(Color.WHITE) }
            }
            fragment.buttonTextColors = buttonTextColors

            if (buttonBackgrounds.isEmpty()) {
                repeat(buttonTitles.size) { buttonBackgrounds.add(R.drawable.bg_round_black) }
            }

            fragment.buttonBackgrounds = buttonBackgrounds
            // Listeners are never padded; initWidget checks the size before each call.
            fragment.buttonClickListeners = buttonClickListeners

            fragment.buttonsOrientation = buttonsOrientation
            return fragment
        }

        fun show(): TalmetecAlertDialogFragment {
            val fragment = build()
            val manager = activity.supportFragmentManager
            // Goes through this class's show override, which falls back to a commit that allows
            // state loss.
            fragment.show(manager, "Talmetec Alert")
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view is built, so the base dialog gets no enter or exit animation.
        animationDirection = BaseDialogFragment.AnimationDirection.NONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentTalmetecAlertBinding.inflate(inflater, container, false)
        initWidget()
        return binding.root
    }

    private fun initWidget() {
        // An explicit image always wins over the image picked from type.
        val imageRes: Int = if (imageResourceId != -1) {
            imageResourceId
        } else {
            when (type) {
                AlertDialogType.SUCCESS -> R.drawable.ic_alert_success
                AlertDialogType.CONFIRMATION_SUCCESS -> R.drawable.ic_confirmation_success
                AlertDialogType.MEMBERSHIP_ALERT -> R.drawable.ic_membership_balloon
                AlertDialogType.CONFIRMATION_ALERT -> R.drawable.ic_confirmation_alert
                AlertDialogType.ERROR -> R.drawable.ic_alert_error
                // ONLY_MESSAGE yields -1, which hides the image; WARNING, NOTICE and ATTENTION
                // fall through to the generic alert icon.
                AlertDialogType.ONLY_MESSAGE -> -1
                else -> R.drawable.ic_alert
            }
        }

        if (imageRes != -1) {
            binding.ivAlert.setImageResource(imageRes)
        } else {
            binding.ivAlert.visibility = View.GONE
        }

        if (TextUtils.isEmpty(title)) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.text = title
            // The title color is applied only when there is a title to show.
            binding.tvTitle.setTextColor(titleTextColor)
        }

        binding.tvTitle.visibility = if (TextUtils.isEmpty(title)) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.tvMessage.text = message
        binding.tvMessage.textSize = messageFontSize.toFloat()
        // Reset to START first, and replaced below only when a custom gravity was set.
        binding.tvMessage.gravity = Gravity.START
        binding.tvMessage.visibility =
                if (TextUtils.isEmpty(message)) View.GONE else View.VISIBLE
        binding.tvMessage.setTextColor(messageTextColor)

        if (messageContentGravity != -1) {
            binding.tvMessage.gravity = messageContentGravity
        }

        // Set button layout orientation
        val buttonLayoutOrientation = if (buttonsOrientation != null) {
            buttonsOrientation!!
        } else {
            when {
                // With no explicit orientation, 2 or 3 buttons sit side by side; 0, 1 or 4 and
                // more are stacked.
                buttonTitles.size in 2..3 -> LinearLayout.HORIZONTAL
                else -> LinearLayout.VERTICAL
            }
        }
        binding.llButtons.orientation = buttonLayoutOrientation
        if (buttonLayoutOrientation == LinearLayout.VERTICAL) {
            // Only stacked buttons are centered; horizontal ones share the width through weight.
            binding.llButtons.gravity = Gravity.CENTER
        }

        // Build buttons
        for ((index, buttonTitle) in buttonTitles.withIndex()) {
            // Indexing assumes the color and background lists cover every title, which build
            // ensures only when they start empty.
            val textColor = buttonTextColors[index]
            val backgroundRes = buttonBackgrounds[index]
            val button = createButtonForLayoutMode(
                    buttonLayoutOrientation,
                    buttonTitle,
                    textColor,
                    backgroundRes
            )
            // A null button means the fragment had no context, so that title is skipped.
            button?.let {
                it.setOnClickListener { clickedView: View ->
                    dismissAllowingStateLoss()
                    if (buttonClickListeners.size > index) {
                        buttonClickListeners[index].onClick(clickedView)
                    }
                }
                binding.llButtons.addView(it)
            }
        }

        // Set cancellable
        isCancelable = isCancellable
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be collected while the fragment itself outlives
        // them.
        _binding = null
    }

    private fun createButtonForLayoutMode(
            buttonLayoutOrientation: Int,
            buttonTitle: String,
            textColor: Int,
            backgroundRes: Int
    ): AppCompatButton? {
        val button = createButton(buttonTitle, textColor, backgroundRes) ?: return null
        val params: LinearLayout.LayoutParams
        if (buttonLayoutOrientation == LinearLayout.HORIZONTAL) {
            // Zero width with weight 1 gives each button in the row an equal share of the width.
            params = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
            )
        } else {
            // Stacked buttons whose title has at least this many characters take the full width;
            // shorter ones are a fixed 180dp. For example, a 6-character title with a limit of 20
            // gets 180dp, while one of 25 characters spans the parent.
            val limit: Int = if (LocaleManager.isChinese) {
                9
            } else {
                20
            }

            params = if (buttonTitle.length >= limit) {
                LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                LinearLayout.LayoutParams(
                        180f.dpOfInt,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        // Keeps every button at least 40dp tall, whatever its text size or background.
        button.minHeight = 40f.dpOfInt
        button.layoutParams = params
        return button
    }

    private fun createButton(title: String, textColor: Int, backgroundRes: Int): AppCompatButton? {
        // Returns null when the fragment is not attached, since requireContext below would throw.
        if (context == null) {
            return null
        }
        val button = CHOButton(requireContext())
        button.text = title
        button.setTextColor(textColor)
        button.setBackgroundResource(backgroundRes)
        button.textSize = 18f
        button.setFont(CHOFont.PROXIMA_NOVA_FONT_BOLD)
        button.isAllCaps = false
        return button
    }

    /**
     * A plain show commits the fragment normally, and that commit throws IllegalStateException
     * once the host has saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Fall back to adding the dialog with a commit that allows state loss
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }
}
