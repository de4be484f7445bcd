/*
 * Holds a list of a_2 impression records under field number 1 and offers indexed reads, a count
 * and list views over it. As in a_2, the static block registers a default instance with j1_2.rm,
 * and each parse method passes that instance to j1_2 with the caller's input. The builder b_3
 * routes every change to one private method on the b_2 held in K. Each of these methods except the
 * reset in Dm runs Em first, so the list can be changed in place. The single-record adders and Ym
 * reject a null record before Em runs.
 */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.a3_2;
import com.google.protobuf.j1_2;
import com.google.protobuf.p1_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.u_2;
import com.google.protobuf.z_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class b_2
        extends j1_2<b_2, b_2.b_3>
        implements c_2 {
  public static final int ALREADY_SEEN_CAMPAIGNS_FIELD_NUMBER = 1;
  private static final com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 DEFAULT_INSTANCE;
  private static volatile a3_2<com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2> PARSER;
  /**
   * Set to j1_2.Dl()'s result by the constructor and again by Dm. Em swaps in j1_2.Tl's copy when
   * a change is made while D3() returns false.
   */
  private p1_2.k_2<com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2> alreadySeenCampaigns_;

  /**
   * The overloads that take an a_2.b_2 store the result of that builder's B(), so the list holds
   * a_2 records, never the builder objects.
   */
  public static final class b_3
          extends j1_2.b_2<com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2, b_3>
          implements com.google.internal.firebase.inappmessaging.v1.sdkserving.c_2 {
    public b_3 Wl(
            Iterable<? extends com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2> iterable) {
      Nl();
      ((com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2) this.K).Am(iterable);
      return this;
    }

    /**
     * Inserts at index and shifts later records right. The index may equal the size: with 2
     * records, index 2 appends and index 3 throws IndexOutOfBoundsException.
     */
    public b_3 Xl(
            int index,
            com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2.b_2 campaignImpressionBuilder) {
      Nl();
      ((com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2) this.K)
              .Bm(index, campaignImpressionBuilder.B());
      return this;
    }

    public b_3 Yl(
            int index, com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2 campaignImpression) {
      Nl();
      ((com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2) this.K)
              .Bm(index, campaignImpression);
      return this;
    }

    public b_3 Zl(
            com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2.b_2 campaignImpressionBuilder) {
      Nl();
      ((com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2) this.K)
              .Cm(campaignImpressionBuilder.B());
      return this;
    }

    public b_3 am(
            com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2 campaignImpression) {
      Nl();
      ((com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2) this.K).Cm(campaignImpression);
      return this;
    }

    public b_3 bm() {
      Nl();
      ((com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2) this.K).Dm();
      return this;
    }

    @Override
    public com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2 c3(int i) {
      return ((com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2) this.K).c3(i);
    }

    /**
     * The index must be below the size; the records after it shift left by one.
     */
    public b_3 cm(int index) {
      Nl();
      ((com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2) this.K).Xm(index);
      return this;
    }

    @Override
    public List<com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2> d3() {
      // Wrapped with Collections.unmodifiableList, so any write through the returned view throws
      // UnsupportedOperationException. The message's own d3() returns the field itself instead.
      return Collections.unmodifiableList(
              ((com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2) this.K).d3());
    }

    /**
     * Overwrites an existing position, so with 2 records only 0 and 1 are valid; any other i
     * throws IndexOutOfBoundsException.
     */
    public b_3 dm(
            int i,
            com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2.b_2 campaignImpressionBuilder) {
      Nl();
      ((com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2) this.K)
              .Ym(i, campaignImpressionBuilder.B());
      return this;
    }

    @Override
    public int e1() {
      return ((com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2) this.K).e1();
    }

    public b_3 em(
            int index, com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2 campaignImpression) {
      Nl();
      ((com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2) this.K)
              .Ym(index, campaignImpression);
      return this;
    }

    private b_3() {
      super(com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2.DEFAULT_INSTANCE);
    }
  }

  private void Am(
          Iterable<? extends com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2> iterable) {
    Em();
    // Reads the field again after Em, because Em may have replaced it; a reference taken before Em
    // would point at the old list.
    com.google.protobuf.a_2.e0(iterable, this.alreadySeenCampaigns_);
  }

  private void Bm(
          int i, com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2 campaignImpression) {
    // The null check comes before Em, so a rejected call neither copies nor changes the list.
    campaignImpression.getClass();
    Em();
    this.alreadySeenCampaigns_.add(i, campaignImpression);
  }

  private void Cm(com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2 campaignImpression) {
    campaignImpression.getClass();
    Em();
    this.alreadySeenCampaigns_.add(campaignImpression);
  }

  /**
   * Resets by assigning j1_2.Dl()'s result instead of clearing in place, so Em is not needed here;
   * the next change runs Em on the new value.
   */
  private void Dm() {
    this.alreadySeenCampaigns_ = j1_2.Dl();
  }

  // Replaces the list with a modifiable copy before it is changed.
  private void Em() {
    p1_2.k_2<com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2> campaigns =
            this.alreadySeenCampaigns_;
    // When D3() returns true, the field is left as it is and no copy is made.
    if (!campaigns.D3()) {
      this.alreadySeenCampaigns_ = j1_2.Tl(campaigns);
    }
  }

  public static com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 Hm() {
    return DEFAULT_INSTANCE;
  }

  public static b_3 Im() {
    return (b_3) DEFAULT_INSTANCE.tl();
  }

  public static b_3 Jm(
          com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 alreadySeenCampaigns) {
    return (b_3) DEFAULT_INSTANCE.ul(alreadySeenCampaigns);
  }

  public static com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 Km(
          InputStream inputStream) throws IOException {
    return j1_2.Yl(DEFAULT_INSTANCE, inputStream);
  }

  public static com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 Lm(
          InputStream inputStream, t0_2 registry) throws IOException {
    return j1_2.Zl(DEFAULT_INSTANCE, inputStream, registry);
  }

  public static com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 Mm(u_2 bytes)
          throws InvalidProtocolBufferException {
    return j1_2.am(DEFAULT_INSTANCE, bytes);
  }

  public static com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 Nm(
          u_2 bytes, t0_2 registry) throws InvalidProtocolBufferException {
    return j1_2.bm(DEFAULT_INSTANCE, bytes, registry);
  }

  public static com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 Om(z_2 input)
          throws IOException {
    return j1_2.cm(DEFAULT_INSTANCE, input);
  }

  public static com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 Pm(
          z_2 input, t0_2 registry) throws IOException {
    return j1_2.dm(DEFAULT_INSTANCE, input, registry);
  }

  public static com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 Qm(
          InputStream inputStream) throws IOException {
    return j1_2.em(DEFAULT_INSTANCE, inputStream);
  }

  public static com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 Rm(
          InputStream inputStream, t0_2 registry) throws IOException {
    return j1_2.fm(DEFAULT_INSTANCE, inputStream, registry);
  }

  public static com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 Sm(ByteBuffer byteBuffer)
          throws InvalidProtocolBufferException {
    return j1_2.gm(DEFAULT_INSTANCE, byteBuffer);
  }

  public static com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 Tm(
          ByteBuffer byteBuffer, t0_2 registry) throws InvalidProtocolBufferException {
    return j1_2.hm(DEFAULT_INSTANCE, byteBuffer, registry);
  }

  public static com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 Um(byte[] data)
          throws InvalidProtocolBufferException {
    return j1_2.im(DEFAULT_INSTANCE, data);
  }

  public static com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 Vm(
          byte[] data, t0_2 registry) throws InvalidProtocolBufferException {
    return j1_2.jm(DEFAULT_INSTANCE, data, registry);
  }

  public static a3_2<com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2> Wm() {
    return DEFAULT_INSTANCE.ak();
  }

  static {
    com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 alreadySeenCampaigns =
            new com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2();
    DEFAULT_INSTANCE = alreadySeenCampaigns;
    j1_2.rm(com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2.class, alreadySeenCampaigns);
  }

  /**
   * Every instance, DEFAULT_INSTANCE included, starts with j1_2.Dl()'s value, so the first change
   * on any instance passes through Em.
   */
  private b_2() {
    this.alreadySeenCampaigns_ = j1_2.Dl();
  }

  private void Xm(int i) {
    Em();
    // List.remove(int) throws IndexOutOfBoundsException when i is negative or not below the size.
    // Em has already run by then, so the list may have been copied even when the removal fails.
    this.alreadySeenCampaigns_.remove(i);
  }

  private void Ym(
          int i, com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2 campaignImpression) {
    campaignImpression.getClass();
    Em();
    this.alreadySeenCampaigns_.set(i, campaignImpression);
  }

  /**
   * Returns the same element as c3, typed through the d_2 interface. Gm likewise returns the field
   * itself, not a copy.
   */
  public com.google.internal.firebase.inappmessaging.v1.sdkserving.d_2 Fm(int i) {
    return this.alreadySeenCampaigns_.get(i);
  }

  public List<? extends com.google.internal.firebase.inappmessaging.v1.sdkserving.d_2> Gm() {
    return this.alreadySeenCampaigns_;
  }

  @Override
  public com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2 c3(int i) {
    return this.alreadySeenCampaigns_.get(i);
  }

  @Override
  public List<com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2> d3() {
    return this.alreadySeenCampaigns_;
  }

  @Override
  public int e1() {
    return this.alreadySeenCampaigns_.size();
  }

  @Override
  protected final Object xl(j1_2.i_2 methodToInvoke, Object obj, Object otherObj) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2();
      case NEW_BUILDER:
        return new b_3();
      case BUILD_MESSAGE_INFO:
        // Pairs the list field's name with a_2.class, the type of its elements.
        return j1_2.Vl(
                DEFAULT_INSTANCE,
                "",
                new Object[] {
                  "alreadySeenCampaigns_",
                  com.google.internal.firebase.inappmessaging.v1.sdkserving.a_2.class
                });
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // Same double-checked creation as in a_2: PARSER is volatile, and the re-read under the
        // class lock stops a second thread from replacing a parser already stored.
        a3_2<com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2> parser = PARSER;
        if (parser == null) {
          synchronized (com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new j1_2.c_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
