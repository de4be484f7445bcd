package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

@p1.a_2
public class c_2 {

  /**
   * Transforms a {@link Status} into its corresponding {@link ApiException}.
   *
   * @param status  The status whose {@link Status#N3()} decides which exception is produced.
   * @return {@link ResolvableApiException} if {@link Status#N3()} is true, and
   * {@link ApiException} otherwise.
   */
  @NonNull
  @p1.a_2
  public static ApiException a(@RecentlyNonNull Status status) {
    return status.N3()
        ? new ResolvableApiException(status)
        : new ApiException(status);
  }

}
