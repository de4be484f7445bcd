/*
 * Event name strings. LAUNCH_EVENT is passed as the redirect value when an installed app's launch
 * intent is used.
 */
package com.valvilio.tech.mobile.discover.ui;

final class DiscoverEvents {
    static final String VISIT_EVENT = "com.valvilio.esd.sdk.events.discover.visitpage";
    static final String REDIRECT_EVENT = "com.valvilio.esd.sdk.events.discover.redirectpage";
    static final String TAP_EVENT = "com.valvilio.esd.sdk.events.discover.tappage";
    static final String LAUNCH_EVENT = "app launched";
}
