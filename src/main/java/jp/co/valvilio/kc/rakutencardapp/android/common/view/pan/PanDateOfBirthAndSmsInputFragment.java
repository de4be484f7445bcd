package jp.co.valvilio.kc.rakutencardapp.android.common.view.pan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.core.widget.TextViewKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidcontext.ActivityExtensionsKt;

import app.analytics2.CardDisplayTracker;
import app.databinding.PanDateOfBirthPickerBinding;
import app.databinding.PanDateOfBirthSmsInputBinding;
import app.screen.Screen;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import deviceinfo.DeviceInfo;

import java.time.YearMonth;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.BirthYearData;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.pan.PanDateOfBirthAndSmsInputViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import pan.ui.HiltPanDateOfBirthAndSmsInputFragmentBase;

/**
 * Screen of the card number flow that takes the member's date of birth and the SMS one-time code,
 * and registers this device for the card number. The birth years offered are those the status
 * check returned; the server checks both values.
 */
public final class PanDateOfBirthAndSmsInputFragment extends HiltPanDateOfBirthAndSmsInputFragmentBase {
    private PanDateOfBirthSmsInputBinding binding;
    public CardDisplayTracker panTrackingService;
    private final Lazy sharedViewModel;
    private final Lazy viewModel;
    /** The chosen date of birth as the server takes it, yyyyMMdd; null until one is chosen. */
    private String birthday;

    public PanDateOfBirthAndSmsInputFragment() {
        super();
        // Shared with the SMS sending screen, which stored the phone number the code went to.
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreSupplier(this), new CreationExtrasSupplier(null, this), new FactorySupplier(this));
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(new FragmentSupplier(this)));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PanDateOfBirthAndSmsInputViewModel.class), new OwnerViewModelStore(ownerLazy), new OwnerCreationExtras(null, ownerLazy), new OwnerViewModelFactory(this, ownerLazy));
    }

    /**
     * Next is possible once a date of birth is chosen and a code is entered.
     */
    private void updateNextButton() {
        CharSequence otp = binding.otpInputTextBox.getText();
        binding.panRegistrationNextButton.setEnabled(birthday != null && otp != null && otp.length() > 0);
    }

    /**
     * Year, month and day pickers in a bottom sheet; the day's range follows the chosen month.
     */
    private void showDateOfBirthPicker() {
        List<BirthYearData> years = getSharedViewModel().getPanBirthYearList();
        if (years == null || years.isEmpty()) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        PanDateOfBirthPickerBinding picker = PanDateOfBirthPickerBinding.inflate(getLayoutInflater(), null, false);
        String[] yearNames = new String[years.size()];
        for (int i = 0; i < yearNames.length; i++) {
            yearNames[i] = years.get(i).getBirthYear() + " (" + years.get(i).getJapaneseCalendar() + ")";
        }
        picker.yearPicker.setMinValue(0);
        picker.yearPicker.setMaxValue(yearNames.length - 1);
        picker.yearPicker.setDisplayedValues(yearNames);
        picker.yearPicker.setValue(yearNames.length / 2);
        picker.monthPicker.setMinValue(1);
        picker.monthPicker.setMaxValue(12);
        picker.datePicker.setMinValue(1);
        NumberPicker.OnValueChangeListener dayRange = (view, oldValue, newValue) -> picker.datePicker.setMaxValue(
                YearMonth.of(Integer.parseInt(years.get(picker.yearPicker.getValue()).getBirthYear()), picker.monthPicker.getValue()).lengthOfMonth());
        dayRange.onValueChange(null, 0, 0);
        picker.yearPicker.setOnValueChangedListener(dayRange);
        picker.monthPicker.setOnValueChangedListener(dayRange);
        picker.decideButton.setOnClickListener(v -> {
            String year = years.get(picker.yearPicker.getValue()).getBirthYear();
            String month = String.format("%02d", picker.monthPicker.getValue());
            String day = String.format("%02d", picker.datePicker.getValue());
            birthday = year + month + day;
            binding.dateOfBirthInputTextBox.setText(year + "/" + month + "/" + day);
            updateNextButton();
            dialog.dismiss();
        });
        dialog.setContentView(picker.getRoot());
        dialog.show();
    }

    private void bindViews() {
        binding.confirmTelNumberText.setText(getSharedViewModel().getMobilePhoneNo());
        binding.dateOfBirthInputTextBox.setOnClickListener(v -> showDateOfBirthPicker());
        TextViewKt.doAfterTextChanged(binding.otpInputTextBox, text -> {
            updateNextButton();
            return Unit.INSTANCE;
        });
        binding.panRegistrationNextButton.setOnClickListener(v -> getAuthViewModel().registerPan(
                DeviceInfo.INSTANCE.getModel(), birthday, String.valueOf(binding.otpInputTextBox.getText())));
        // "0": a code sent again, not the first one
        binding.smsResendButton.setOnClickListener(v -> {
            getAuthViewModel().sendSms(DeviceInfo.INSTANCE.getModel(), "0", getSharedViewModel().getMobilePhoneNo());
            getPanTrackingService().trackResendSmsOtp();
        });
        updateNextButton();
    }

    /**
     * A registered device goes on to the completion screen; a rejected code or date of birth gets
     * the base's error dialog and stays here.
     */
    private void observeLiveData() {
        getAuthViewModel().getRegisterResult().observe(getViewLifecycleOwner(), resource -> {
            MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
            if (mainActivity != null && resource.getContentIfNotHandled() != null) {
                MainActivity.pushBackStack$default(mainActivity, new Screen.PanRegistrationCompletedScreen(0, null, 3, null).getFlag(), null, 2, null);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = PanDateOfBirthSmsInputBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        observeLiveData();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.setTitle(getString(R.string.pan_registration_header_title));
            mainActivity.setBackButtonVisible(true);
            mainActivity.setBottomNavigationVisible(false);
        }
        getPanTrackingService().trackSmsOtpInputScreen();
    }

    /**
     * Filled by field injection. Reading it before injection throws, so the null return is never
     * reached.
     */
    public final CardDisplayTracker getPanTrackingService() {
        CardDisplayTracker cardDisplayTracker = this.panTrackingService;
        if (cardDisplayTracker != null) {
            return cardDisplayTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("panTrackingService");
        return null;
    }

    @Override
    protected PanDateOfBirthAndSmsInputViewModel getAuthViewModel() {
        return (PanDateOfBirthAndSmsInputViewModel) this.viewModel.getValue();
    }

    @Override
    protected SharedViewModel getSharedViewModel() {
        return (SharedViewModel) this.sharedViewModel.getValue();
    }

    @Override
    public int getScreenType() {
        return new Screen.PanDateOfBirthAndSmsInputScreen(0, null, 3, null).getFlag();
    }
}
