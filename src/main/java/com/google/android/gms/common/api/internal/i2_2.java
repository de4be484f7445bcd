/*
 * Declares an empty package-private class with no fields, constructors or methods beyond the
 * defaults.
 */
package com.google.android.gms.common.api.internal;

final class i2_2 {}
