/*
 * Holds typed references to the message box screen: an app bar, a tab layout, a banner holder, a
 * ViewPager2 for the message lists inside a SwipeRefreshLayout, a text view, a top layout, and a
 * nested RewardItemBinding for an included layout. bind() checks the eight required children one
 * after another in a fixed order, building the included binding as soon as its container is found,
 * and fails on the first child that is absent. inflate() creates the views and always passes them
 * through bind().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageBoxBinding implements ViewBinding {
    /**
     * appBar, messageBannerHolder and messageListPager are filled from ids mainAppbar,
     * messageBannerHolderLayout and messageListViewPager, whose names differ from these fields.
     */
    public final AppBarLayout appBar;
    /**
     * Built by RewardItemBinding.bind() on the view found under id campaignIncludeLayout.
     */
    public final RewardItemBinding campaignInclude;
    public final LinearLayout messageBannerHolder;
    public final ViewPager2 messageListPager;
    /**
     * root is the view passed to bind(). topLayout is a separate ConstraintLayout found inside it.
     */
    private final ConstraintLayout root;
    public final SwipeRefreshLayout screenRefresh;
    public final TabLayout tabs;
    public final TextView textView;
    public final ConstraintLayout topLayout;

    private MessageBoxBinding(ConstraintLayout constraintLayout, RewardItemBinding rewardItemBinding, AppBarLayout appBarLayout, LinearLayout linearLayout, ViewPager2 viewPager2, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout, TextView textView2, ConstraintLayout constraintLayout2) {
        this.root = constraintLayout;
        this.campaignInclude = rewardItemBinding;
        this.appBar = appBarLayout;
        this.messageBannerHolder = linearLayout;
        this.messageListPager = viewPager2;
        this.screenRefresh = swipeRefreshLayout;
        this.tabs = tabLayout;
        this.textView = textView2;
        this.topLayout = constraintLayout2;
    }

    public static MessageBoxBinding bind(View view) {
        // id holds the id of the view being looked up, reported if it is missing
        int id = R.id.campaignIncludeLayout;
        View campaignIncludeView = ViewBindings.findChildViewById(view, R.id.campaignIncludeLayout);
        if (campaignIncludeView != null) {
            // The included binding is created before the remaining lookups. If
            // RewardItemBinding.bind() throws, its exception reaches the caller instead of the one
            // below, even when later views are also missing.
            RewardItemBinding bind = RewardItemBinding.bind(campaignIncludeView);
            id = R.id.mainAppbar;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.mainAppbar);
            if (appBarLayout != null) {
                id = R.id.messageBannerHolderLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.messageBannerHolderLayout);
                if (linearLayout != null) {
                    id = R.id.messageListViewPager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.messageListViewPager);
                    if (viewPager2 != null) {
                        id = R.id.screenRefresh;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.screenRefresh);
                        if (swipeRefreshLayout != null) {
                            id = R.id.tabs;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
                            if (tabLayout != null) {
                                id = R.id.textView;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
                                if (textView2 != null) {
                                    id = R.id.topLayout;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.topLayout);
                                    if (constraintLayout != null) {
                                        // Example: if tabs is missing, id was set to R.id.tabs
                                        // just before its lookup, so the exception names tabs and
                                        // the textView and topLayout lookups never run.
                                        return new MessageBoxBinding((ConstraintLayout) view, bind, appBarLayout, linearLayout, viewPager2, swipeRefreshLayout, tabLayout, textView2, constraintLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id then names the id that was checked last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false so the parent's layout params still apply. The view is
     * added by hand only when attachToParent is true. In that case viewGroup must be non-null, or addView
     * throws.
     */
    public static MessageBoxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_message_box, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
