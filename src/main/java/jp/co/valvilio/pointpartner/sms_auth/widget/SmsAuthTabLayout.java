package jp.co.valvilio.pointpartner.sms_auth.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The step tabs above the SMS auth pages.
 */
public class SmsAuthTabLayout extends TabLayout {

    public SmsAuthTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A tab listener tied to the step pager.
     */
    public static class OnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {
        public OnTabSelectedListener(ViewPager viewPager) {
            super(viewPager);
        }
    }
}
