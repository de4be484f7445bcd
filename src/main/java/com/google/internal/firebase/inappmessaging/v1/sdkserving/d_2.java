/*
 * Read access to an id, as String or u_2, plus a long timestamp.
 */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.protobuf.j2_2;
import com.google.protobuf.u_2;

public interface d_2 extends j2_2 {
    String Y();

    u_2 S();

    long h6();
}
