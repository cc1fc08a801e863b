/*
 * Singleton component that maps view model class names to providers that construct them. Each
 * field is a ProviderFactory tagged with a fixed integer; createProviderMap binds 59 class names
 * to those fields, and a provider's get switches on its integer to construct the matching view
 * model anew, with no caching in the provider itself. The key strings match those in
 * ActivityComponentImpl.getViewModelKeys, so one class name finds its marker there and its
 * provider here. getExtras contributes no extra bindings.
 */
package app.di;

import app.job.viewmodel.JobPostDetailViewModel;
import app.job.viewmodel.JobResumeDetailViewModel;
import app.job.viewmodel.JobSearchViewModel;
import app.job.viewmodel.JobViewModel;

import collect.KeyValueCollector;

import app.login.LoginViewModel;

import di.KeyedMap;

import app.home.HomeViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import training.apply.CertViewModel;
import training.apply.MyApplyViewModel;
import training.apply.ApplyOnlineViewModel;
import training.apply.SchoolDetailViewModel;
import training.apply.SchoolsViewModel;

import app.screens.MainViewModel;
import app.screens.SplashViewModel;

import com.velbetia.keeper.ui.widgets.UpgradeViewModel;

import app.exam.question.CurriculumViewModel;
import app.exam.question.QuestionEnViewModel;
import app.exam.question.QuestionViewModel;
import app.exam.question.QuestionRelateViewModel;
import app.exam.question.StateViewModel;

public final class SingletonComponentImpl extends SingletonComponentBase {
  /**
   * Providers are created eagerly as field initializers but hold only an index; no view model
   * exists until get is called. Index n selects case n in ProviderFactory.get, so each field's
   * index must equal the case that builds the class it is registered under.
   */
  public ProviderFactory addressEditViewModelProvider = new ProviderFactory<>(0);

  public ProviderFactory addressViewModelProvider = new ProviderFactory<>(1);

  public ProviderFactory applyDetailViewModelProvider = new ProviderFactory<>(2);

  public ProviderFactory applyOnlineViewModel2Provider = new ProviderFactory<>(3);

  public ProviderFactory applyPayViewModelProvider = new ProviderFactory<>(4);

  public ProviderFactory certDetailViewModelProvider = new ProviderFactory<>(5);

  public ProviderFactory certPayViewModelProvider = new ProviderFactory<>(6);

  public ProviderFactory certViewModelProvider = new ProviderFactory<>(7);

  /**
   * Index 8 builds app.exam.question.ChapterListModel, the key it is bound to.
   */
  public ProviderFactory chapterListViewModelProvider = new ProviderFactory<>(8);

  public ProviderFactory baseViewModelProvider = new ProviderFactory<>(9);

  public ProviderFactory examSummaryModelProvider = new ProviderFactory<>(10);

  public ProviderFactory examQuestionViewModelProvider = new ProviderFactory<>(11);

  public ProviderFactory feedbackViewModelProvider = new ProviderFactory<>(12);

  public ProviderFactory firstViewModelProvider = new ProviderFactory<>(13);

  public ProviderFactory goodsOrderViewModelProvider = new ProviderFactory<>(14);

  public ProviderFactory homeViewModelProvider = new ProviderFactory<>(15);

  public ProviderFactory hospitalViewModelProvider = new ProviderFactory<>(16);

  public ProviderFactory hospitalViewModel2Provider = new ProviderFactory<>(17);

  public ProviderFactory integralRecordViewModelProvider = new ProviderFactory<>(18);

  public ProviderFactory integralSignViewModelProvider = new ProviderFactory<>(19);

  public ProviderFactory inviteCodeViewModelProvider = new ProviderFactory<>(20);

  public ProviderFactory recordsViewModelProvider = new ProviderFactory<>(21);

  public ProviderFactory inviteViewModelProvider = new ProviderFactory<>(22);

  public ProviderFactory jobCompanyDetailViewModelProvider = new ProviderFactory<>(23);

  public ProviderFactory jobFilterViewModelProvider = new ProviderFactory<>(24);

