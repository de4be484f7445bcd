/*
 * Defines a protobuf-lite message with three string fields: a GMP app id (field 1), an app
 * instance id (field 2) and an app instance id token (field 3). The message's own setters and
 * clearers are private, and only the nested builder calls them. Each builder mutator calls Nl()
 * and then edits the message held in K, while its getters read K directly. Every static parse
 * method hands DEFAULT_INSTANCE to the base class as the prototype. xl answers runtime requests
 * for new instances, builders, the default instance and a parser that is built on first use and
 * then shared.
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

public final class e_2 extends j1_2<e_2, e_2.b_2> implements com.google.internal.firebase.inappmessaging.v1.sdkserving.f_2 {
    public static final int APP_INSTANCE_ID_FIELD_NUMBER = 2;
    public static final int APP_INSTANCE_ID_TOKEN_FIELD_NUMBER = 3;
    /**
     * Holds the field defaults and is the prototype for builders, parsers and the clear methods,
     * which copy its values back.
     */
    private static final e_2 DEFAULT_INSTANCE = new e_2();
    public static final int GMP_APP_ID_FIELD_NUMBER = 1;
    /**
     * Set on first GET_PARSER request; volatile so the unlocked read in xl never sees a partly
     * built parser.
     */
    private static volatile a3_2<e_2> PARSER;
    private String gmpAppId_ = "";
    private String appInstanceId_ = "";
    private String appInstanceIdToken_ = "";

    private e_2() {}

    /**
     * Builder whose setters take either a String or a u_2 and return this, so calls can be
     * chained.
     */
    public static final class b_2 extends j1_2.b_2<e_2, b_2> implements com.google.internal.firebase.inappmessaging.v1.sdkserving.f_2 {
        public b_2 Wl() {
            // Nl() runs before every edit of K; the read-only getters below skip it.
            Nl();
            ((e_2) K).Dm();
            return this;
        }

        public b_2 Xl() {
            Nl();
            ((e_2) K).Em();
            return this;
        }

        public b_2 Yl() {
            Nl();
            ((e_2) K).Fm();
            return this;
        }

        @Override
        public u_2 j0() {
            return K.j0();
        }

        @Override
        public u_2 E3() {
            return K.E3();
        }

        @Override
        public u_2 A2() {
            return K.A2();
        }

        @Override
        public String t0() {
            return K.t0();
        }

        @Override
        public String Ri() {
            return K.Ri();
        }

        @Override
        public String w2() {
            return K.w2();
        }

        public b_2 Zl(String value) {
            Nl();
            ((e_2) K).Wm(value);
            return this;
        }

        public b_2 am(u_2 value) {
            Nl();
            ((e_2) K).Xm(value);
            return this;
        }

        public b_2 bm(String value) {
            Nl();
            ((e_2) K).Ym(value);
            return this;
        }

        public b_2 cm(u_2 value) {
            Nl();
            ((e_2) K).Zm(value);
            return this;
        }

        public b_2 dm(String value) {
            Nl();
            ((e_2) K).an(value);
            return this;
        }

        public b_2 em(u_2 value) {
            Nl();
            ((e_2) K).bn(value);
            return this;
        }

        private b_2() {
            super(e_2.DEFAULT_INSTANCE);
        }
    }

    // Runtime hook for creating, describing and parsing this message.
    @Override
    protected final Object xl(j1_2.i_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new e_2();
            case NEW_BUILDER:
                return new b_2();
            case BUILD_MESSAGE_INFO:
                // Passes the base class the default instance and the field-name table used to map
                // encoded fields onto the private members.
                return j1_2.Vl(DEFAULT_INSTANCE, "", new Object[]{"", "appInstanceId_", "appInstanceIdToken_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: checked once without the lock, then again under it, so
                // threads racing here share one parser.
                a3_2<e_2> parser = PARSER;
                if (parser == null) {
                    synchronized (e_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new j1_2.c_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1 (initialized), and the SET request below stores nothing.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Clearing copies the default instance's value, so a cleared field reads the same as one never
     * set.
     */
    private void Dm() {
        this.appInstanceId_ = Gm().t0();
    }

    private void Em() {
        this.appInstanceIdToken_ = Gm().Ri();
    }

    private void Fm() {
        this.gmpAppId_ = Gm().w2();
    }

    public static e_2 Gm() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts a builder from the default instance, with all fields at their defaults.
     */
    public static b_2 Hm() {
        return (b_2) DEFAULT_INSTANCE.tl();
    }

    /**
     * Starts a builder from the default instance and merges the given message into it.
     */
    public static b_2 Im(e_2 prototype) {
        return (b_2) DEFAULT_INSTANCE.ul(prototype);
    }

    public static e_2 Jm(InputStream input) throws IOException {
        return j1_2.Yl(DEFAULT_INSTANCE, input);
    }

    public static e_2 Km(InputStream input, t0_2 extensionRegistry) throws IOException {
        return j1_2.Zl(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static e_2 Lm(u_2 data) throws InvalidProtocolBufferException {
        return j1_2.am(DEFAULT_INSTANCE, data);
    }

    public static e_2 Mm(u_2 data, t0_2 extensionRegistry) throws InvalidProtocolBufferException {
        return j1_2.bm(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static e_2 Nm(z_2 input) throws IOException {
        return j1_2.cm(DEFAULT_INSTANCE, input);
    }

    public static e_2 Om(z_2 input, t0_2 extensionRegistry) throws IOException {
        return j1_2.dm(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static e_2 Pm(InputStream input) throws IOException {
        return j1_2.em(DEFAULT_INSTANCE, input);
    }

    public static e_2 Qm(InputStream input, t0_2 extensionRegistry) throws IOException {
        return j1_2.fm(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static e_2 Rm(ByteBuffer data) throws InvalidProtocolBufferException {
        return j1_2.gm(DEFAULT_INSTANCE, data);
    }

    public static e_2 Sm(ByteBuffer data, t0_2 extensionRegistry) throws InvalidProtocolBufferException {
        return j1_2.hm(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static e_2 Tm(byte[] data) throws InvalidProtocolBufferException {
        return j1_2.im(DEFAULT_INSTANCE, data);
    }

    public static e_2 Um(byte[] data, t0_2 extensionRegistry) throws InvalidProtocolBufferException {
        return j1_2.jm(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static a3_2<e_2> Vm() {
        return DEFAULT_INSTANCE.ak();
    }

    private void Wm(String value) {
        // getClass() throws NullPointerException on null, so a null value never reaches the field.
        value.getClass();
        this.appInstanceId_ = value;
    }

    private void Xm(u_2 value) {
        // The bytes pass through I2 before L0() turns them into the String that is stored, the
        // reverse of u_2.J in the byte getters.
        com.google.protobuf.a_2.I2(value);
        this.appInstanceId_ = value.L0();
    }

    private void Ym(String value) {
        value.getClass();
        this.appInstanceIdToken_ = value;
    }

    private void Zm(u_2 value) {
        com.google.protobuf.a_2.I2(value);
        this.appInstanceIdToken_ = value.L0();
    }

    private void an(String value) {
        value.getClass();
        this.gmpAppId_ = value;
    }

    private void bn(u_2 value) {
        com.google.protobuf.a_2.I2(value);
        this.gmpAppId_ = value.L0();
    }

    @Override
    public u_2 A2() {
        // Converts the stored string on every call, and the result is not cached.
        return u_2.J(this.gmpAppId_);
    }

    @Override
    public u_2 E3() {
        return u_2.J(this.appInstanceIdToken_);
    }

    @Override
    public String Ri() {
        return this.appInstanceIdToken_;
    }

    @Override
    public u_2 j0() {
        return u_2.J(this.appInstanceId_);
    }

    @Override
    public String t0() {
        return this.appInstanceId_;
    }

    @Override
    public String w2() {
        return this.gmpAppId_;
    }

    static {
        // Registers DEFAULT_INSTANCE with the base class under e_2 when the class loads.
        j1_2.rm(e_2.class, DEFAULT_INSTANCE);
    }
}
