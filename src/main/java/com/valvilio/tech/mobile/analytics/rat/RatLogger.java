/*
 * Logger tagged Analytics-RAT. Its enabled state is copied from a shared static flag at
 * construction, so setDebugEnabled affects only loggers created afterwards.
 */
package com.valvilio.tech.mobile.analytics.rat;

import logging.Logger;

/**
 * Internal logger for RAT.
 */
public final class RatLogger extends Logger {

    private static boolean debugEnabled;
    public static final Companion Companion = new Companion();

    public RatLogger() {
        super("Analytics-RAT");
        setEnabled(debugEnabled);
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Should be true during development.
         */
        public void setDebugEnabled(boolean enable) {
            debugEnabled = enable;
        }
    }
}