  public ProviderFactory jobListViewModelProvider = new ProviderFactory<>(25);

  /**
   * Index 26 builds app.job.viewmodel.JobPostDetailViewModel, and createProviderMap registers it
   * under that class name.
   */
  public ProviderFactory jobDetailViewModelProvider = new ProviderFactory<>(26);

  public ProviderFactory jobResumeDetailViewModelProvider = new ProviderFactory<>(27);

  public ProviderFactory jobSearchViewModelProvider = new ProviderFactory<>(28);

  public ProviderFactory jobViewModelProvider = new ProviderFactory<>(29);

  public ProviderFactory joinUsViewModelProvider = new ProviderFactory<>(30);

  public ProviderFactory loginViewModelProvider = new ProviderFactory<>(31);

  public ProviderFactory mainViewModelProvider = new ProviderFactory<>(32);

  public ProviderFactory messageViewModelProvider = new ProviderFactory<>(33);

  public ProviderFactory mineViewModelProvider = new ProviderFactory<>(34);

  public ProviderFactory myApplyViewModelProvider = new ProviderFactory<>(35);

  /**
   * Index 36 builds training.apply.ApplyOnlineViewModel and follows MyApplyViewModel at 35 in the
   * key order.
   */
  public ProviderFactory applyOnlineViewModelProvider = new ProviderFactory<>(36);

  public ProviderFactory orderListViewModelProvider = new ProviderFactory<>(37);

  public ProviderFactory orderViewModelProvider = new ProviderFactory<>(38);

  public ProviderFactory physicalDetailViewModelProvider = new ProviderFactory<>(39);

  public ProviderFactory physicalViewModelProvider = new ProviderFactory<>(40);

  public ProviderFactory pointOrderDetailViewModelProvider = new ProviderFactory<>(41);

  public ProviderFactory pwdViewModelProvider = new ProviderFactory<>(42);

  public ProviderFactory curriculumViewModelProvider = new ProviderFactory<>(43);

  public ProviderFactory questionViewModelProvider = new ProviderFactory<>(44);

  public ProviderFactory questionRelateViewModelProvider = new ProviderFactory<>(45);

  public ProviderFactory stateViewModelProvider = new ProviderFactory<>(46);

  public ProviderFactory questionEnViewModelProvider = new ProviderFactory<>(47);

  public ProviderFactory resumeViewModelProvider = new ProviderFactory<>(48);

  public ProviderFactory rqsListViewModelProvider = new ProviderFactory<>(49);

  public ProviderFactory schoolDetailViewModelProvider = new ProviderFactory<>(50);

  public ProviderFactory schoolsViewModelProvider = new ProviderFactory<>(51);

  public ProviderFactory secondViewModelProvider = new ProviderFactory<>(52);

  public ProviderFactory settingViewModelProvider = new ProviderFactory<>(53);

  public ProviderFactory splashViewModelProvider = new ProviderFactory<>(54);

  public ProviderFactory upgradeViewModelProvider = new ProviderFactory<>(55);

  public ProviderFactory userViewModelProvider = new ProviderFactory<>(56);

  public ProviderFactory vipViewModelProvider = new ProviderFactory<>(57);

  public ProviderFactory weekViewModelProvider = new ProviderFactory<>(58);

  /**
   * 59 is the highest index; ProviderFactory.get has no case above it.
   */
  public ProviderFactory missedOrCollectedViewModelProvider = new ProviderFactory<>(59);

  /**
   * Neither argument is stored; every provider is built by the field initializers, which run
   * before this empty body.
   */
  public SingletonComponentImpl(ApplicationComponentImpl application,
      ActivityRetainedComponentImpl activityRetained) {
  }

