package app.start;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The tab host as on a device, for every run (robolectric.properties): Robolectric's own shadow keeps the
 * tabs' indicators out of the tab widget (no tab bar to tap, the labels drawn over each other); these let
 * the framework's own TabHost and TabSpec run.
 */
@Implements(TabHost.class)
public class DeviceTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class DeviceTabSpec {
    }
}
