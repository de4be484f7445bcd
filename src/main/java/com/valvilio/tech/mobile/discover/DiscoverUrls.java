/*
 * Base URLs for the Discover API; the request builder defaults to the production one.
 */
package com.valvilio.tech.mobile.discover;

class DiscoverUrls {
    static final String PRODUCTION_BASE_URL = "https://api.apps.example/discover/";
    static final String STAGING_BASE_URL = "https://api.apps.example/stg/discover/";
}
