package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class a_2 extends m_2.a_2 {

  /**
   * Gets the {@link Account} from the given {@link m_2}, or null if it is null or the remote
   * call fails.
   *
   */
  @Nullable
  @p1.a_2
  public static Account E(@NonNull m_2 getAccountCallback) {
    if (getAccountCallback != null) {
      long identityToken = Binder.clearCallingIdentity();
      try {
        return getAccountCallback.b();
      } catch (RemoteException re) {
        Log.w("AccountAccessor", "Remote account accessor probably died");
      } finally {
        Binder.restoreCallingIdentity(identityToken);
      }
    }
    return null;
  }

  @Override
  @NonNull
  public final Account b() {
    throw null;
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    throw null;
  }
}
