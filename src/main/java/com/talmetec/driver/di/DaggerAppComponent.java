/*
 * Wires the driver app's shared services into its activities, fragments, adapters, view models,
 * data source and location service, using Dagger's runtime helpers. The Builder collects an
 * AppModule and an ApiModule, and build() hands them to the constructor, which runs initialize().
 * initialize() wraps each module factory in a DoubleCheck provider, so each dependency is built
 * lazily on its first get() and then reused for the life of the component. Each public inject
 * overload forwards to a private helper that takes instances from these providers and assigns them
 * through the target's members injector, while the getters hand the same cached instances to
 * callers. Factories that take other providers as inputs have to be created after those providers
 * are assigned, so the order of statements in initialize() matters.
 */
package com.talmetec.driver.di;

import com.android.volley.RequestQueue;
import com.talmetec.driver.activity.AddCarInfoActivity;
import com.talmetec.driver.activity.AddCarInfoActivity_MembersInjector;
import com.talmetec.driver.activity.AgreementActivity;
import com.talmetec.driver.activity.AgreementActivity_MembersInjector;
import com.talmetec.driver.activity.DeliveryActivity;
import com.talmetec.driver.activity.DeliveryActivity_MembersInjector;
import com.talmetec.driver.activity.HomeActivity;
import com.talmetec.driver.activity.HomeActivity_MembersInjector;
import com.talmetec.driver.activity.MapActivity;
import com.talmetec.driver.activity.MapActivity_MembersInjector;
import com.talmetec.driver.activity.SignInActivity;
import com.talmetec.driver.activity.SignInActivity_MembersInjector;
import com.talmetec.driver.activity.SignUpActivity;
import com.talmetec.driver.activity.SignUpActivity_MembersInjector;
import com.talmetec.driver.activity.SplashActivity;
import com.talmetec.driver.activity.SplashActivity_MembersInjector;
import com.talmetec.driver.adapter.DeliveryAdapter;
import com.talmetec.driver.adapter.DeliveryAdapter_MembersInjector;
import com.talmetec.driver.adapter.EditScheduleAdapter;
import com.talmetec.driver.adapter.EditScheduleAdapter_MembersInjector;
import com.talmetec.driver.adapter.RestaurantAssignmentsAdapter;
import com.talmetec.driver.adapter.RestaurantAssignmentsAdapter_MembersInjector;
import com.talmetec.driver.fragment.EditScheduleBlockFragment;
import com.talmetec.driver.fragment.EditScheduleBlockFragment_MembersInjector;
import com.talmetec.driver.fragment.ScheduleFragment;
import com.talmetec.driver.fragment.ScheduleFragment_MembersInjector;
import com.talmetec.driver.fragment.SettingsFragment;
import com.talmetec.driver.fragment.SettingsFragment_MembersInjector;
import com.talmetec.driver.fragment.dtd.DoorToDoorFragment;
import com.talmetec.driver.fragment.dtd.DoorToDoorFragment_MembersInjector;
import com.talmetec.driver.fragment.dtd.DoorToDoorViewModel;
import com.talmetec.driver.fragment.dtd.DoorToDoorViewModel_MembersInjector;
import com.talmetec.driver.fragment.dtd.NewOrdersArrivedDialogFragment;
import com.talmetec.driver.fragment.dtd.NewOrdersArrivedDialogFragment_MembersInjector;
import com.talmetec.driver.fragment.dtd.OrderDeclineReasonDialogFragment;
import com.talmetec.driver.fragment.dtd.OrderDeclineReasonDialogFragment_MembersInjector;
import com.talmetec.driver.fragment.dtd.UnconfirmedOrdersAdapter;
import com.talmetec.driver.fragment.dtd.UnconfirmedOrdersAdapter_MembersInjector;
import com.talmetec.driver.fragment.earningReport.EarningReportFragment;
import com.talmetec.driver.fragment.earningReport.EarningReportFragment_MembersInjector;
import com.talmetec.driver.fragment.forgotPassword.EnterCodeFragment;
import com.talmetec.driver.fragment.forgotPassword.EnterCodeFragment_MembersInjector;
import com.talmetec.driver.fragment.forgotPassword.EnterEmailFragment;
import com.talmetec.driver.fragment.forgotPassword.EnterEmailFragment_MembersInjector;
import com.talmetec.driver.fragment.forgotPassword.EnterPasswordFragment;
import com.talmetec.driver.fragment.forgotPassword.EnterPasswordFragment_MembersInjector;
import com.talmetec.driver.pagelist.earningReport.EarningReportDataSource;
import com.talmetec.driver.pagelist.earningReport.EarningReportDataSource_MembersInjector;
import com.talmetec.driver.service.LocationService;
import com.talmetec.driver.service.LocationService_MembersInjector;
import com.talmetec.driver.util.ActivityLifecycleCallbacks;
import com.talmetec.driver.util.ActivityLifecycleCallbacks_MembersInjector;
import com.talmetec.driver.util.AnalyticsManager;
import com.talmetec.driver.util.DriverNotificationManager;
import com.talmetec.driver.util.SimplePreferences;
import com.talmetec.driver.util.UriImageExtensions;
import com.talmetec.driver.util.ValidationUtil;
import com.talmetec.driver.viewModels.DeliveryViewModel;
import com.talmetec.driver.viewModels.DeliveryViewModel_MembersInjector;
import com.talmetec.driver.viewModels.EarningReportHeaderViewModel;
import com.talmetec.driver.viewModels.EarningReportHeaderViewModel_MembersInjector;
import com.talmetec.driver.viewModels.EarningReportViewModel;
import com.talmetec.driver.viewModels.EarningReportViewModel_MembersInjector;
import com.talmetec.driver.viewModels.PhotoPickerViewModel;
import com.talmetec.driver.viewModels.PhotoPickerViewModel_MembersInjector;
import com.talmetec.driver.viewModels.forgotPassword.EnterCodeViewModel;
import com.talmetec.driver.viewModels.forgotPassword.EnterCodeViewModel_MembersInjector;
import com.talmetec.driver.viewModels.forgotPassword.EnterEmailViewModel;
import com.talmetec.driver.viewModels.forgotPassword.EnterEmailViewModel_MembersInjector;
import com.talmetec.driver.viewModels.forgotPassword.EnterPasswordViewModel;
import com.talmetec.driver.viewModels.forgotPassword.EnterPasswordViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one caching provider field per dependency; all injection helpers and getters read from
 * these fields, so every target served by one component instance shares the same objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed to the UserRepository, SettingsRepository, AssignmentRepository and ScheduleRepository
   * factories, so all four repositories receive the same RequestQueue, and getRequestQueue returns
   * that queue too.
   */
  private Provider<RequestQueue> provideRequestQueueProvider;

  /**
   * Typed as SimplePreferences; feeds the UserRepository factory and is injected directly into
   * several targets, and getSimplePreferences returns the same cached instance.
   */
  private Provider<SimplePreferences> provideSharedPreferencesProvider;

  /**
   * Built from the RequestQueue and SimplePreferences providers, and itself an input to the
   * PusherManager factory, so its first get() also builds those two if they do not exist yet.
   */
  private Provider<UserRepository> provideUserRepositoryProvider;

  /**
   * No getter exposes AlertService; it reaches code only through the inject helpers that request
   * it.
   */
  private Provider<AlertService> provideAlertServiceProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  /**
   * Repository's factory takes only the module, so getting it never triggers construction of other
   * dependencies.
   */
  private Provider<Repository> provideRepositoryProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<DriverNotificationManager> provideDriverNotificationManagerProvider;

  /**
   * Takes the shared RequestQueue; used by the map, delivery and door-to-door screens, both
   * assignment adapters, the location service and two view models.
   */
  private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

  private Provider<ScheduleRepository> provideScheduleRepositoryProvider;

  /**
   * The only get() call on this provider is in injectLocationService, so the PusherManager is
   * first built when a LocationService is injected, not when the component is created.
   */
  private Provider<PusherManager> providePusherManagerProvider;

  /**
   * Read only by injectDeliveryViewModel.
   */
  private Provider<UriImageExtensions> provideUriImageExtensionsProvider;

  /**
   * Read only by the email and password view models of the password reset flow.
   */
  private Provider<ValidationUtil> providesValidationUtilProvider;

  private final DaggerAppComponent appComponent = this;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that both modules
   * are non-null before this runs.
   */
  private DaggerAppComponent(AppModule appModuleParam, ApiModule apiModuleParam) {

    initialize(appModuleParam, apiModuleParam);
  }

  /**
   * Entry point for creating the component; each call returns a new, empty Builder, so module
   * settings never carry over between builds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor and only stores providers; DoubleCheck defers each object's
   * construction until its first get(). A factory's create call captures the provider field's
   * current value, so a dependency's provider must be assigned before any factory that takes it;
   * moving the UserRepository statement above the RequestQueue one would pass null into its
   * factory.
   */
  private void initialize(AppModule appModuleParam, ApiModule apiModuleParam) {
    // Assigned first because the UserRepository, SettingsRepository, AssignmentRepository and
    // ScheduleRepository factories below all take it as an input.
    this.provideRequestQueueProvider =
        DoubleCheck.provider(ApiModule_ProvideRequestQueueFactory.create(apiModuleParam));

    // Must precede the UserRepository statement, which takes this provider.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(appModuleParam));

    // Depends on both providers assigned above, so it cannot move higher; DoubleCheck ensures that
    // two targets asking for UserRepository get one shared instance rather than two.
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserRepositoryFactory.create(
                appModuleParam, provideRequestQueueProvider, provideSharedPreferencesProvider));

    // Needs nothing but the module, so its position among these statements is free.
    this.provideAlertServiceProvider =
        DoubleCheck.provider(AppModule_ProvideAlertServiceFactory.create(appModuleParam));

    this.providesAnalyticsManagerProvider =
        DoubleCheck.provider(AppModule_ProvidesAnalyticsManagerFactory.create(appModuleParam));

    this.provideRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideRepositoryFactory.create(appModuleParam));

    // Depends only on the RequestQueue provider; it must stay above the PusherManager statement,
    // which takes it.
    this.provideSettingsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideSettingsRepositoryFactory.create(
                appModuleParam, provideRequestQueueProvider));

    // Needs only the module; the same instance goes to getDriverNotificationManager and to the
    // sign-in, sign-up and door-to-door targets.
    this.provideDriverNotificationManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideDriverNotificationManagerFactory.create(appModuleParam));

    // Takes the shared RequestQueue provider, so it has to follow that assignment.
    this.provideAssignmentRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideAssignmentRepositoryFactory.create(
                appModuleParam, provideRequestQueueProvider));

    // Takes the shared RequestQueue provider; the schedule fragments and the schedule adapter are
    // its only consumers.
    this.provideScheduleRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideScheduleRepositoryFactory.create(
                appModuleParam, provideRequestQueueProvider));

    // The one factory that depends on three other providers; the UserRepository,
    // SettingsRepository and AnalyticsManager statements must all stay above it, or it would
    // capture null fields.
    this.providePusherManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvidePusherManagerFactory.create(
                appModuleParam,
                provideUserRepositoryProvider,
                provideSettingsRepositoryProvider,
                providesAnalyticsManagerProvider));

    // Single-use dependency with no inputs beyond the module.
    this.provideUriImageExtensionsProvider =
        DoubleCheck.provider(AppModule_ProvideUriImageExtensionsFactory.create(appModuleParam));

    // Needs only the module; two view models share the one cached instance.
    this.providesValidationUtilProvider =
        DoubleCheck.provider(AppModule_ProvidesValidationUtilFactory.create(appModuleParam));
  }

  /**
   * Java picks among these inject overloads by the argument's declared type at compile time, so
   * the object must be passed as its own class for its helper, and the fields that helper sets, to
   * be chosen.
   */
  @Override
  public void inject(SignInActivity activity) {
    injectSignInActivity(activity);
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  @Override
  public void inject(MapActivity activity) {
    injectMapActivity(activity);
  }

  @Override
  public void inject(DeliveryActivity activity) {
    injectDeliveryActivity(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(AgreementActivity activity) {
    injectAgreementActivity(activity);
  }

  @Override
  public void inject(SignUpActivity activity) {
    injectSignUpActivity(activity);
  }

  @Override
  public void inject(AddCarInfoActivity activity) {
    injectAddCarInfoActivity(activity);
  }

  /**
   * Fragment overloads behave like the activity ones: each forwards to the helper that fills that
   * fragment's fields.
   */
  @Override
  public void inject(EarningReportFragment fragment) {
    injectEarningReportFragment(fragment);
  }

  @Override
  public void inject(DoorToDoorFragment fragment) {
    injectDoorToDoorFragment(fragment);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  @Override
  public void inject(ScheduleFragment fragment) {
    injectScheduleFragment(fragment);
  }

  @Override
  public void inject(EditScheduleBlockFragment fragment) {
    injectEditScheduleBlockFragment(fragment);
  }

  @Override
  public void inject(EnterEmailFragment fragment) {
    injectEnterEmailFragment(fragment);
  }

  @Override
  public void inject(EnterCodeFragment fragment) {
    injectEnterCodeFragment(fragment);
  }

  @Override
  public void inject(EnterPasswordFragment fragment) {
    injectEnterPasswordFragment(fragment);
  }

  @Override
  public void inject(NewOrdersArrivedDialogFragment fragment) {
    injectNewOrdersArrivedDialogFragment(fragment);
  }

  @Override
  public void inject(OrderDeclineReasonDialogFragment fragment) {
    injectOrderDeclineReasonDialogFragment(fragment);
  }

  /**
   * Fills the location service's fields, which the component assigns only during this call.
   */
  @Override
  public void inject(LocationService service) {
    injectLocationService(service);
  }

  /**
   * Adapters are injected the same way as screens, so an adapter gets the component's shared
   * repositories instead of building its own.
   */
  @Override
  public void inject(RestaurantAssignmentsAdapter adapter) {
    injectRestaurantAssignmentsAdapter(adapter);
  }

  @Override
  public void inject(DeliveryAdapter adapter) {
    injectDeliveryAdapter(adapter);
  }

  @Override
  public void inject(EditScheduleAdapter adapter) {
    injectEditScheduleAdapter(adapter);
  }

  @Override
  public void inject(UnconfirmedOrdersAdapter adapter) {
    injectUnconfirmedOrdersAdapter(adapter);
  }

  /**
   * The paged earning-report source receives only UserRepository, the same instance the
   * earning-report fragment and view models get.
   */
  @Override
  public void inject(EarningReportDataSource dataSource) {
    injectEarningReportDataSource(dataSource);
  }

  /**
   * View model overloads forward to helpers like the others; nothing here creates the view model,
   * it must already exist when passed in.
   */
  @Override
  public void inject(EarningReportViewModel viewModel) {
    injectEarningReportViewModel(viewModel);
  }

  @Override
  public void inject(EarningReportHeaderViewModel viewModel) {
    injectEarningReportHeaderViewModel(viewModel);
  }

  @Override
  public void inject(DeliveryViewModel viewModel) {
    injectDeliveryViewModel(viewModel);
  }

  @Override
  public void inject(EnterEmailViewModel viewModel) {
    injectEnterEmailViewModel(viewModel);
  }

  @Override
  public void inject(EnterCodeViewModel viewModel) {
    injectEnterCodeViewModel(viewModel);
  }

  @Override
  public void inject(EnterPasswordViewModel viewModel) {
    injectEnterPasswordViewModel(viewModel);
  }

  @Override
  public void inject(PhotoPickerViewModel viewModel) {
    injectPhotoPickerViewModel(viewModel);
  }

  @Override
  public void inject(DoorToDoorViewModel viewModel) {
    injectDoorToDoorViewModel(viewModel);
  }

  /**
   * Receives only Repository, the same cached instance handed to the sign-in, home and location
   * targets.
   */
  @Override
  public void inject(ActivityLifecycleCallbacks activityLifecycleCallbacks) {
    injectActivityLifecycleCallbacks(activityLifecycleCallbacks);
  }

  /**
   * Getters return the cached instance, so repeated calls give the same object that injected
   * targets hold; the first call builds it and its inputs.
   */
  @Override
  public UserRepository getUserRepository() {
    return provideUserRepositoryProvider.get();
  }

  @Override
  public Repository getRepository() {
    return provideRepositoryProvider.get();
  }

  @Override
  public SimplePreferences getSimplePreferences() {
    return provideSharedPreferencesProvider.get();
  }

  /**
   * Returns the RequestQueue shared by the four repositories, so requests added through it join
   * theirs.
   */
  @Override
  public RequestQueue getRequestQueue() {
    return provideRequestQueueProvider.get();
  }

  @Override
  public SettingsRepository getSettingsRepository() {
    return provideSettingsRepositoryProvider.get();
  }

  /**
   * Same cached instance that the sign-in, sign-up and door-to-door targets receive by injection.
   */
  @Override
  public DriverNotificationManager getDriverNotificationManager() {
    return provideDriverNotificationManagerProvider.get();
  }

  @Override
  public AnalyticsManager getAnalyticsManager() {
    return providesAnalyticsManagerProvider.get();
  }

  /**
   * Sets seven fields, more than any other helper here; the first get() on UserRepository also
   * builds the RequestQueue and SimplePreferences if nothing has yet, so the first sign-in
   * injection can construct several objects. Because each provider caches, the order of these
   * calls does not change which instances are assigned.
   */
  private SignInActivity injectSignInActivity(SignInActivity instance) {
    SignInActivity_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    SignInActivity_MembersInjector.injectAlertService(instance, provideAlertServiceProvider.get());
    SignInActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    SignInActivity_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    SignInActivity_MembersInjector.injectSimplePreferences(
        instance, provideSharedPreferencesProvider.get());
    SignInActivity_MembersInjector.injectSettingsRepository(
        instance, provideSettingsRepositoryProvider.get());
    SignInActivity_MembersInjector.injectDriverNotificationManager(
        instance, provideDriverNotificationManagerProvider.get());
    return instance;
  }

  /**
   * Home screen gets Repository, UserRepository and AnalyticsManager; each is the shared instance,
   * not a per-screen copy.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    HomeActivity_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
    HomeActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * The map screen depends only on AssignmentRepository, so injecting it builds only that
   * repository and the RequestQueue it takes.
   */
  private MapActivity injectMapActivity(MapActivity instance) {
    MapActivity_MembersInjector.injectAssignmentRepository(
        instance, provideAssignmentRepositoryProvider.get());
    return instance;
  }

  /**
   * Delivery screen shares its AssignmentRepository with DeliveryViewModel and the delivery
   * adapter.
   */
  private DeliveryActivity injectDeliveryActivity(DeliveryActivity instance) {
    DeliveryActivity_MembersInjector.injectAssignmentRepository(
        instance, provideAssignmentRepositoryProvider.get());
    DeliveryActivity_MembersInjector.injectAlertService(
        instance, provideAlertServiceProvider.get());
    DeliveryActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Receives only SettingsRepository, so a first injection here builds that repository and the
   * RequestQueue, but not UserRepository.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectSettingsRepository(
        instance, provideSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Four fields, each a cached instance shared with the sign-in and sign-up screens.
   */
  private AgreementActivity injectAgreementActivity(AgreementActivity instance) {
    AgreementActivity_MembersInjector.injectSimplePreferences(
        instance, provideSharedPreferencesProvider.get());
    AgreementActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    AgreementActivity_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    AgreementActivity_MembersInjector.injectAlertService(
        instance, provideAlertServiceProvider.get());
    return instance;
  }

  /**
   * Five fields; same set as sign-in minus Repository and SettingsRepository.
   */
  private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
    SignUpActivity_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    SignUpActivity_MembersInjector.injectAlertService(instance, provideAlertServiceProvider.get());
    SignUpActivity_MembersInjector.injectSimplePreferences(
        instance, provideSharedPreferencesProvider.get());
    SignUpActivity_MembersInjector.injectDriverNotificationManager(
        instance, provideDriverNotificationManagerProvider.get());
    SignUpActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Gets SettingsRepository and UserRepository together with AlertService and AnalyticsManager.
   */
  private AddCarInfoActivity injectAddCarInfoActivity(AddCarInfoActivity instance) {
    AddCarInfoActivity_MembersInjector.injectSettingsRepository(
        instance, provideSettingsRepositoryProvider.get());
    AddCarInfoActivity_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    AddCarInfoActivity_MembersInjector.injectAlertService(
        instance, provideAlertServiceProvider.get());
    AddCarInfoActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Alert, user and analytics dependencies; the earning-report view models and data source share
   * the same UserRepository.
   */
  private EarningReportFragment injectEarningReportFragment(EarningReportFragment instance) {
    EarningReportFragment_MembersInjector.injectAlertService(
        instance, provideAlertServiceProvider.get());
    EarningReportFragment_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    EarningReportFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Four repositories and analytics, all shared with DoorToDoorViewModel, so state held in them is
   * visible from both.
   */
  private DoorToDoorFragment injectDoorToDoorFragment(DoorToDoorFragment instance) {
    DoorToDoorFragment_MembersInjector.injectAssignmentRepository(
        instance, provideAssignmentRepositoryProvider.get());
    DoorToDoorFragment_MembersInjector.injectSettingsRepository(
        instance, provideSettingsRepositoryProvider.get());
    DoorToDoorFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    DoorToDoorFragment_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    return instance;
  }

  /**
   * Settings screen reads SimplePreferences, the same instance PhotoPickerViewModel and the
   * adapters receive.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectSimplePreferences(
        instance, provideSharedPreferencesProvider.get());
    SettingsFragment_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    SettingsFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * ScheduleFragment and EditScheduleBlockFragment share the ScheduleRepository instance with
   * EditScheduleAdapter.
   */
  private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
    ScheduleFragment_MembersInjector.injectScheduleRepository(
        instance, provideScheduleRepositoryProvider.get());
    ScheduleFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  private EditScheduleBlockFragment injectEditScheduleBlockFragment(
      EditScheduleBlockFragment instance) {
    EditScheduleBlockFragment_MembersInjector.injectScheduleRepository(
        instance, provideScheduleRepositoryProvider.get());
    EditScheduleBlockFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * The three password reset fragments each receive only AlertService; their view models get the
   * repositories instead.
   */
  private EnterEmailFragment injectEnterEmailFragment(EnterEmailFragment instance) {
    EnterEmailFragment_MembersInjector.injectAlertService(
        instance, provideAlertServiceProvider.get());
    return instance;
  }

  private EnterCodeFragment injectEnterCodeFragment(EnterCodeFragment instance) {
    EnterCodeFragment_MembersInjector.injectAlertService(
        instance, provideAlertServiceProvider.get());
    return instance;
  }

  private EnterPasswordFragment injectEnterPasswordFragment(EnterPasswordFragment instance) {
    EnterPasswordFragment_MembersInjector.injectAlertService(
        instance, provideAlertServiceProvider.get());
    return instance;
  }

  /**
   * Four fields, including SimplePreferences and SettingsRepository shared with
   * UnconfirmedOrdersAdapter.
   */
  private NewOrdersArrivedDialogFragment injectNewOrdersArrivedDialogFragment(
      NewOrdersArrivedDialogFragment instance) {
    NewOrdersArrivedDialogFragment_MembersInjector.injectAssignmentRepository(
        instance, provideAssignmentRepositoryProvider.get());
    NewOrdersArrivedDialogFragment_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    NewOrdersArrivedDialogFragment_MembersInjector.injectSettingsRepository(
        instance, provideSettingsRepositoryProvider.get());
    NewOrdersArrivedDialogFragment_MembersInjector.injectSimplePreferences(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Receives only AssignmentRepository.
   */
  private OrderDeclineReasonDialogFragment injectOrderDeclineReasonDialogFragment(
      OrderDeclineReasonDialogFragment instance) {
    OrderDeclineReasonDialogFragment_MembersInjector.injectAssignmentRepository(
        instance, provideAssignmentRepositoryProvider.get());
    return instance;
  }

  /**
   * Six fields and the only caller of the PusherManager provider; its first injection builds
   * PusherManager, which in turn may pull in the UserRepository, SettingsRepository and
   * AnalyticsManager instances it was given.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationService_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    LocationService_MembersInjector.injectAssignmentRepository(
        instance, provideAssignmentRepositoryProvider.get());
    LocationService_MembersInjector.injectSettingsRepository(
        instance, provideSettingsRepositoryProvider.get());
    LocationService_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    LocationService_MembersInjector.injectPusherManager(
        instance, providePusherManagerProvider.get());
    LocationService_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    return instance;
  }

  /**
   * Both assignment adapters get the same AssignmentRepository and SimplePreferences objects as
   * the screens that show them.
   */
  private RestaurantAssignmentsAdapter injectRestaurantAssignmentsAdapter(
      RestaurantAssignmentsAdapter instance) {
    RestaurantAssignmentsAdapter_MembersInjector.injectAssignmentRepository(
        instance, provideAssignmentRepositoryProvider.get());
    RestaurantAssignmentsAdapter_MembersInjector.injectSimplePreferences(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  private DeliveryAdapter injectDeliveryAdapter(DeliveryAdapter instance) {
    DeliveryAdapter_MembersInjector.injectAssignmentRepository(
        instance, provideAssignmentRepositoryProvider.get());
    DeliveryAdapter_MembersInjector.injectSimplePreferences(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Receives only ScheduleRepository.
   */
  private EditScheduleAdapter injectEditScheduleAdapter(EditScheduleAdapter instance) {
    EditScheduleAdapter_MembersInjector.injectScheduleRepository(
        instance, provideScheduleRepositoryProvider.get());
    return instance;
  }

  /**
   * Three fields; unlike the other adapters, no AssignmentRepository.
   */
  private UnconfirmedOrdersAdapter injectUnconfirmedOrdersAdapter(UnconfirmedOrdersAdapter instance) {
    UnconfirmedOrdersAdapter_MembersInjector.injectSimplePreferences(
        instance, provideSharedPreferencesProvider.get());
    UnconfirmedOrdersAdapter_MembersInjector.injectSettingsRepository(
        instance, provideSettingsRepositoryProvider.get());
    UnconfirmedOrdersAdapter_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    return instance;
  }

  /**
   * Assigns the same UserRepository the earning-report fragment holds, so the data source and
   * screen see one repository.
   */
  private EarningReportDataSource injectEarningReportDataSource(EarningReportDataSource instance) {
    EarningReportDataSource_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    return instance;
  }

  private EarningReportViewModel injectEarningReportViewModel(EarningReportViewModel instance) {
    EarningReportViewModel_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    return instance;
  }

  private EarningReportHeaderViewModel injectEarningReportHeaderViewModel(
      EarningReportHeaderViewModel instance) {
    EarningReportHeaderViewModel_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    return instance;
  }

  /**
   * The only consumer of UriImageExtensions, so that object is first built when a
   * DeliveryViewModel is injected.
   */
  private DeliveryViewModel injectDeliveryViewModel(DeliveryViewModel instance) {
    DeliveryViewModel_MembersInjector.injectAssignmentRepository(
        instance, provideAssignmentRepositoryProvider.get());
    DeliveryViewModel_MembersInjector.injectUriImageExtensions(
        instance, provideUriImageExtensionsProvider.get());
    DeliveryViewModel_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Email and password steps both get ValidationUtil; the code step between them gets none.
   */
  private EnterEmailViewModel injectEnterEmailViewModel(EnterEmailViewModel instance) {
    EnterEmailViewModel_MembersInjector.injectValidationUtil(
        instance, providesValidationUtilProvider.get());
    EnterEmailViewModel_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    EnterEmailViewModel_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Two fields, UserRepository and AnalyticsManager, with no ValidationUtil.
   */
  private EnterCodeViewModel injectEnterCodeViewModel(EnterCodeViewModel instance) {
    EnterCodeViewModel_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    EnterCodeViewModel_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Same three dependencies as the email step, as the same cached objects.
   */
  private EnterPasswordViewModel injectEnterPasswordViewModel(EnterPasswordViewModel instance) {
    EnterPasswordViewModel_MembersInjector.injectValidationUtil(
        instance, providesValidationUtilProvider.get());
    EnterPasswordViewModel_MembersInjector.injectUserRepository(
        instance, provideUserRepositoryProvider.get());
    EnterPasswordViewModel_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * The member injector method is injectPreferences, but the value is the same SimplePreferences
   * instance every other target receives.
   */
  private PhotoPickerViewModel injectPhotoPickerViewModel(PhotoPickerViewModel instance) {
    PhotoPickerViewModel_MembersInjector.injectPreferences(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Six fields, the most of any view model here; shares AssignmentRepository, SettingsRepository
   * and analytics with DoorToDoorFragment.
   */
  private DoorToDoorViewModel injectDoorToDoorViewModel(DoorToDoorViewModel instance) {
    DoorToDoorViewModel_MembersInjector.injectAssignmentRepository(
        instance, provideAssignmentRepositoryProvider.get());
    DoorToDoorViewModel_MembersInjector.injectSettingsRepository(
        instance, provideSettingsRepositoryProvider.get());
    DoorToDoorViewModel_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    DoorToDoorViewModel_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    DoorToDoorViewModel_MembersInjector.injectDriverNotificationManager(
        instance, provideDriverNotificationManagerProvider.get());
    DoorToDoorViewModel_MembersInjector.injectSimplePreferences(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Assigns Repository, the same instance returned by getRepository.
   */
  private ActivityLifecycleCallbacks injectActivityLifecycleCallbacks(
      ActivityLifecycleCallbacks instance) {
    ActivityLifecycleCallbacks_MembersInjector.injectRepository(
        instance, provideRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects the two required modules; the setters may be called in any order, and a later call to
   * the same setter replaces the earlier module.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on null right here, so a null module fails at the
     * setter rather than inside build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rule as appModule.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Both modules must have been set; checkBuilderRequirement throws IllegalStateException for a
     * missing one, so builder().appModule(m).build() fails on the ApiModule check. Each successful
     * call makes a new component with its own providers, so two builds yield two separate
     * UserRepository and RequestQueue instances.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      return new DaggerAppComponent(appModule, apiModule);
    }
  }
}
