package com.google.firebase.perf.v1;

import com.google.protobuf.j2_2;

import java.util.List;
import java.util.Map;

/**
 * Read accessors of a protobuf message: a name, string-keyed maps of int64 and
 * string values, and two repeated message fields.
 */
public interface y_2 extends
    j2_2 {

  Map<String, Long>
  F8();

  int Gd();

  int I0();

  boolean J0(
      String key);

  long Jj();

  Map<String, String>
  K0();

  List<u_2>
      Q2();

  boolean U2();

  long Uf(
      String key);

  String V0(
      String key,
      String defaultValue);

  boolean Za();

  com.google.protobuf.u_2
      a();

  int b3();

  boolean d();

  String getName();

  boolean ik();

  boolean jj(
      String key);

  @Deprecated
  Map<String, Long>
  l4();

  boolean oj();

  long q3();

  int qb();

  @Deprecated
  Map<String, String>
  u0();

  u_2 u2(int index);

  x_2 v9(int index);

  long wa(
      String key,
      long defaultValue);

  String y0(
      String key);

  List<x_2>
      zk();
}
