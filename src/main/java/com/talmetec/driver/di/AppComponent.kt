/*
 * Declares the Dagger graph for the whole app, built from AppModule and ApiModule. Its properties
 * expose shared objects to code that is not itself injected, such as the Volley request queue,
 * preferences, repositories, analytics and notifications. Each inject overload fills the @Inject
 * members of one concrete class. A screen, adapter, service or view model must call its overload
 * before it reads those members. Because the component is @Singleton, singleton-scoped bindings
 * are created once and shared by every caller of the same component instance.
 */
package com.talmetec.driver.di

import com.android.volley.RequestQueue
import com.talmetec.driver.activity.AddCarInfoActivity
import com.talmetec.driver.activity.AgreementActivity
import com.talmetec.driver.activity.DeliveryActivity
import com.talmetec.driver.activity.HomeActivity
import com.talmetec.driver.activity.MapActivity
import com.talmetec.driver.activity.SignInActivity
import com.talmetec.driver.activity.SignUpActivity
import com.talmetec.driver.activity.SplashActivity
import com.talmetec.driver.adapter.DeliveryAdapter
import com.talmetec.driver.adapter.EditScheduleAdapter
import com.talmetec.driver.adapter.RestaurantAssignmentsAdapter
import com.talmetec.driver.fragment.EditScheduleBlockFragment
import com.talmetec.driver.fragment.ScheduleFragment
import com.talmetec.driver.fragment.SettingsFragment
import com.talmetec.driver.fragment.dtd.DoorToDoorFragment
import com.talmetec.driver.fragment.dtd.DoorToDoorViewModel
import com.talmetec.driver.fragment.dtd.NewOrdersArrivedDialogFragment
import com.talmetec.driver.fragment.dtd.OrderDeclineReasonDialogFragment
import com.talmetec.driver.fragment.dtd.UnconfirmedOrdersAdapter
import com.talmetec.driver.fragment.earningReport.EarningReportFragment
import com.talmetec.driver.fragment.forgotPassword.EnterCodeFragment
import com.talmetec.driver.fragment.forgotPassword.EnterEmailFragment
import com.talmetec.driver.fragment.forgotPassword.EnterPasswordFragment
import com.talmetec.driver.pagelist.earningReport.EarningReportDataSource
import com.talmetec.driver.service.LocationService
import com.talmetec.driver.util.ActivityLifecycleCallbacks
import com.talmetec.driver.util.AnalyticsManager
import com.talmetec.driver.util.DriverNotificationManager
import com.talmetec.driver.util.SimplePreferences
import com.talmetec.driver.viewModels.DeliveryViewModel
import com.talmetec.driver.viewModels.EarningReportHeaderViewModel
import com.talmetec.driver.viewModels.EarningReportViewModel
import com.talmetec.driver.viewModels.PhotoPickerViewModel
import com.talmetec.driver.viewModels.forgotPassword.EnterCodeViewModel
import com.talmetec.driver.viewModels.forgotPassword.EnterEmailViewModel
import com.talmetec.driver.viewModels.forgotPassword.EnterPasswordViewModel

import dagger.Component

import javax.inject.Singleton

/**
 * Singleton-scoped bindings are cached per component instance, so a second built component would
 * create its own copies.
 */
@Singleton
@Component(modules = [AppModule::class, ApiModule::class])
interface AppComponent {
    /**
     * This is a provision accessor. Dagger returns the bound RequestQueue, and it returns the same
     * one each time when that binding is singleton-scoped.
     */
    val requestQueue: RequestQueue
    val simplePreferences: SimplePreferences
    val repository: Repository
    val userRepository: UserRepository
    val settingsRepository: SettingsRepository
    val analyticsManager: AnalyticsManager
    val driverNotificationManager: DriverNotificationManager

    fun inject(target: AddCarInfoActivity)
    fun inject(target: AgreementActivity)
    fun inject(target: DeliveryActivity)
    fun inject(target: HomeActivity)
    fun inject(target: MapActivity)
    fun inject(target: SignInActivity)
    fun inject(target: SignUpActivity)
    fun inject(target: SplashActivity)
    fun inject(target: DeliveryAdapter)
    fun inject(target: EditScheduleAdapter)
    fun inject(target: RestaurantAssignmentsAdapter)
    fun inject(target: EditScheduleBlockFragment)
    fun inject(target: ScheduleFragment)
    fun inject(target: SettingsFragment)
    fun inject(target: DoorToDoorFragment)
    /**
     * Members injection works for any class, not only Android components, so this view model must
     * pass itself here to receive its fields.
     */
    fun inject(target: DoorToDoorViewModel)
    fun inject(target: NewOrdersArrivedDialogFragment)
    fun inject(target: OrderDeclineReasonDialogFragment)
    fun inject(target: UnconfirmedOrdersAdapter)
    fun inject(target: EarningReportFragment)
    fun inject(target: EnterCodeFragment)
    fun inject(target: EnterEmailFragment)
    fun inject(target: EnterPasswordFragment)
    fun inject(target: EarningReportDataSource)

    // Services
    fun inject(target: LocationService)

    fun inject(target: ActivityLifecycleCallbacks)

    // View Models
    fun inject(target: DeliveryViewModel)
    fun inject(target: EarningReportHeaderViewModel)
    fun inject(target: EarningReportViewModel)
    fun inject(target: PhotoPickerViewModel)
    fun inject(target: EnterCodeViewModel)
    fun inject(target: EnterEmailViewModel)
    fun inject(target: EnterPasswordViewModel)
}
