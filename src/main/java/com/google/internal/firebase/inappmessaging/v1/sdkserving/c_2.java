/*
 * Read access to a list of a_2 records: by index, count, or whole list.
 */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.protobuf.j2_2;

import java.util.List;

public interface c_2 extends j2_2 {
    a_2 c3(int i);

    int e1();

    List<a_2> d3();
}
