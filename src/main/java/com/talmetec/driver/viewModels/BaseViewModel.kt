/*
 * Gives feature view models three shared one-shot event streams: a private processing flag and
 * public error and success messages. It also exposes the owning application as the concrete
 * TalmetecApplication type.
 */
package com.talmetec.driver.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.util.SingleLiveEvent

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {
    private val isProcessing = SingleLiveEvent<Boolean>()
    val errorMessage = SingleLiveEvent<Any?>()
    val successMessage = SingleLiveEvent<Any?>()

    fun isProcessing() = isProcessing
    /**
     * JvmName renames these functions on the JVM, because the property getters already use the
     * getErrorMessage and getSuccessMessage signatures.
     */
    @JvmName("errorMessage") fun getErrorMessage() = errorMessage
    @JvmName("successMessage") fun getSuccessMessage() = successMessage

    /**
     * The cast throws ClassCastException if the application object is not a TalmetecApplication.
     */
    fun getTalmetecApplication(): TalmetecApplication =
        getApplication() as TalmetecApplication
}
