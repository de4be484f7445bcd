/*
 * Holds one impression record, made of a text campaign id and a long millisecond timestamp stored
 * under field numbers 1 and 2. The static block builds a single default instance and registers it
 * with j1_2.rm, and every static parse method passes that instance to j1_2 along with the caller's
 * input. The message's own public instance methods only read; changes go through the nested
 * builder b_2, whose setters call Nl() and then one private setter on the a_2 held in K. xl
 * answers j1_2's requests for new instances, builders, field info and a lazily built parser.
 */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.a3_2;
import com.google.protobuf.j1_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.u_2;
import com.google.protobuf.z_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class a_2
        extends j1_2<a_2, a_2.b_2>
        implements d_2 {
  public static final int CAMPAIGN_ID_FIELD_NUMBER = 1;
  private static final a_2 DEFAULT_INSTANCE;
  public static final int IMPRESSION_TIMESTAMP_MILLIS_FIELD_NUMBER = 2;
  /**
   * Volatile so that a parser stored inside xl's synchronized block is seen by threads that read
   * this field without taking the lock.
   */
  private static volatile a3_2<a_2> PARSER;
  private String campaignId_;
  private long impressionTimestampMillis_;

  /**
   * Puts the timestamp back to 0, the same value a newly constructed instance has, since the
   * constructor never assigns this field.
   */
  private void Am() {
    this.impressionTimestampMillis_ = 0;
  }

  public static a_2 Bm() {
    return DEFAULT_INSTANCE;
  }

  public static a_2.b_2 Cm() {
    return (a_2.b_2) DEFAULT_INSTANCE.tl();
  }

  public static a_2.b_2 Dm(
          a_2 campaignImpression) {
    return (a_2.b_2) DEFAULT_INSTANCE.ul(campaignImpression);
  }

  /**
   * The parse methods from here to Pm differ only in input type (InputStream, u_2, z_2,
   * ByteBuffer, byte array) and in whether a t0_2 registry is passed. Em and Km both take an
   * InputStream but call different j1_2 methods (Yl and em).
   */
  public static a_2 Em(InputStream inputStream) throws IOException {
    return j1_2.Yl(DEFAULT_INSTANCE, inputStream);
  }

  public static a_2 Fm(
          InputStream inputStream, t0_2 registry) throws IOException {
    return j1_2.Zl(DEFAULT_INSTANCE, inputStream, registry);
  }

  public static a_2 Gm(u_2 bytes) throws InvalidProtocolBufferException {
    return j1_2.am(DEFAULT_INSTANCE, bytes);
  }

  public static a_2 Hm(
          u_2 bytes, t0_2 registry) throws InvalidProtocolBufferException {
    return j1_2.bm(DEFAULT_INSTANCE, bytes, registry);
  }

  public static a_2 Im(z_2 input) throws IOException {
    return j1_2.cm(DEFAULT_INSTANCE, input);
  }

  public static a_2 Jm(
          z_2 input, t0_2 registry) throws IOException {
    return j1_2.dm(DEFAULT_INSTANCE, input, registry);
  }

  public static a_2 Km(InputStream inputStream) throws IOException {
    return j1_2.em(DEFAULT_INSTANCE, inputStream);
  }

  public static a_2 Lm(
          InputStream inputStream, t0_2 registry) throws IOException {
    return j1_2.fm(DEFAULT_INSTANCE, inputStream, registry);
  }

  public static a_2 Mm(ByteBuffer byteBuffer)
          throws InvalidProtocolBufferException {
    return j1_2.gm(DEFAULT_INSTANCE, byteBuffer);
  }

  public static a_2 Nm(
          ByteBuffer byteBuffer, t0_2 registry) throws InvalidProtocolBufferException {
    return j1_2.hm(DEFAULT_INSTANCE, byteBuffer, registry);
  }

  public static a_2 Om(byte[] data) throws InvalidProtocolBufferException {
    return j1_2.im(DEFAULT_INSTANCE, data);
  }

  public static a_2 Pm(
          byte[] data, t0_2 registry) throws InvalidProtocolBufferException {
    return j1_2.jm(DEFAULT_INSTANCE, data, registry);
  }

  public static a3_2<a_2> Qm() {
    return DEFAULT_INSTANCE.ak();
  }

  static {
    a_2 campaignImpression = new a_2();
    DEFAULT_INSTANCE = campaignImpression;
    j1_2.rm(a_2.class, campaignImpression);
  }

  private a_2() {
    this.campaignId_ = "";
  }

  /**
   * getClass() throws NullPointerException on a null argument before the assignment, so a rejected
   * call leaves the old id in place.
   */
  private void Rm(String campaignId_) {
    campaignId_.getClass();
    this.campaignId_ = campaignId_;
  }

  // Checks that the bytes are valid UTF-8 before storing them as the id.
  private void Sm(u_2 bytes) {
    com.google.protobuf.a_2.I2(bytes);
    this.campaignId_ = bytes.L0();
  }

  private void Tm(long timestampMillis) {
    this.impressionTimestampMillis_ = timestampMillis;
  }

  /**
   * Copies the id from the default instance instead of writing a literal, so the reset value
   * always matches what the private constructor assigned.
   */
  private void zm() {
    this.campaignId_ = Bm().Y();
  }

  @Override
  public String Y() {
    return this.campaignId_;
  }

  @Override
  public u_2 S() {
    // Converts with u_2.J on every call; the message stores only the String form.
    return u_2.J(this.campaignId_);
  }

  @Override
  public long h6() {
    return this.impressionTimestampMillis_;
  }

  @Override
  protected final Object xl(j1_2.i_2 methodToInvoke, Object obj, Object otherObj) {
    // Any operation not listed below falls to the default case and throws
    // UnsupportedOperationException.
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new a_2();
      case NEW_BUILDER:
        return new a_2.b_2();
      case BUILD_MESSAGE_INFO:
        // Field names are given in field-number order: campaignId_ first, then
        // impressionTimestampMillis_.
        return j1_2.Vl(
                DEFAULT_INSTANCE, "", new Object[] {"campaignId_", "impressionTimestampMillis_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // Double-checked locking: the unlocked read covers the usual case, and the second read
        // under the class lock ensures only one parser is ever stored in PARSER.
        a3_2<a_2> parser = PARSER;
        if (parser == null) {
          synchronized (a_2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new j1_2.c_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always reports 1 and ignores the set request below, so no per-instance initialization
        // flag is kept.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * The getters read from K directly without calling Nl(); only the setters call it.
   */
  public static final class b_2
          extends j1_2.b_2<a_2, a_2.b_2>
          implements com.google.internal.firebase.inappmessaging.v1.sdkserving.d_2 {
    @Override
    public u_2 S() {
      return ((a_2) this.K).S();
    }

    public a_2.b_2 Wl() {
      Nl();
      ((a_2) this.K).zm();
      return this;
    }

    public a_2.b_2 Xl() {
      Nl();
      ((a_2) this.K).Am();
      return this;
    }

    @Override
    public String Y() {
      return ((a_2) this.K).Y();
    }

    public a_2.b_2 Yl(String str) {
      Nl();
      ((a_2) this.K).Rm(str);
      return this;
    }

    public a_2.b_2 Zl(u_2 bytes) {
      Nl();
      ((a_2) this.K).Sm(bytes);
      return this;
    }

    public a_2.b_2 am(long timestampMillis) {
      Nl();
      ((a_2) this.K).Tm(timestampMillis);
      return this;
    }

    @Override
    public long h6() {
      return ((a_2) this.K).h6();
    }

    private b_2() {
      super(a_2.DEFAULT_INSTANCE);
    }
  }
}
