package app.home;

import cg.k_2;

import qf.m_2;

public final class FragmentInitAction extends k_2 implements bg.a_2 {
  public final HomeFragment fragment;

  public FragmentInitAction(HomeFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    // Invoking clears the user repository's cache; the result is always m_2.a.
    this.fragment.getHomeViewModel().userRepository.clearCache();
    return m_2.a;
  }
}
