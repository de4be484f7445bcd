package app.menu.ui;

import androidx.fragment.app.Fragment;

import collections.l_2;
import collections.m_2;

public final class CreationExtrasProvider extends m_2 implements yh.a_2 {
  final yh.a_2 extrasProducer;

  final Fragment fragment;

  public CreationExtrasProvider(yh.a_2 extrasProducer, Fragment fragment) {
    super(0);
    this.extrasProducer = extrasProducer;
    this.fragment = fragment;
  }

  /**
   * A null producer, or one that returns null, falls back to the activity's default creation
   * extras. requireActivity throws if the fragment is detached.
   */
  @Override
  public final v0.a_2 f() {
    yh.a_2 producer = extrasProducer;
    v0.a_2 extras;
    if (producer != null) {
      extras = (v0.a_2) producer.f();
      if (extras != null) {
        return extras;
      }
    }

    extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
    l_2.e(extras, "requireActivity().defaultViewModelCreationExtras");
    return extras;
  }

}
