package app.home;

import cg.k_2;

import kotlin.Unit;

public final class FragmentInitAction extends k_2 implements bg.a_2 {
  public final HomeFragment fragment;

  public FragmentInitAction(HomeFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    // Counts the ad warning as confirmed, so that it is not shown again; the result is always Unit.INSTANCE.
    this.fragment.userRepository.incrementAdWarningCount();
    return Unit.INSTANCE;
  }
}
