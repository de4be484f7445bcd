/*
 * Read access to three fields, each as String and u_2, implemented by e_2 and its builder.
 */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.protobuf.j2_2;
import com.google.protobuf.u_2;

public interface f_2 extends j2_2 {
    String t0();

    u_2 j0();

    String Ri();

    u_2 E3();

    String w2();

    u_2 A2();
}
