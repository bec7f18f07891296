/*
 * Creates EarningReportViewModel instances bound to one shared header view model. It ignores the
 * requested class and casts the result to it, so it only works when asked for that view model
 * type.
 */
package com.talmetec.driver.viewModels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory for creating earning report view model instances.
 */
public class EarningReportViewModelFactory implements ViewModelProvider.Factory {
    private final EarningReportHeaderViewModel headerViewModel;

    public EarningReportViewModelFactory(EarningReportHeaderViewModel headerViewModel) {
        this.headerViewModel = headerViewModel;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new EarningReportViewModel(headerViewModel);
    }
}
