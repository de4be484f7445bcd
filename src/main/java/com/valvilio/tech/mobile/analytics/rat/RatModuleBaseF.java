/*
 * Declares an abstract class that has no fields or methods.
 */
package com.valvilio.tech.mobile.analytics.rat;

public abstract class RatModuleBaseF {}
