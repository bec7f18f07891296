/*
 * Supplies Integer-keyed paging sources of DailyReport items; each create call gets a fresh
 * EarningReportDataSource, and every one of them shares the filter view model given to the
 * factory.
 */
package com.talmetec.driver.pagelist.earningReport;

import com.talmetec.driver.fragment.earningReport.DailyReport;
import com.talmetec.driver.pagelist.BaseDataSourceFactory;
import com.talmetec.driver.pagelist.BasePageDataSource;
import com.talmetec.driver.viewModels.EarningReportHeaderViewModel;

public class EarningReportDataSourceFactory extends BaseDataSourceFactory<Integer, DailyReport> {
    private final EarningReportHeaderViewModel filterViewModel;

    public EarningReportDataSourceFactory(EarningReportHeaderViewModel filterViewModel) {
        this.filterViewModel = filterViewModel;
    }

    @Override
    public BasePageDataSource<Integer, DailyReport> getDataSource() {
        return new EarningReportDataSource(filterViewModel);
    }
}
