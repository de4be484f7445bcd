/*
 * Turns a layout id and an inflated root view into a new binding object for that layout. A static
 * table gives each registered layout id a local number from 1 to 55. getDataBinder looks that
 * number up, requires a tag on the root view, and divides by blocks of 50 to pick one of two
 * switch methods. Each switch case compares the tag with the string expected for its own layout,
 * and only on a match constructs the binding from the component and the view; a mismatched tag
 * throws IllegalArgumentException and an unregistered id yields null. getLayoutId and
 * convertBrIdToString always answer 0 and null, and collectDependencies names the library's base
 * adapters mapper as the one dependency.
 */
package jp.co.valvilio.kc.rakutencardapp.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AnnouncementBinding;
import app.databinding.AnnouncementFragmentBinding;
import app.databinding.MiteVanBannerBinding;
import app.databinding.BankRegistrationBinding;
import app.databinding.BottomSheetBinding;
import app.databinding.CampaignBindingImpl;
import app.databinding.CampaignCategoryBindingImpl;
import app.databinding.CampaignEnteredBinding;
import app.databinding.CampaignErrorMessageBinding;
import app.databinding.CampaignNotEnteredBinding2;
import app.databinding.CardListModalBindingImpl;
import app.databinding.CardPanelBinding;
import app.databinding.CloseSeparatedListBinding;
import app.databinding.ContainerBinding;
import app.databinding.DevToolsModalBinding;
import app.databinding.DeviceInfoFragmentBinding;
import app.databinding.FragmentEmergencyBannerBinding;
import app.databinding.FragmentGooglePayOtpValidateBinding2;
import app.databinding.FragmentRevolvingInputBinding;
import app.databinding.GooglePayCardBindingImpl;
import app.databinding.GooglePayCvvBinding;
import app.databinding.HeaderNotificationBinding;
import app.databinding.HomeBinding;
import app.databinding.LaunchPreferenceScreenBinding2;
import app.databinding.LoginFragmentBinding2;
import app.databinding.LoginMethodSettingsBinding;
import app.databinding.LogoutDialogBinding;
import app.databinding.LogoutDialogBinding2;
import app.databinding.MenuFragmentBinding;
import app.databinding.MessageBoxBinding2;
import app.databinding.ModalNfcBinding;
import app.databinding.ModalSecurityBinding;
import app.databinding.BelnoNorBinding;
import app.databinding.BelnoNorBinding2;
import app.databinding.BelnoNorFragmentBinding;
import app.databinding.NotificationBadgeViewBinding;
import app.databinding.OneAppBannerDialogBinding;
import app.databinding.PasscodeBindingImpl;
import app.databinding.MelreNiaBinding;
import app.databinding.ReductionPointDialogBinding2;
import app.databinding.RevolvingCompleteBindingImpl;
import app.databinding.RevolvingConfirmBinding;
import app.databinding.RevolvingSortBinding;
import app.databinding.SecondPasswordBinding2;
import app.databinding.ServiceListModalBinding;
import app.databinding.SettingFragmentBinding;
import app.databinding.SettingsAppInfoBinding;
import app.databinding.StatementBinding;
import app.databinding.StatementPageBinding;
import app.databinding.StatementDetailBinding;
import app.databinding.StatementDetailBindingImpl;
import app.databinding.JalroToBinding;
import app.databinding.ThemeSelectionBindingImpl;
import app.databinding.WebViewBinding;
import app.databinding.WebViewBinding3;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout id to a local number from 1 to 55. SparseIntArray.get returns 0 for a key
     * that was never put, and getDataBinder treats any value of 0 or less as not registered. The
     * capacity of 55 fits exactly the entries put in the static block.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(55);

    static {
        // The local numbers are the case labels of the two factory methods, and the block of 50 a
        // number falls in decides which method is called. Adding a layout therefore needs both an
        // entry here and a case in the method for its block. An entry without a case makes
        // getDataBinder return null. A number reused for two layouts would route both to one case,
        // and the tag check would then fail for one of them.
        SparseIntArray sparseIntArray = layoutIds;
        sparseIntArray.put(R.layout.activity_main, 1);
        sparseIntArray.put(R.layout.announcement_dialog, 2);
        sparseIntArray.put(R.layout.bank_info_modal, 3);
        sparseIntArray.put(R.layout.card_header_toolbar_item, 4);
        sparseIntArray.put(R.layout.dev_tools_modal, 5);
        sparseIntArray.put(R.layout.dialog_fragment_appeal, 6);
        sparseIntArray.put(R.layout.fragment_app_info, 7);
        sparseIntArray.put(R.layout.fragment_auto_revolving_entry_input, 8);
        sparseIntArray.put(R.layout.fragment_campaign, 9);
        sparseIntArray.put(R.layout.fragment_campaign_entered, 10);
        sparseIntArray.put(R.layout.fragment_campaign_error_message_cell, 11);
        sparseIntArray.put(R.layout.fragment_campaign_footer_space_cell, 12);
        sparseIntArray.put(R.layout.fragment_campaign_header_cell, 13);
        sparseIntArray.put(R.layout.fragment_campaign_not_entered, 14);
        sparseIntArray.put(R.layout.fragment_campaign_sort_modal, 15);
        sparseIntArray.put(R.layout.fragment_device_info, 16);
        sparseIntArray.put(R.layout.fragment_google_pay_cvv_validate, 17);
        sparseIntArray.put(R.layout.fragment_google_pay_otp_generate, 18);
        sparseIntArray.put(R.layout.fragment_google_pay_otp_validate, 19);
        sparseIntArray.put(R.layout.fragment_home, 20);
        sparseIntArray.put(R.layout.fragment_launch_preference_screen, 21);
        sparseIntArray.put(R.layout.fragment_login, 22);
        sparseIntArray.put(R.layout.fragment_login_method_settings, 23);
        sparseIntArray.put(R.layout.fragment_menu, 24);
        sparseIntArray.put(R.layout.fragment_message_box_placeholder, 25);
        sparseIntArray.put(R.layout.fragment_belnonor_complete, 26);
        sparseIntArray.put(R.layout.fragment_belnonor_confirm, 27);
        sparseIntArray.put(R.layout.fragment_belnonor_entry, 28);
        sparseIntArray.put(R.layout.fragment_passcode_input, 29);
        sparseIntArray.put(R.layout.fragment_point_up, 30);
        sparseIntArray.put(R.layout.fragment_revolving_complete, 31);
        sparseIntArray.put(R.layout.fragment_revolving_confirm, 32);
        sparseIntArray.put(R.layout.fragment_revolving_input, 33);
        sparseIntArray.put(R.layout.fragment_revolving_sort_modal, 34);
        sparseIntArray.put(R.layout.fragment_second_password, 35);
        sparseIntArray.put(R.layout.fragment_settings, 36);
        sparseIntArray.put(R.layout.fragment_statement, 37);
        sparseIntArray.put(R.layout.fragment_statement_detail, 38);
        sparseIntArray.put(R.layout.fragment_statement_page_content, 39);
        sparseIntArray.put(R.layout.fragment_statement_summary, 40);
        sparseIntArray.put(R.layout.fragment_web_view, 41);
        sparseIntArray.put(R.layout.home_card_services_modal, 42);
        sparseIntArray.put(R.layout.home_group_services_modal, 43);
        sparseIntArray.put(R.layout.home_nfc_services_modal, 44);
        sparseIntArray.put(R.layout.home_security_option_services_modal, 45);
        sparseIntArray.put(R.layout.menu_logout_error_modal, 46);
        sparseIntArray.put(R.layout.menu_logout_modal, 47);
        sparseIntArray.put(R.layout.notification_badge_view, 48);
        sparseIntArray.put(R.layout.payment_support_modal, 49);
        sparseIntArray.put(R.layout.rc_web_view, 50);
        sparseIntArray.put(R.layout.reduction_point_dialog_fragment, 51);
        sparseIntArray.put(R.layout.select_card_modal, 52);
        sparseIntArray.put(R.layout.statement_detail_sort_modal, 53);
        sparseIntArray.put(R.layout.statement_top_panel_view, 54);
        // 55 is the highest local number, five past the first block of 50, so the second factory
        // method holds five cases.
        sparseIntArray.put(R.layout.theme_color_change_modal, 55);
    }

    /**
     * Builds the binding for local numbers 1 to 50. A case passes only when the view's tag equals
     * the literal "layout/<layout name>_0" string for its own layout. Any other tag, such as the
     * tag of a different layout, throws IllegalArgumentException quoting the received value.
     * Because equals is called on the literal, a null tag would also reach the throw, though
     * getDataBinder rejects null tags before calling here.
     */
    private final ViewDataBinding createBindingLayouts1To50(DataBindingComponent component, View view, int localLayoutId, Object tag) {
        switch (localLayoutId) {
            case 1:
                // Example: the id of activity_main with a view tagged "layout/activity_main_0"
                // gives the binding below. The same id with a view tagged "layout/fragment_home_0"
                // throws, because each case compares only against its own name.
                if ("layout/activity_main_0".equals(tag)) {
                    // The class a case constructs is fixed by the case and does not always share
                    // the layout's name, so find a layout's binding by its case rather than by the
                    // class name.
                    return new StatementDetailBinding(component, view);
                }
                // String concatenation prints the tag through its toString, so a non-String tag
                // still shows up in the message.
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 2:
                if ("layout/announcement_dialog_0".equals(tag)) {
                    return new AnnouncementBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for announcement_dialog is invalid. Received: " + tag);
            case 3:
                if ("layout/bank_info_modal_0".equals(tag)) {
                    return new BankRegistrationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bank_info_modal is invalid. Received: " + tag);
            case 4:
                if ("layout/card_header_toolbar_item_0".equals(tag)) {
                    return new HeaderNotificationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for card_header_toolbar_item is invalid. Received: " + tag);
            case 5:
                if ("layout/dev_tools_modal_0".equals(tag)) {
                    return new DevToolsModalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dev_tools_modal is invalid. Received: " + tag);
            case 6:
                if ("layout/dialog_fragment_appeal_0".equals(tag)) {
                    return new AnnouncementFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_appeal is invalid. Received: " + tag);
            case 7:
                if ("layout/fragment_app_info_0".equals(tag)) {
                    return new SettingsAppInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_app_info is invalid. Received: " + tag);
            case 8:
                if ("layout/fragment_auto_revolving_entry_input_0".equals(tag)) {
                    // Here too the class name and the layout name differ; only the case number
                    // ties fragment_auto_revolving_entry_input to MiteVanBannerBinding.
                    return new MiteVanBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_auto_revolving_entry_input is invalid. Received: " + tag);
            case 9:
                if ("layout/fragment_campaign_0".equals(tag)) {
                    return new CampaignBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_campaign is invalid. Received: " + tag);
            case 10:
                if ("layout/fragment_campaign_entered_0".equals(tag)) {
                    return new CampaignEnteredBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_campaign_entered is invalid. Received: " + tag);
            case 11:
                if ("layout/fragment_campaign_error_message_cell_0".equals(tag)) {
                    return new CampaignErrorMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_campaign_error_message_cell is invalid. Received: " + tag);
            case 12:
                if ("layout/fragment_campaign_footer_space_cell_0".equals(tag)) {
                    return new ContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_campaign_footer_space_cell is invalid. Received: " + tag);
            case 13:
                if ("layout/fragment_campaign_header_cell_0".equals(tag)) {
                    return new CampaignCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_campaign_header_cell is invalid. Received: " + tag);
            case 14:
                if ("layout/fragment_campaign_not_entered_0".equals(tag)) {
                    return new CampaignNotEnteredBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_campaign_not_entered is invalid. Received: " + tag);
            case 15:
                if ("layout/fragment_campaign_sort_modal_0".equals(tag)) {
                    return new CloseSeparatedListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_campaign_sort_modal is invalid. Received: " + tag);
            case 16:
                if ("layout/fragment_device_info_0".equals(tag)) {
                    return new DeviceInfoFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
            case 17:
                if ("layout/fragment_google_pay_cvv_validate_0".equals(tag)) {
                    return new GooglePayCvvBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_google_pay_cvv_validate is invalid. Received: " + tag);
            case 18:
                if ("layout/fragment_google_pay_otp_generate_0".equals(tag)) {
                    return new GooglePayCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_google_pay_otp_generate is invalid. Received: " + tag);
            case 19:
                if ("layout/fragment_google_pay_otp_validate_0".equals(tag)) {
                    return new FragmentGooglePayOtpValidateBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_google_pay_otp_validate is invalid. Received: " + tag);
            case 20:
                if ("layout/fragment_home_0".equals(tag)) {
                    return new HomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case 21:
                if ("layout/fragment_launch_preference_screen_0".equals(tag)) {
                    return new LaunchPreferenceScreenBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_launch_preference_screen is invalid. Received: " + tag);
            case 22:
                if ("layout/fragment_login_0".equals(tag)) {
                    return new LoginFragmentBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            case 23:
                if ("layout/fragment_login_method_settings_0".equals(tag)) {
                    return new LoginMethodSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_method_settings is invalid. Received: " + tag);
            case 24:
                if ("layout/fragment_menu_0".equals(tag)) {
                    return new MenuFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
            case 25:
                if ("layout/fragment_message_box_placeholder_0".equals(tag)) {
                    return new MessageBoxBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_message_box_placeholder is invalid. Received: " + tag);
            case 26:
                // Cases 26 to 28 share the belnonor stem, but each maps to a different class.
                // Swapping two of them would wrap a view in a binding made for another layout of
                // the set.
                if ("layout/fragment_belnonor_complete_0".equals(tag)) {
                    return new BelnoNorFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_belnonor_complete is invalid. Received: " + tag);
            case 27:
                if ("layout/fragment_belnonor_confirm_0".equals(tag)) {
                    return new BelnoNorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_belnonor_confirm is invalid. Received: " + tag);
            case 28:
                if ("layout/fragment_belnonor_entry_0".equals(tag)) {
                    return new BelnoNorBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_belnonor_entry is invalid. Received: " + tag);
            case 29:
                if ("layout/fragment_passcode_input_0".equals(tag)) {
                    return new PasscodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_passcode_input is invalid. Received: " + tag);
            case 30:
                if ("layout/fragment_point_up_0".equals(tag)) {
                    return new FragmentEmergencyBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_point_up is invalid. Received: " + tag);
            case 31:
                if ("layout/fragment_revolving_complete_0".equals(tag)) {
                    return new RevolvingCompleteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_revolving_complete is invalid. Received: " + tag);
            case 32:
                if ("layout/fragment_revolving_confirm_0".equals(tag)) {
                    return new RevolvingConfirmBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_revolving_confirm is invalid. Received: " + tag);
            case 33:
                if ("layout/fragment_revolving_input_0".equals(tag)) {
                    return new FragmentRevolvingInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_revolving_input is invalid. Received: " + tag);
            case 34:
                if ("layout/fragment_revolving_sort_modal_0".equals(tag)) {
                    return new RevolvingSortBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_revolving_sort_modal is invalid. Received: " + tag);
            case 35:
                if ("layout/fragment_second_password_0".equals(tag)) {
                    return new SecondPasswordBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_second_password is invalid. Received: " + tag);
            case 36:
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new SettingFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            case 37:
                if ("layout/fragment_statement_0".equals(tag)) {
                    return new StatementBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_statement is invalid. Received: " + tag);
            case 38:
                if ("layout/fragment_statement_detail_0".equals(tag)) {
                    return new StatementDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_statement_detail is invalid. Received: " + tag);
            case 39:
                if ("layout/fragment_statement_page_content_0".equals(tag)) {
                    return new StatementPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_statement_page_content is invalid. Received: " + tag);
            case 40:
                if ("layout/fragment_statement_summary_0".equals(tag)) {
                    return new JalroToBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_statement_summary is invalid. Received: " + tag);
            case 41:
                if ("layout/fragment_web_view_0".equals(tag)) {
                    // fragment_web_view and rc_web_view (case 50) each have their own class,
                    // WebViewBinding and WebViewBinding3.
                    return new WebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
            case 42:
                if ("layout/home_card_services_modal_0".equals(tag)) {
                    return new ServiceListModalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_card_services_modal is invalid. Received: " + tag);
            case 43:
                if ("layout/home_group_services_modal_0".equals(tag)) {
                    return new OneAppBannerDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_group_services_modal is invalid. Received: " + tag);
            case 44:
                if ("layout/home_nfc_services_modal_0".equals(tag)) {
                    return new ModalNfcBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_nfc_services_modal is invalid. Received: " + tag);
            case 45:
                if ("layout/home_security_option_services_modal_0".equals(tag)) {
                    return new ModalSecurityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_security_option_services_modal is invalid. Received: " + tag);
            case 46:
                if ("layout/menu_logout_error_modal_0".equals(tag)) {
                    // The error modal gets LogoutDialogBinding and the plain logout modal gets
                    // LogoutDialogBinding2, so the suffix does not follow the order of the
                    // layouts.
                    return new LogoutDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_logout_error_modal is invalid. Received: " + tag);
            case 47:
                if ("layout/menu_logout_modal_0".equals(tag)) {
                    return new LogoutDialogBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_logout_modal is invalid. Received: " + tag);
            case 48:
                if ("layout/notification_badge_view_0".equals(tag)) {
                    return new NotificationBadgeViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for notification_badge_view is invalid. Received: " + tag);
            case 49:
                if ("layout/payment_support_modal_0".equals(tag)) {
                    return new MelreNiaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_support_modal is invalid. Received: " + tag);
            case 50:
                if ("layout/rc_web_view_0".equals(tag)) {
                    return new WebViewBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for rc_web_view is invalid. Received: " + tag);
            // getDataBinder sends only numbers 1 to 50 here, and each of them has a case. This
            // null is therefore reached only if a case is removed or the table and the cases drift
            // apart.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for local numbers 51 to 55 with the same tag rule as the first method.
     * getDataBinder sends every number from 51 to 100 here, so a layout given a number from 56 to
     * 100 needs its case in this switch.
     */
    private final ViewDataBinding createBindingLayouts51To55(DataBindingComponent component, View view, int localLayoutId, Object tag) {
        switch (localLayoutId) {
            case 51:
                if ("layout/reduction_point_dialog_fragment_0".equals(tag)) {
                    return new ReductionPointDialogBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for reduction_point_dialog_fragment is invalid. Received: " + tag);
            case 52:
                if ("layout/select_card_modal_0".equals(tag)) {
                    return new CardListModalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for select_card_modal is invalid. Received: " + tag);
            case 53:
                if ("layout/statement_detail_sort_modal_0".equals(tag)) {
                    return new BottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for statement_detail_sort_modal is invalid. Received: " + tag);
            case 54:
                if ("layout/statement_top_panel_view_0".equals(tag)) {
                    return new CardPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for statement_top_panel_view is invalid. Received: " + tag);
            case 55:
                // Example: theme_color_change_modal is 55, so (55 - 1) / 50 = 1 routes it here,
                // and only the tag "layout/theme_color_change_modal_0" builds
                // ThemeSelectionBindingImpl.
                if ("layout/theme_color_change_modal_0".equals(tag)) {
                    return new ThemeSelectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theme_color_change_modal is invalid. Received: " + tag);
            // Numbers 56 to 100 would arrive here without a case and come back as null; none of
            // them is in the table now.
            default:
                return null;
        }
    }

    // Layouts are looked up by resource id only, and no binding refers to a property by name.
    @Override
    public int getLayoutId(String tag) {
        // The tag argument is never read. Every string, including the "layout/..._0" tags checked
        // by the factory methods, maps to 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Every id, known or not, yields null without being checked.
        return null;
    }

    @Override
    public List collectDependencies() {
        // A new list is built on each call, with room for its single entry.
        ArrayList arrayList = new ArrayList(1);
        // Written fully qualified because the library's mapper has the same simple name,
        // DataBinderMapperImpl, as this class.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Looks up the local number, requires a tag on the root view, then routes to one factory
     * method by block. Each successful call returns a newly constructed binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: the id registered as fragment_home gives 20, while an id that was never put
        // gives the default 0.
        int localLayoutId = layoutIds.get(layoutId);
        // An unregistered id returns null before the view is touched, so an untagged view of such
        // a layout does not throw.
        if (localLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A registered layout whose root has no tag throws RuntimeException instead of returning
        // null, so a missing tag surfaces as an exception rather than a silent null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Layouts are handled in blocks of 50 per factory method.
        int block = (localLayoutId - 1) / 50;
        // Example: 20 gives (20 - 1) / 50 = 0 and goes to the first method; 50 gives 49 / 50 = 0
        // and stays there; 51 gives 50 / 50 = 1 and goes to the second; 55 gives 54 / 50 = 1.
        if (block == 0) {
            return createBindingLayouts1To50(component, view, localLayoutId, tag);
        }
        // Blocks from 2 upward, meaning numbers 101 and above, have no factory method and return
        // null; no such number is in the table.
        if (block != 1) {
            return null;
        }
        // Reached for block 1, the numbers 51 to 100.
        return createBindingLayouts51To55(component, view, localLayoutId, tag);
    }

    /**
     * Entry for a layout inflated as several root views. It returns null for a null or empty array
     * and for an unregistered id. Otherwise it never builds a binding: if the first view has a tag
     * the result is null, and if it has none a RuntimeException is thrown.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        // Only views[0] is inspected; tags on the other views play no part.
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
