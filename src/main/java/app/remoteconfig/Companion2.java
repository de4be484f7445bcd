package app.remoteconfig;

import yh.l_2;

import collections.m_2;

// Answers every query with the RAT tracking toggle read from remote config.
final class Companion2 extends m_2 implements l_2 {
    final boolean $enableRatTracking;

    Companion2(boolean enabled) {
        super(1);
        this.$enableRatTracking = enabled;
    }

    /**
     * The value is fixed when this object is built and the argument is ignored, so a later toggle
     * change applies only through a new instance.
     */
    public final Boolean invoke(String str) {
        zh.l_2.f(str, "it");
        return Boolean.valueOf(($enableRatTracking));
    }

    @Override
    public Object o(Object o) {
        return invoke((String) o);
    }
}
