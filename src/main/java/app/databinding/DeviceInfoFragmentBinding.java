/*
 * Binds fourteen LiveData string values of a DeviceInfoViewModel to fourteen TextViews of the
 * device-info layout, on top of the FragmentDeviceInfoBinding base. The constructor collects the
 * views into a 52-slot array and marks everything dirty. setViewModel, invalidateAll and the
 * LiveData change callbacks each record work as bits in mDirtyFlags; the first two request a
 * rebind themselves, the callbacks do so by returning true. executeBindings later takes and clears
 * those bits under the instance lock, re-reads and re-registers only the LiveData whose bit is
 * set, and writes each value to its TextView. onFieldChange routes a change from observed slot n
 * to the handler that sets bit n, so slot numbers, bit positions and the masks in executeBindings
 * must stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.DeviceInfoViewModel;

public class DeviceInfoFragmentBinding extends FragmentDeviceInfoBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps layout ids of views that carry no binding tag to their slot in the bindings array;
     * slots 15 to 51 come from here, while slots 0 to 14 belong to the root ScrollView and the
     * bound TextViews.
     */
    private static final SparseIntArray VIEW_IDS;
    // Bits 0-13 mark the view model's LiveData fields, bit 14 the view model itself, bit 15 a full rebind.
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.deviceInfoHeaderTextView, 15);
        sparseIntArray.put(R.id.deviceInfoDeviceInfoTextView, 16);
        sparseIntArray.put(R.id.deviceInfoDeviceInfoConstraintLayout, 17);
        sparseIntArray.put(R.id.deviceInfoInternalTitleTextView, 18);
        sparseIntArray.put(R.id.deviceInfoOsVersionSeparator, 19);
        sparseIntArray.put(R.id.deviceInfoOsVersionTitleTextView, 20);
        sparseIntArray.put(R.id.deviceInfoSettingLanguageSeparator, 21);
        sparseIntArray.put(R.id.deviceInfoSettingLanguageTitleTextView, 22);
        sparseIntArray.put(R.id.deviceInfoNetWorkTextView, 23);
        sparseIntArray.put(R.id.deviceInfoNetWorkConstraintLayout, 24);
        sparseIntArray.put(R.id.deviceInfoConnectionLinesTitleTextView, 25);
        sparseIntArray.put(R.id.deviceInfoProxySeparator, 26);
        sparseIntArray.put(R.id.deviceInfoProxyTitleTextView, 27);
        sparseIntArray.put(R.id.deviceInfoAppInfoTextView, 28);
        sparseIntArray.put(R.id.deviceInfoAppInfoConstraintLayout, 29);
        sparseIntArray.put(R.id.deviceInfoAppVersionTitleTextView, 30);
        sparseIntArray.put(R.id.deviceInfoLoginStatusSeparator, 31);
        sparseIntArray.put(R.id.deviceInfoLoginStatusTitleTextView, 32);
        sparseIntArray.put(R.id.deviceInfoLoginStatusValueTextView, 33);
        sparseIntArray.put(R.id.deviceInfoPushStatusSeparator, 34);
        sparseIntArray.put(R.id.deviceInfoPushStatusTitleTextView, 35);
        sparseIntArray.put(R.id.deviceInfoRakutenGroupAppTextView, 36);
        sparseIntArray.put(R.id.deviceInfoRakutenGroupAppConstraintLayout, 37);
        sparseIntArray.put(R.id.deviceInfoRakutenIchibaTitleTextView, 38);
        sparseIntArray.put(R.id.deviceInfoRakutenPaySeparator, 39);
        sparseIntArray.put(R.id.deviceInfoRakutenPayTitleTextView, 40);
        sparseIntArray.put(R.id.deviceInfoRakutenTravelSeparator, 41);
        sparseIntArray.put(R.id.deviceInfoRakutenTravelTitleTextView, 42);
        sparseIntArray.put(R.id.deviceInfoRakutenBankSeparator, 43);
        sparseIntArray.put(R.id.deviceInfoRakutenBankTitleTextView, 44);
        sparseIntArray.put(R.id.deviceInfoRakutenPointClubSeparator, 45);
        sparseIntArray.put(R.id.deviceInfoRakutenPointClubTitleTextView, 46);
        sparseIntArray.put(R.id.deviceInfoRakutenPointCardSeparator, 47);
        sparseIntArray.put(R.id.deviceInfoRakutenPointCardTitleTextView, 48);
        sparseIntArray.put(R.id.deviceInfoRakutenMobileSeparator, 49);
        sparseIntArray.put(R.id.deviceInfoRakutenMobileTitleTextView, 50);
        sparseIntArray.put(R.id.deviceInfoUnderSpaceView, 51);
    }

    public DeviceInfoFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and returns an array of 52 slots, one per index
        // used in VIEW_IDS or in a binding tag; INCLUDES is null because the layout includes
        // nothing.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 52, INCLUDES, VIEW_IDS));
    }

    private DeviceInfoFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are cast to the type the base constructor expects and passed in its parameter
        // order, which differs from slot order: slot 29 goes first and the root ScrollView in slot
        // 0 goes last. 14 is the number of LiveData slots this class registers, ids 0 to 13.
        super(dataBindingComponent, view, 14, (ConstraintLayout) bindings[29], (TextView) bindings[28], (TextView) bindings[30], (TextView) bindings[6], (TextView) bindings[25], (TextView) bindings[4], (ConstraintLayout) bindings[17], (TextView) bindings[16], (TextView) bindings[15], (TextView) bindings[18], (TextView) bindings[1], (View) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (ConstraintLayout) bindings[24], (TextView) bindings[23], (View) bindings[19], (TextView) bindings[20], (TextView) bindings[2], (View) bindings[26], (TextView) bindings[27], (TextView) bindings[5], (View) bindings[34], (TextView) bindings[35], (TextView) bindings[7], (View) bindings[43], (TextView) bindings[44], (TextView) bindings[11], (ConstraintLayout) bindings[37], (TextView) bindings[36], (TextView) bindings[38], (TextView) bindings[8], (View) bindings[49], (TextView) bindings[50], (TextView) bindings[14], (View) bindings[39], (TextView) bindings[40], (TextView) bindings[9], (View) bindings[47], (TextView) bindings[48], (TextView) bindings[13], (View) bindings[45], (TextView) bindings[46], (TextView) bindings[12], (View) bindings[41], (TextView) bindings[42], (TextView) bindings[10], (View) bindings[21], (TextView) bindings[22], (TextView) bindings[3], (View) bindings[51], (ScrollView) bindings[0]);
        // All bits set until invalidateAll below replaces the value with the full-rebind bit
        // alone.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate slots 0 to 14, so these views
        // carry no leftover tag.
        this.batteryLabel.setTag(null);
        this.buildLabel.setTag(null);
        this.cpuLabel.setTag(null);
        this.idValue.setTag(null);
        this.memoryLabel.setTag(null);
        this.modelLabel.setTag(null);
        this.nameLabel.setTag(null);
        this.networkValue.setTag(null);
        this.osValue.setTag(null);
        this.phoneValue.setTag(null);
        this.screenValue.setTag(null);
        this.serialValue.setTag(null);
        this.storageValue.setTag(null);
        this.versionValue.setTag(null);
        this.scrollView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // Marks a full rebind and schedules it, so the first pass writes every TextView, with null
        // text while no view model is set.
        invalidateAll();
    }

    /**
     * Handles a change in observed slot 0. LiveData reports changes with BR._all; any other field
     * id is ignored and returns false, telling the base class nothing needs rebinding. On a match
     * bit 0 is set under the lock and true is returned so the base class schedules the rebind.
     */
    private boolean onChangeLiveData0(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLiveData1(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * The handlers are ordered by name, not number; slot n sets 1 << n in each of them, here 1 <<
     * 10 = 1024.
     */
    private boolean onChangeLiveData10(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeLiveData11(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeLiveData12(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeLiveData13(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeLiveData2(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeLiveData3(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeLiveData4(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeLiveData5(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeLiveData6(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeLiveData7(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeLiveData8(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeLiveData9(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving while the views
        // are being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so every getter in this pass works on the same instance.
        DeviceInfoViewModel deviceInfoViewModel = this.viewModel;
        // Initialised at declaration because the last branch below, for slot 13, has no else; when
        // none of bits 13 to 15 is set it stays null and phoneValue is not written.
        String rakutenPay = null;
        String deviceIdentifier;
        String appVersion;
        String rakutenMobile;
        String rakutenBank;
        String deviceModel;
        String deviceSerial;
        String rakutenIchiba;
        String rakutenPointClub;
        String libraryVersion;
        String pushStatus;
        String rakutenPointCard;
        String settingLanguage;
        String rakutenTravel;
        // 0xffff covers bits 0 to 15, so this is false only when nothing is dirty; then all
        // fourteen values stay null and every write below is skipped.
        if ((dirtyFlags & 0xffffL) != 0L) {
            // Each mask is the slot's own bit plus 0xc000, bits 14 and 15, so a new view model or
            // invalidateAll re-reads every value. Example: only slot 0 changed gives flags 0x1;
            // 0x1 & 0xc001 is non-zero while 0x1 & 0xc002 is zero, so only this value is re-read.
            if ((dirtyFlags & 0xc001L) != 0L) {
                // With no view model the LiveData is null, which unregisters slot 0 and leaves the
                // value null.
                LiveData liveData = deviceInfoViewModel != null ? deviceInfoViewModel.getDeviceIdentifier() : null;
                // Registering under slot 0 replaces any earlier LiveData in that slot, so after a
                // view-model swap the old model's LiveData no longer triggers rebinds; later
                // changes come back through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, liveData);
                // The cast assumes the LiveData holds a String; a null value is passed on as is.
                deviceIdentifier = liveData != null ? (String) liveData.getValue() : null;
            } else {
                deviceIdentifier = null;
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                LiveData liveData = deviceInfoViewModel != null ? deviceInfoViewModel.getAppVersion() : null;
                updateLiveDataRegistration(1, liveData);
                appVersion = liveData != null ? (String) liveData.getValue() : null;
            } else {
                appVersion = null;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                LiveData liveData = deviceInfoViewModel != null ? deviceInfoViewModel.getRakutenTravelInstalled() : null;
                updateLiveDataRegistration(2, liveData);
                rakutenTravel = liveData != null ? (String) liveData.getValue() : null;
            } else {
                rakutenTravel = null;
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                LiveData liveData = deviceInfoViewModel != null ? deviceInfoViewModel.getRakutenEcareInstalled() : null;
                updateLiveDataRegistration(3, liveData);
                rakutenMobile = liveData != null ? (String) liveData.getValue() : null;
            } else {
                rakutenMobile = null;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                LiveData liveData = deviceInfoViewModel != null ? deviceInfoViewModel.getRakutenBankInstalled() : null;
                updateLiveDataRegistration(4, liveData);
                rakutenBank = liveData != null ? (String) liveData.getValue() : null;
            } else {
                rakutenBank = null;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                LiveData liveData = deviceInfoViewModel != null ? deviceInfoViewModel.getDeviceModel() : null;
                updateLiveDataRegistration(5, liveData);
                deviceModel = liveData != null ? (String) liveData.getValue() : null;
            } else {
                deviceModel = null;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                LiveData liveData = deviceInfoViewModel != null ? deviceInfoViewModel.getDeviceSerial() : null;
                updateLiveDataRegistration(6, liveData);
                deviceSerial = liveData != null ? (String) liveData.getValue() : null;
            } else {
                deviceSerial = null;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                LiveData liveData = deviceInfoViewModel != null ? deviceInfoViewModel.getRakutenIchibaInstalled() : null;
                updateLiveDataRegistration(7, liveData);
                rakutenIchiba = liveData != null ? (String) liveData.getValue() : null;
            } else {
                rakutenIchiba = null;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                LiveData liveData = deviceInfoViewModel != null ? deviceInfoViewModel.getRakutenPointClubInstalled() : null;
                updateLiveDataRegistration(8, liveData);
                rakutenPointClub = liveData != null ? (String) liveData.getValue() : null;
            } else {
                rakutenPointClub = null;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                LiveData liveData = deviceInfoViewModel != null ? deviceInfoViewModel.getRakutenPointPartnerInstalled() : null;
                updateLiveDataRegistration(9, liveData);
                rakutenPointCard = liveData != null ? (String) liveData.getValue() : null;
            } else {
                rakutenPointCard = null;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                LiveData liveData = deviceInfoViewModel != null ? deviceInfoViewModel.getLibraryVersion() : null;
                updateLiveDataRegistration(10, liveData);
                libraryVersion = liveData != null ? (String) liveData.getValue() : null;
            } else {
                libraryVersion = null;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                LiveData liveData = deviceInfoViewModel != null ? deviceInfoViewModel.getLanguage() : null;
                updateLiveDataRegistration(11, liveData);
                settingLanguage = liveData != null ? (String) liveData.getValue() : null;
            } else {
                settingLanguage = null;
            }
            // Slot 12's mask is 0x1000 | 0xc000 = 0xd000.
            if ((dirtyFlags & 0xd000L) != 0L) {
                LiveData liveData = deviceInfoViewModel != null ? deviceInfoViewModel.getPushNotificationStatus() : null;
                updateLiveDataRegistration(12, liveData);
                pushStatus = liveData != null ? (String) liveData.getValue() : null;
            } else {
                pushStatus = null;
            }
            // Slot 13's mask is 0x2000 | 0xc000 = 0xe000.
            if ((dirtyFlags & 0xe000L) != 0L) {
                LiveData liveData = deviceInfoViewModel != null ? deviceInfoViewModel.getRakutenPayInstalled() : null;
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    rakutenPay = (String) liveData.getValue();
                }
            }
        } else {
            rakutenPay = null;
            pushStatus = null;
            libraryVersion = null;
            deviceIdentifier = null;
            rakutenPointCard = null;
            rakutenMobile = null;
            rakutenBank = null;
            deviceModel = null;
            appVersion = null;
            deviceSerial = null;
            rakutenIchiba = null;
            rakutenPointClub = null;
            rakutenTravel = null;
            settingLanguage = null;
        }
        // Each write uses the same mask as the read that produced its value, so a view is written
        // exactly when its value was just read; views whose bits are clear keep their current
        // text.
        if ((dirtyFlags & 0xc002L) != 0L) {
            TextViewBindingAdapter.setText(this.batteryLabel, appVersion);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            TextViewBindingAdapter.setText(this.buildLabel, libraryVersion);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            TextViewBindingAdapter.setText(this.cpuLabel, deviceModel);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            TextViewBindingAdapter.setText(this.idValue, deviceIdentifier);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            TextViewBindingAdapter.setText(this.memoryLabel, deviceSerial);
        }
        // Example: a change in the getPushNotificationStatus LiveData sets 0x1000, which passes
        // 0xd000 here and fails every other mask, so modelLabel is the only view written.
        if ((dirtyFlags & 0xd000L) != 0L) {
            TextViewBindingAdapter.setText(this.modelLabel, pushStatus);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            TextViewBindingAdapter.setText(this.nameLabel, rakutenBank);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            TextViewBindingAdapter.setText(this.networkValue, rakutenIchiba);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            TextViewBindingAdapter.setText(this.osValue, rakutenMobile);
        }
        if ((dirtyFlags & 0xe000L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneValue, rakutenPay);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            TextViewBindingAdapter.setText(this.screenValue, rakutenPointCard);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            TextViewBindingAdapter.setText(this.serialValue, rakutenPointClub);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            TextViewBindingAdapter.setText(this.storageValue, rakutenTravel);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            TextViewBindingAdapter.setText(this.versionValue, settingLanguage);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; the cast holds
        // because each of slots 0 to 13 is registered with a LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeLiveData0((LiveData) obj, fieldId);
            case 1:
                return onChangeLiveData1((LiveData) obj, fieldId);
            case 2:
                return onChangeLiveData2((LiveData) obj, fieldId);
            case 3:
                return onChangeLiveData3((LiveData) obj, fieldId);
            case 4:
                return onChangeLiveData4((LiveData) obj, fieldId);
            case 5:
                return onChangeLiveData5((LiveData) obj, fieldId);
            case 6:
                return onChangeLiveData6((LiveData) obj, fieldId);
            case 7:
                return onChangeLiveData7((LiveData) obj, fieldId);
            case 8:
                return onChangeLiveData8((LiveData) obj, fieldId);
            case 9:
                return onChangeLiveData9((LiveData) obj, fieldId);
            case 10:
                return onChangeLiveData10((LiveData) obj, fieldId);
            case 11:
                return onChangeLiveData11((LiveData) obj, fieldId);
            case 12:
                return onChangeLiveData12((LiveData) obj, fieldId);
            case 13:
                return onChangeLiveData13((LiveData) obj, fieldId);
            // Ids outside 0 to 13 are not observed here, so false means no rebind.
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a change has been recorded that executeBindings has not yet applied.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the full-rebind bit 0x8000 is in every mask in
            // executeBindings, so other bits would add nothing.
            this.mDirtyFlags = 32768L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override // app.databinding.FragmentDeviceInfoBinding
    public void setViewModel(DeviceInfoViewModel deviceInfoViewModel) {
        // Stores the model in the inherited viewModel field that executeBindings reads.
        this.viewModel = deviceInfoViewModel;
        synchronized (this) {
            // Bit 14, 0x4000, is part of every mask, so the next pass re-reads all fourteen
            // LiveData from the new model and moves each registration to it.
            this.mDirtyFlags |= 16384;
        }
        // 7 is the same id setVariable accepts, so listeners on this binding see the view-model
        // property change.
        notifyPropertyChanged(7);
        // Requests the rebind directly; the bits set above decide what it updates.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 7) {
            setViewModel((DeviceInfoViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
