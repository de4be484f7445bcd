package com.google.firebase.perf.v1;

import com.google.protobuf.p1_2;

/**
 * Protobuf enum with the wire values 0 and 1.
 */
public enum w_2
    implements p1_2.c_2 {
  /**
   * <code>SESSION_VERBOSITY_NONE = 0;</code>
   */
  SESSION_VERBOSITY_NONE(0),
  /**
   * <code>GAUGES_AND_SYSTEM_EVENTS = 1;</code>
   */
  GAUGES_AND_SYSTEM_EVENTS(1),
  ;

  /**
   * <code>SESSION_VERBOSITY_NONE = 0;</code>
   */
  public static final int M = 0;
  /**
   * <code>GAUGES_AND_SYSTEM_EVENTS = 1;</code>
   */
  public static final int N = 1;


  @Override
  public final int k() {
    return J;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #c(int)} instead.
   */
  @Deprecated
  public static w_2 g(int value) {
    return c(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static w_2 c(int value) {
    switch (value) {
      case 0: return SESSION_VERBOSITY_NONE;
      case 1: return GAUGES_AND_SYSTEM_EVENTS;
      default: return null;
    }
  }

  public static p1_2.d_2<w_2>
      e() {
    return O;
  }
  private static final p1_2.d_2<
      w_2> O =
        new p1_2.d_2<w_2>() {
          @Override
          public w_2 a(int number) {
            return w_2.c(number);
          }
        };

  public static p1_2.e_2 
      f() {
    return b_2.a;
  }

  private static final class b_2 implements
       p1_2.e_2 {
    static final p1_2.e_2 a = new b_2();

    @Override
    public boolean a(int number) {
      return w_2.c(number) != null;
    }
  };

  private final int J;

  private w_2(int value) {
    this.J = value;
  }
}
