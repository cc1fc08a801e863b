package app.di;

import app.job.viewmodel.b0_2;
import app.job.viewmodel.d0_2;
import app.job.viewmodel.e0_2;
import app.job.viewmodel.g0_2;

import collect.KeyValueCollector;

import app.login.h0_2;

import di.InstanceSource;
import di.KeyedMap;

import app.home.n1_2;

import java.util.Collections;
import java.util.Map;

import training.apply.c0_2;
import training.apply.f0_2;
import training.apply.i0_2;
import training.apply.m0_2;
import training.apply.p0_2;

import app.screens.c4_2;
import app.screens.f4_2;

import com.velbetia.keeper.ui.widgets.UpgradeViewModel;

import app.exam.question.a0_2;
import app.exam.question.l1_2;
import app.exam.question.o0_2;
import app.exam.question.s0_2;
import app.exam.question.z0_2;

/**
 * Owns one provider per view model; each provider's index picks a case in ProviderFactory.get.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {
  /**
   * Indices 0 to 59 must stay unique and match the switch cases; an index without a case makes
   * get() throw AssertionError.
   */
  public ProviderFactory addressEditViewModelProvider = new ProviderFactory<>(0);

  public ProviderFactory addressViewModelProvider = new ProviderFactory<>(1);

  public ProviderFactory applyDetailViewModelProvider = new ProviderFactory<>(2);

  public ProviderFactory applyOnlineViewModel2Provider = new ProviderFactory<>(3);

  public ProviderFactory applyPayViewModelProvider = new ProviderFactory<>(4);

  public ProviderFactory certDetailViewModelProvider = new ProviderFactory<>(5);

  public ProviderFactory certPayViewModelProvider = new ProviderFactory<>(6);

  public ProviderFactory certViewModelProvider = new ProviderFactory<>(7);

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
   * The highest index, 59, matches the last switch case; a new provider needs both a new index and
   * a new case.
   */
  public ProviderFactory missedOrCollectedViewModelProvider = new ProviderFactory<>(59);

  public SingletonComponentImpl(ApplicationComponentImpl application,
      ActivityRetainedComponentImpl activityRetained) {
  }

  // Maps each view model class name to the provider that creates it.
  @Override
  public final KeyedMap createProviderMap() {
    // Sized for 60 entries, the same key set that ActivityComponentImpl lists.
    KeyValueCollector collector = new KeyValueCollector(60, 6);
    int initialIndex = Constants.INITIAL_INDEX;
    // Keys must match ActivityComponentImpl exactly, in both spelling and coverage; a key missing
    // from either map cannot be created through the keyed factory.
    collector.add("jb.d", addressEditViewModelProvider);
    collector.add("jb.i", addressViewModelProvider);
    collector.add("nb.e", applyDetailViewModelProvider);
    collector.add("nb.i", applyOnlineViewModel2Provider);
    collector.add("nb.q", applyPayViewModelProvider);
    collector.add("nb.t", certDetailViewModelProvider);
    collector.add("nb.z", certPayViewModelProvider);
    collector.add("nb.c0", certViewModelProvider);
    collector.add("ta.d", chapterListViewModelProvider);
    collector.add("pa.n", baseViewModelProvider);
    collector.add("ta.f", examSummaryModelProvider);
    collector.add("ta.r", examQuestionViewModelProvider);
    collector.add("lb.c", feedbackViewModelProvider);
    collector.add("ua.d", firstViewModelProvider);
    collector.add("ya.c", goodsOrderViewModelProvider);
    collector.add("eb.n1", homeViewModelProvider);
    collector.add("wa.b", hospitalViewModelProvider);
    collector.add("wa.d", hospitalViewModel2Provider);
    collector.add("ya.d", integralRecordViewModelProvider);
    collector.add("ya.j", integralSignViewModelProvider);
    collector.add("lb.f", inviteCodeViewModelProvider);
    collector.add("ab.d", recordsViewModelProvider);
    collector.add("ab.g", inviteViewModelProvider);
    collector.add("cb.i", jobCompanyDetailViewModelProvider);
    collector.add("cb.k", jobFilterViewModelProvider);
    collector.add("cb.n", jobListViewModelProvider);
    collector.add("cb.b0", jobDetailViewModelProvider);
    collector.add("cb.d0", jobResumeDetailViewModelProvider);
    collector.add("cb.e0", jobSearchViewModelProvider);
    collector.add("cb.g0", jobViewModelProvider);
    collector.add("jb.l", joinUsViewModelProvider);
    collector.add("db.h0", loginViewModelProvider);
    collector.add("pa.c4", mainViewModelProvider);
    collector.add("jb.n", messageViewModelProvider);
    collector.add("jb.s", mineViewModelProvider);
    collector.add("nb.f0", myApplyViewModelProvider);
    collector.add("nb.i0", applyOnlineViewModelProvider);
    collector.add("ya.p", orderListViewModelProvider);
    collector.add("jb.v", orderViewModelProvider);
    collector.add("wa.h", physicalDetailViewModelProvider);
    collector.add("wa.j", physicalViewModelProvider);
    collector.add("ya.u", pointOrderDetailViewModelProvider);
    collector.add("lb.k", pwdViewModelProvider);
    collector.add("ta.a0", curriculumViewModelProvider);
    collector.add("ta.o0", questionViewModelProvider);
    collector.add("ta.s0", questionRelateViewModelProvider);
    collector.add("ta.z0", stateViewModelProvider);
    collector.add("ta.l1", questionEnViewModelProvider);
    collector.add("ib.s", resumeViewModelProvider);
    collector.add("ua.f", rqsListViewModelProvider);
    collector.add("nb.m0", schoolDetailViewModelProvider);
    collector.add("nb.p0", schoolsViewModelProvider);
    collector.add("ua.i", secondViewModelProvider);
    collector.add("lb.p", settingViewModelProvider);
    collector.add("pa.f4", splashViewModelProvider);
    collector.add("qb.x1", upgradeViewModelProvider);
    collector.add("lb.u", userViewModelProvider);
    collector.add("jb.e0", vipViewModelProvider);
    collector.add("ua.l", weekViewModelProvider);
    collector.add("ua.r", missedOrCollectedViewModelProvider);
    // Read-only result; an empty collector gives the shared empty map.
    Map entries = (Map) collector.entries;
    Map map = entries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(entries);
    return new KeyedMap<>(map);
  }

  @Override
  public final Map<Class<?>, Object> getExtras() {
    // No extra bindings are supplied; callers always receive an empty map.
    return Collections.emptyMap();
  }

  /**
   * A single class creates every view model, choosing the type by index rather than by subclass.
   */
  public static final class ProviderFactory<T> implements InstanceSource<T> {
    public final int index;

    public ProviderFactory(int index) {
      this.index = index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Every call creates a new instance; the providers here cache nothing.
      switch (index) {
        case 0:
        return (T) new jb.d_2();

        case 1:
        return (T) new jb.i_2();

        case 2:
        return (T) new nb.e_2();

        case 3:
        return (T) new nb.i_2();

        case 4:
        return (T) new nb.q_2();

        case 5:
        return (T) new nb.t_2();

        case 6:
        return (T) new nb.z_2();

        case 7:
        return (T) new c0_2();

        case 8:
        return (T) new ta.d_2();

        case 9:
        return (T) new pa.n_2();

        case 10:
        return (T) new ta.f_2();

        case 11:
        return (T) new ta.r_2();

        case 12:
        return (T) new lb.c_2();

        case 13:
        return (T) new ua.d_2();

        case 14:
        return (T) new ya.c_2();

        case 15:
        return (T) new n1_2();

        case 16:
        return (T) new wa.b_2();

        case 17:
        return (T) new wa.d_2();

        case 18:
        return (T) new ya.d_2();

        case 19:
        return (T) new ya.j_2();

        case 20:
        return (T) new lb.f_2();

        case 21:
        return (T) new ab.d_2();

        case 22:
        return (T) new ab.g();

        case 23:
        return (T) new cb.i_2();

        case 24:
        return (T) new cb.k_2();

        case 25:
        return (T) new cb.n_2();

        case 26:
        return (T) new b0_2();

        case 27:
        return (T) new d0_2();

        case 28:
        return (T) new e0_2();

        case 29:
        return (T) new g0_2();

        case 30:
        return (T) new jb.l_2();

        case 31:
        return (T) new h0_2();

        case 32:
        return (T) new c4_2();

        case 33:
        return (T) new jb.n_2();

        case 34:
        return (T) new jb.s_2();

        case 35:
        return (T) new f0_2();

        case 36:
        return (T) new i0_2();

        case 37:
        return (T) new ya.p();

        case 38:
        return (T) new jb.v_2();

        case 39:
        return (T) new wa.h_2();

        case 40:
        return (T) new wa.j_2();

        case 41:
        return (T) new ya.u_2();

        case 42:
        return (T) new lb.k_2();

        case 43:
        return (T) new a0_2();

        case 44:
        return (T) new o0_2();

        case 45:
        return (T) new s0_2();

        case 46:
        return (T) new z0_2();

        case 47:
        return (T) new l1_2();

        case 48:
        return (T) new ib.s_2();

        case 49:
        return (T) new ua.f_2();

        case 50:
        return (T) new m0_2();

        case 51:
        return (T) new p0_2();

        case 52:
        return (T) new ua.i_2();

        case 53:
        return (T) new lb.p();

        case 54:
        return (T) new f4_2();

        case 55:
        return (T) new UpgradeViewModel();

        case 56:
        return (T) new lb.u_2();

        case 57:
        return (T) new jb.e0_2();

        case 58:
        return (T) new ua.l_2();

        case 59:
        return (T) new ua.r_2();

        // Reached only when a provider was built with an index outside 0 to 59.
        default: throw new AssertionError(index);
      }
    }
  }

  public static final class Constants {
    public static final int INITIAL_INDEX = 0;
  }
}
