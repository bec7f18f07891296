package com.talmetec.driver.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.talmetec.driver.app.TalmetecApplication
import com.talmetec.driver.util.SingleLiveEvent

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val isProcessing = SingleLiveEvent<Boolean>()
    val errorMessage = SingleLiveEvent<Any?>()
    val successMessage = SingleLiveEvent<Any?>()

    /**
     * The cast throws ClassCastException if the application object is not a TalmetecApplication.
     */
    val talmetecApplication: TalmetecApplication
        get() = getApplication() as TalmetecApplication
}
