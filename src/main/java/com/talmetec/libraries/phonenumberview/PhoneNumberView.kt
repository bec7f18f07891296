/*
 * Composite phone-number input that inflates a layout with a flag, a country-code label and a text
 * field, and keeps the field formatted and validated for the current country. The country starts
 * from LocaleManager.detectPhoneCountry and can be changed in a bottom-sheet picker, after which
 * updateCountry swaps the formatting watcher and revalidates. Each text change converts the text
 * to E.164 for that country, checks it against a digit-count pattern, and sets or clears the
 * error. Callers read phoneNumber, getE164PhoneNumber or isValidPhoneNumber, and must call
 * setActivity before the picker can appear.
 */
package com.talmetec.libraries.phonenumberview

import android.app.Activity
import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talmetec.libraries.R
import com.talmetec.libraries.bottomsheet.BottomSheetSelectionType
import com.talmetec.libraries.bottomsheet.SelectBottomSheetDialogFragment
import com.talmetec.libraries.databinding.ViewPhoneNumberBinding
import com.talmetec.libraries.keyboard.KeyboardUtil
import com.talmetec.libraries.manager.LocaleManager
import java.util.regex.Pattern

class PhoneNumberView : ConstraintLayout {
    private var activity: FragmentActivity? = null
    lateinit var binding: ViewPhoneNumberBinding
    /**
     * Kept so updateCountry can remove the previous country's formatter before adding a new one;
     * otherwise watchers for several countries would stack on the same field.
     */
    private var phoneNumberFormattingTextWatcher: TextWatcher? = null
    /**
     * Set in initView before updateCountry first reads it, and replaced whenever a country is
     * picked.
     */
    lateinit var currentCountry: Country

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // The binding must exist before updateCountry touches its views, so inflation comes first.
        binding = ViewPhoneNumberBinding.inflate(LayoutInflater.from(context), this)
        currentCountry = LocaleManager.detectPhoneCountry(context)
        // Called without validation, so the empty field shows no error on first display.
        updateCountry()
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                validatePhoneNumber()
            }
        })
        binding.clCountry.setOnClickListener { showCountrySelectionDialog() }
    }

    private fun updateCountry(checkCurrentPhoneNumber: Boolean = false) {
        binding.ivFlag.setImageResource(currentCountry.flagRes)
        binding.tvCountryCode.text = currentCountry.getCountryCodeWithPlus()
        if (phoneNumberFormattingTextWatcher != null) {
            binding.etPhoneNumber.removeTextChangedListener(phoneNumberFormattingTextWatcher)
        }
        phoneNumberFormattingTextWatcher =
            PhoneNumberFormattingTextWatcher(currentCountry.locale.country)
        binding.etPhoneNumber.addTextChangedListener(phoneNumberFormattingTextWatcher)
        // Only a country change revalidates here, because text already in the field may become
        // valid or invalid under the new region.
        if (checkCurrentPhoneNumber) {
            validatePhoneNumber()
        }
    }

    private fun validatePhoneNumber() {
        // Runs after every edit and after a country change.
        if (isValidPhoneNumber) {
            binding.tlPhoneNumber.isErrorEnabled = false
        } else {
            binding.tlPhoneNumber.error = resources.getString(R.string.txt_invalid_phone_number)
        }
    }

    /**
     * Convert the input phone number to full E164 format.
     * @return The phone number with full country code, such as +1xxxxxxxxxx
     */
    fun getE164PhoneNumber(): String? {
        if (binding.etPhoneNumber.text == null) return ""
        val phoneNumber = binding.etPhoneNumber.text.toString()
        // formatNumberToE164 gives null when the text cannot be parsed for the region, so callers
        // can see null as well as an empty string.
        return PhoneNumberUtils.formatNumberToE164(phoneNumber, currentCountry.locale.country)
    }

    /**
     * Retrieve the plain phone number
     * @return A phone string without any white space or - symbols
     */
    val phoneNumber: String?
        get() = if (binding.etPhoneNumber.text == null) "" else PhoneNumberUtils.normalizeNumber(
            binding.etPhoneNumber.text.toString()
        )

    /**
     * Accepts an optional leading plus and then 10 to 13 digits; for example, +14155550123 has 11
     * digits and passes, while null or empty returns false.
     */
    private fun validatePhoneNumber(phoneNumber: CharSequence?): Boolean =
        if (TextUtils.isEmpty(phoneNumber)) false
        else Pattern.compile("^[+]?[0-9]{10,13}$").matcher(phoneNumber!!).matches()

    /**
     * A null E.164 result fails through the isEmpty check.
     */
    val isValidPhoneNumber: Boolean
        get() = validatePhoneNumber(getE164PhoneNumber())

    private fun showCountrySelectionDialog() {
        if (activity != null) {
            KeyboardUtil.hideKeyboard(activity as FragmentActivity)
        } else if (context is Activity) {
            KeyboardUtil.hideKeyboard((context as Activity))
        }
        // The picker callback indexes this same list, so the position it receives matches the
        // order shown in the sheet.
        val countries: ArrayList<Country> = Country.getAvailableCountries(currentCountry)
        val selectBottomSheetDialogFragment =
            SelectBottomSheetDialogFragment.newInstance<Country>(
                object : SelectBottomSheetDialogFragment.OnOptionsItemClickListener {
                    override fun onClickOptionItem(position: Int) {
                        currentCountry = countries[position]
                        updateCountry(true)
                    }
                },
                BottomSheetSelectionType.COUNTRY,
                resources.getString(R.string.txt_select_country)
            )
        selectBottomSheetDialogFragment.setItems(countries)

        // Without setActivity the sheet is not shown, even when the context is an Activity; only
        // the keyboard is hidden.
        if (activity != null && activity?.supportFragmentManager != null) {
            selectBottomSheetDialogFragment.show(
                activity?.supportFragmentManager as FragmentManager,
                "Select Country"
            )
        }
    }

    /**
     * Strips separators, then every plus sign, then a leading current-country code, and shows the
     * rest. For example, with code 1, "+1 415-555-0123" becomes 4155550123, which the formatter
     * then reformats. Empty input leaves the field unchanged.
     */
    fun setPhoneNumber(phoneNumber: String?) {
        val phone = PhoneNumberUtils.normalizeNumber(phoneNumber)
        if (TextUtils.isEmpty(phone)) return
        var phoneNumberWithoutCountryCode =
            if (phone.contains("+")) phone.replace("\\+".toRegex(), "") else phone
        if (phoneNumberWithoutCountryCode.startsWith(currentCountry.countryCode)) {
            phoneNumberWithoutCountryCode = phoneNumberWithoutCountryCode.replaceFirst(
                currentCountry.countryCode,
                ""
            )
        }
        binding.etPhoneNumber.setText(phoneNumberWithoutCountryCode)
    }

    fun setFontSize(fontSize: Int) {
        // The float overload of setTextSize uses scaled-pixel units.
        binding.etPhoneNumber.setTextSize(fontSize.toFloat())
        binding.tvCountryCode.setTextSize(fontSize.toFloat())
    }

    fun removeUnderlineForEditText() {
        binding.etPhoneNumber.background = null
    }

    /**
     * Adds to the internal formatter and validation watchers rather than replacing them.
     */
    fun addOnTextChangeListener(textWatcher: TextWatcher?) {
        binding.etPhoneNumber.addTextChangedListener(textWatcher)
    }

    fun setActivity(activity: FragmentActivity?) {
        this.activity = activity
    }
}