  // Maps each view model class name to the provider that creates it.
  @Override
  public final KeyedMap createProviderMap() {
    // Each call builds a new map from the same provider fields, so maps differ in identity while
    // every key points to the same ProviderFactory objects across calls.
    KeyValueCollector collector = new KeyValueCollector(60, 6);
    int initialIndex = Constants.INITIAL_INDEX;
    // Example: app.mine.vm.AddressEditViewModel maps to addressEditViewModelProvider, index 0,
    // whose get returns a new AddressEditViewModel each time.
    collector.add("app.mine.vm.AddressEditViewModel", addressEditViewModelProvider);
    collector.add("app.mine.vm.AddressViewModel", addressViewModelProvider);
    collector.add("training.apply.ApplyDetailViewModel", applyDetailViewModelProvider);
    // collector.add("training.apply.ApplyOnlineViewModel2", applyOnlineViewModel2Provider); // ApplyOnlineViewModel2 exists nowhere
    collector.add("training.apply.ApplyPayViewModel", applyPayViewModelProvider);
    collector.add("training.apply.CertDetailViewModel", certDetailViewModelProvider);
    collector.add("training.apply.CertPayViewModel", certPayViewModelProvider);
    collector.add("training.apply.CertViewModel", certViewModelProvider);
    // ChapterListModel and ExamSummaryModel lack the ViewModel suffix; keys are exact class names,
    // so they are spelled as the classes are.
    collector.add("app.exam.question.ChapterListModel", chapterListViewModelProvider);
    collector.add("app.base.BaseViewModel", baseViewModelProvider);
    collector.add("app.exam.question.ExamSummaryModel", examSummaryModelProvider);
    collector.add("app.exam.question.ExamQuestionViewModel", examQuestionViewModelProvider);
    collector.add("app.setting.logout.FeedbackViewModel", feedbackViewModelProvider);
    collector.add("app.exam.viewmodel.FirstViewModel", firstViewModelProvider);
    collector.add("app.integral.GoodsOrderViewModel", goodsOrderViewModelProvider);
    // Example: app.home.HomeViewModel maps to index 15, and case 15 returns a new HomeViewModel
    // resolved through the app.home import.
    collector.add("app.home.HomeViewModel", homeViewModelProvider);
    collector.add("app.hospital.physical.HospitalViewModel", hospitalViewModelProvider);
    collector.add("app.hospital.physical.HospitalViewModel2", hospitalViewModel2Provider);
    collector.add("app.integral.IntegralRecordViewModel", integralRecordViewModelProvider);
    collector.add("app.integral.IntegralSignViewModel", integralSignViewModelProvider);
    collector.add("app.setting.logout.InviteCodeViewModel", inviteCodeViewModelProvider);
    collector.add("app.invite.RecordsViewModel", recordsViewModelProvider);
    collector.add("app.invite.InviteViewModel", inviteViewModelProvider);
    collector.add("app.job.viewmodel.JobCompanyDetailViewModel", jobCompanyDetailViewModelProvider);
    collector.add("app.job.viewmodel.JobFilterViewModel", jobFilterViewModelProvider);
    collector.add("app.job.viewmodel.JobListViewModel", jobListViewModelProvider);
    // The key follows the class name, not the field name: jobDetailViewModelProvider sits under
    // app.job.viewmodel.JobPostDetailViewModel.
    collector.add("app.job.viewmodel.JobPostDetailViewModel", jobDetailViewModelProvider);
    collector.add("app.job.viewmodel.JobResumeDetailViewModel", jobResumeDetailViewModelProvider);
    collector.add("app.job.viewmodel.JobSearchViewModel", jobSearchViewModelProvider);
    collector.add("app.job.viewmodel.JobViewModel", jobViewModelProvider);
    collector.add("app.mine.vm.JoinUsViewModel", joinUsViewModelProvider);
    collector.add("app.login.LoginViewModel", loginViewModelProvider);
    collector.add("app.screens.MainViewModel", mainViewModelProvider);
    collector.add("app.mine.vm.MessageViewModel", messageViewModelProvider);
    collector.add("app.mine.vm.MineViewModel", mineViewModelProvider);
    collector.add("training.apply.MyApplyViewModel", myApplyViewModelProvider);
    collector.add("training.apply.ApplyOnlineViewModel", applyOnlineViewModelProvider);
    collector.add("app.integral.OrderListViewModel", orderListViewModelProvider);
    collector.add("app.mine.vm.OrderViewModel", orderViewModelProvider);
    collector.add("app.hospital.physical.PhysicalDetailViewModel", physicalDetailViewModelProvider);
    collector.add("app.hospital.physical.PhysicalViewModel", physicalViewModelProvider);
    collector.add("app.integral.PointOrderDetailViewModel", pointOrderDetailViewModelProvider);
    collector.add("app.setting.logout.PwdViewModel", pwdViewModelProvider);
    collector.add("app.exam.question.CurriculumViewModel", curriculumViewModelProvider);
    collector.add("app.exam.question.QuestionViewModel", questionViewModelProvider);
    collector.add("app.exam.question.QuestionRelateViewModel", questionRelateViewModelProvider);
    collector.add("app.exam.question.StateViewModel", stateViewModelProvider);
    collector.add("app.exam.question.QuestionEnViewModel", questionEnViewModelProvider);
    collector.add("app.resume.vm.ResumeViewModel", resumeViewModelProvider);
    collector.add("app.exam.viewmodel.RqsListViewModel", rqsListViewModelProvider);
    collector.add("training.apply.SchoolDetailViewModel", schoolDetailViewModelProvider);
    collector.add("training.apply.SchoolsViewModel", schoolsViewModelProvider);
    collector.add("app.exam.viewmodel.SecondViewModel", secondViewModelProvider);
    collector.add("app.setting.logout.SettingViewModel", settingViewModelProvider);
    collector.add("app.screens.SplashViewModel", splashViewModelProvider);
    collector.add("com.velbetia.keeper.ui.widgets.UpgradeViewModel", upgradeViewModelProvider);
    collector.add("app.setting.logout.UserViewModel", userViewModelProvider);
    collector.add("app.mine.vm.VipViewModel", vipViewModelProvider);
    collector.add("app.exam.viewmodel.WeekViewModel", weekViewModelProvider);
    // Last entry, index 59, bringing the collector to 59 pairs.
    collector.add("app.exam.viewmodel.MissedOrCollectedViewModel", missedOrCollectedViewModelProvider);
    Map entries = (Map) collector.entries;
    // With 59 entries the unmodifiable branch is taken, so lookups work but puts throw
    // UnsupportedOperationException.
    Map map = entries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(entries);
    return new KeyedMap<>(map);
  }

