/*
 * Activity-level component that runs member injection for MainActivity and PrivacyActivity and
 * supplies what a keyed view model factory needs. getViewModelKeys builds a new read-only map
 * whose keys are view model class names and whose values are all Boolean.TRUE, so only the key set
 * carries meaning. viewModelFactory pairs that map with a new ActivityComponentScope holding the
 * same application and retained components this object was built with. The activity base classes
 * reach viewModelFactory through FactoryInputsEntry when asked for their default view model
 * factory.
 */
package app.di;

import collect.KeyValueCollector;

import di.KeyedMap;

import java.util.Collections;
import java.util.Map;

import viewmodel.FactoryInputs;

public final class ActivityComponentImpl extends ActivityComponentBase {
  /**
   * Shared application component, copied unchanged into every scope this component creates.
   */
  public final ApplicationComponentImpl application;
  public final ActivityRetainedComponentImpl activityRetained;

  /**
   * Holds INITIAL_INDEX, fixed at 0 and read by getViewModelKeys.
   */
  public static final class Constants {
    public static final int INITIAL_INDEX = 0;
  }

  public ActivityComponentImpl(ApplicationComponentImpl application,
      ActivityRetainedComponentImpl activityRetained) {
    this.application = application;
    this.activityRetained = activityRetained;
  }

  /**
   * inject and inject2 have empty bodies, so the injector listeners' calls change no activity
   * state.
   */
  @Override
  public final void inject() {
  }

  @Override
  public final void inject2() {
  }

  // Keys are the class names of the view models this activity may create.
  @Override
  public final KeyedMap getViewModelKeys() {
    // Each call starts a new collector, so no two callers share one map. The 59 class names added
    // below match, in the same order, the keys of SingletonComponentImpl.createProviderMap; keep
    // both lists in step when adding or removing a view model.
    KeyValueCollector collector = new KeyValueCollector(60, 6);
    int initialIndex = Constants.INITIAL_INDEX;
    // One Boolean.TRUE is reused for every entry because the value is only a marker.
    Boolean value = Boolean.TRUE;
    collector.add("app.mine.vm.AddressEditViewModel", value);
    collector.add("app.mine.vm.AddressViewModel", value);
    collector.add("training.apply.ApplyDetailViewModel", value);
    // collector.add("training.apply.ApplyOnlineViewModel2", value); // ApplyOnlineViewModel2 exists nowhere
    collector.add("training.apply.ApplyPayViewModel", value);
    collector.add("training.apply.CertDetailViewModel", value);
    collector.add("training.apply.CertPayViewModel", value);
    collector.add("training.apply.CertViewModel", value);
    collector.add("app.exam.question.ChapterListModel", value);
    collector.add("app.base.BaseViewModel", value);
    collector.add("app.exam.question.ExamSummaryModel", value);
    collector.add("app.exam.question.ExamQuestionViewModel", value);
    collector.add("app.setting.logout.FeedbackViewModel", value);
    collector.add("app.exam.viewmodel.FirstViewModel", value);
    collector.add("app.integral.GoodsOrderViewModel", value);
    collector.add("app.home.HomeViewModel", value);
    collector.add("app.hospital.physical.HospitalViewModel", value);
    collector.add("app.hospital.physical.HospitalViewModel2", value);
    collector.add("app.integral.IntegralRecordViewModel", value);
    collector.add("app.integral.IntegralSignViewModel", value);
    collector.add("app.setting.logout.InviteCodeViewModel", value);
    collector.add("app.invite.RecordsViewModel", value);
    collector.add("app.invite.InviteViewModel", value);
    collector.add("app.job.viewmodel.JobCompanyDetailViewModel", value);
    collector.add("app.job.viewmodel.JobFilterViewModel", value);
    collector.add("app.job.viewmodel.JobListViewModel", value);
    collector.add("app.job.viewmodel.JobPostDetailViewModel", value);
    collector.add("app.job.viewmodel.JobResumeDetailViewModel", value);
    collector.add("app.job.viewmodel.JobSearchViewModel", value);
    collector.add("app.job.viewmodel.JobViewModel", value);
    collector.add("app.mine.vm.JoinUsViewModel", value);
    collector.add("app.login.LoginViewModel", value);
    collector.add("app.screens.MainViewModel", value);
    collector.add("app.mine.vm.MessageViewModel", value);
    collector.add("app.mine.vm.MineViewModel", value);
    collector.add("training.apply.MyApplyViewModel", value);
    collector.add("training.apply.ApplyOnlineViewModel", value);
    collector.add("app.integral.OrderListViewModel", value);
    collector.add("app.mine.vm.OrderViewModel", value);
    collector.add("app.hospital.physical.PhysicalDetailViewModel", value);
    collector.add("app.hospital.physical.PhysicalViewModel", value);
    collector.add("app.integral.PointOrderDetailViewModel", value);
    collector.add("app.setting.logout.PwdViewModel", value);
    collector.add("app.exam.question.CurriculumViewModel", value);
    collector.add("app.exam.question.QuestionViewModel", value);
    collector.add("app.exam.question.QuestionRelateViewModel", value);
    collector.add("app.exam.question.StateViewModel", value);
    collector.add("app.exam.question.QuestionEnViewModel", value);
    collector.add("app.resume.vm.ResumeViewModel", value);
    collector.add("app.exam.viewmodel.RqsListViewModel", value);
    collector.add("training.apply.SchoolDetailViewModel", value);
    collector.add("training.apply.SchoolsViewModel", value);
    collector.add("app.exam.viewmodel.SecondViewModel", value);
    collector.add("app.setting.logout.SettingViewModel", value);
    collector.add("app.screens.SplashViewModel", value);
    collector.add("com.velbetia.keeper.ui.widgets.UpgradeViewModel", value);
    collector.add("app.setting.logout.UserViewModel", value);
    collector.add("app.mine.vm.VipViewModel", value);
    collector.add("app.exam.viewmodel.WeekViewModel", value);
    collector.add("app.exam.viewmodel.MissedOrCollectedViewModel", value);
    Map entries = (Map) collector.entries;
    // An empty collection yields Collections.emptyMap(); otherwise an unmodifiable view is
    // returned, so callers can read keys but puts throw UnsupportedOperationException. With 59
    // entries added, the second branch is the one taken.
    Map map = entries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(entries);
    return new KeyedMap<>(map);
  }

  @Override
  public final FactoryInputs viewModelFactory() {
    // Rebuilds the key map and a new scope on every call; two calls give FactoryInputs with
    // distinct maps and scopes that hold the same two components.
    return new FactoryInputs(getViewModelKeys(), new ActivityComponentScope(application, activityRetained));
  }

  @Override
  public final ActivityComponentScope activityComponent() {
    // Returns a new scope each call rather than a cached one, so returned scopes differ in
    // identity.
    return new ActivityComponentScope(application, activityRetained);
  }
}
