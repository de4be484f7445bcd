package com.google.android.gms.common.internal;

/**
 * Marker type for the package-private {@link d2_2} constructor.
 */
public final class c2_2 {}