  @Override
  public final Map<Class<?>, Object> getExtras() {
    // No extra class-to-object bindings are supplied, and the returned empty map cannot be
    // modified.
    return Collections.emptyMap();
  }

  /**
   * Provider that constructs one view model class chosen by a fixed index, building a new instance
   * on every get.
   */
  public static final class ProviderFactory<T> implements Provider<T> {
    /**
     * Set at construction and never changed; it alone decides which class get builds.
     */
    public final int index;

    public ProviderFactory(int index) {
      this.index = index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Each case calls a no-argument constructor, so these view models receive no dependencies
      // from this component.
      switch (index) {
        case 0:
        // Fully qualified names are used where a class is not imported; short names in other cases
        // resolve through the imports.
        return (T) new app.mine.vm.AddressEditViewModel();

        case 1:
        return (T) new app.mine.vm.AddressViewModel();

        case 2:
        return (T) new training.apply.ApplyDetailViewModel();

        // case 3: // ApplyOnlineViewModel2 exists nowhere
        // return (T) new training.apply.ApplyOnlineViewModel2();

        case 4:
        return (T) new training.apply.ApplyPayViewModel();

        case 5:
        return (T) new training.apply.CertDetailViewModel();

        case 6:
        return (T) new training.apply.CertPayViewModel();

        case 7:
        // CertViewModel here is training.apply.CertViewModel, taken from the imports.
        return (T) new CertViewModel();

        case 8:
        return (T) new app.exam.question.ChapterListModel();

        case 9:
        return (T) new app.base.BaseViewModel();

        case 10:
        return (T) new app.exam.question.ExamSummaryModel();

        case 11:
        return (T) new app.exam.question.ExamQuestionViewModel();

        case 12:
        return (T) new app.setting.logout.FeedbackViewModel();

        case 13:
        return (T) new app.exam.viewmodel.FirstViewModel();

        case 14:
        return (T) new app.integral.GoodsOrderViewModel();

        case 15:
        return (T) new HomeViewModel();

        case 16:
        return (T) new app.hospital.physical.HospitalViewModel();

        case 17:
        return (T) new app.hospital.physical.HospitalViewModel2();

        case 18:
        return (T) new app.integral.IntegralRecordViewModel();

        case 19:
        return (T) new app.integral.IntegralSignViewModel();

        case 20:
        return (T) new app.setting.logout.InviteCodeViewModel();

        case 21:
        return (T) new app.invite.RecordsViewModel();

        case 22:
        return (T) new app.invite.InviteViewModel();

        case 23:
        return (T) new app.job.viewmodel.JobCompanyDetailViewModel();

        case 24:
        return (T) new app.job.viewmodel.JobFilterViewModel();

        case 25:
        return (T) new app.job.viewmodel.JobListViewModel();

        case 26:
        // Cases 26 to 29 build the imported app.job.viewmodel classes by short name.
        return (T) new JobPostDetailViewModel();

        case 27:
        return (T) new JobResumeDetailViewModel();

        case 28:
        return (T) new JobSearchViewModel();

        case 29:
        return (T) new JobViewModel();

        case 30:
        return (T) new app.mine.vm.JoinUsViewModel();

        case 31:
        return (T) new LoginViewModel();

        case 32:
        return (T) new MainViewModel();

        case 33:
        return (T) new app.mine.vm.MessageViewModel();

        case 34:
        return (T) new app.mine.vm.MineViewModel();

        case 35:
        return (T) new MyApplyViewModel();

        case 36:
        return (T) new ApplyOnlineViewModel();

        case 37:
        return (T) new app.integral.OrderListViewModel();

        case 38:
        return (T) new app.mine.vm.OrderViewModel();

        case 39:
        return (T) new app.hospital.physical.PhysicalDetailViewModel();

        case 40:
        return (T) new app.hospital.physical.PhysicalViewModel();

        case 41:
        return (T) new app.integral.PointOrderDetailViewModel();

        case 42:
        return (T) new app.setting.logout.PwdViewModel();

        case 43:
        // Cases 43 to 47 build the imported app.exam.question classes by short name.
        return (T) new CurriculumViewModel();

        case 44:
        return (T) new QuestionViewModel();

        case 45:
        return (T) new QuestionRelateViewModel();

        case 46:
        return (T) new StateViewModel();

        case 47:
        return (T) new QuestionEnViewModel();

        case 48:
        return (T) new app.resume.vm.ResumeViewModel();

        case 49:
        return (T) new app.exam.viewmodel.RqsListViewModel();

        case 50:
        return (T) new SchoolDetailViewModel();

        case 51:
        return (T) new SchoolsViewModel();

        case 52:
        return (T) new app.exam.viewmodel.SecondViewModel();

        case 53:
        return (T) new app.setting.logout.SettingViewModel();

        case 54:
        return (T) new SplashViewModel();

        case 55:
        return (T) new UpgradeViewModel();

        case 56:
        return (T) new app.setting.logout.UserViewModel();

        case 57:
        return (T) new app.mine.vm.VipViewModel();

        case 58:
        return (T) new app.exam.viewmodel.WeekViewModel();

        case 59:
        return (T) new app.exam.viewmodel.MissedOrCollectedViewModel();

        // An index with no case, such as 60 or -1, throws AssertionError carrying that index
        // instead of returning null.
        default: throw new AssertionError(index);
      }
    }
  }

  /**
   * Holds INITIAL_INDEX fixed at 0; createProviderMap reads this nested copy, not
   * ActivityComponentImpl's.
   */
  public static final class Constants {
    public static final int INITIAL_INDEX = 0;
  }
}
