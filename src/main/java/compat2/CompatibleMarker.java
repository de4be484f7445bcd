/*
 * Declares an empty annotation type that itself carries the Compatible annotation.
 */
package compat2;

@Compatible
public @interface CompatibleMarker {}
