/*
 * Binds a RevolvingInputViewModel to the revolving input layout. Eighteen LiveData values from the
 * view model set text, visibility, enabled state, selection, images and a background color on
 * eighteen views, and edits in the amount field flow back into the view model's inputText. State
 * is shared through the dirtyFlags bitmask: onFieldChange sets bits 0 to 17, setViewModel sets bit
 * 18 and invalidateAll sets bit 19. executeBindings takes and clears the mask under the object's
 * lock, re-reads and re-registers each LiveData whose own bit, or bit 18 or 19, is set, then
 * writes only to the views those bits cover.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingInputViewModel;
import androidcontext.ImageViewExtensionsKt;
import ui.listeners.IndexedTextWatcher;

/**
 * Implements TextChangeCallback because clickListener is built with this binding as its callback,
 * so amount edits come back through onPositionTextChanged.
 */
public class FragmentRevolvingInputBinding extends RevolvingInputBinding implements IndexedTextWatcher.TextChangeCallback {
    /**
     * Null means the layout has no included bindings, so mapBindings fills slots only from view
     * tags and the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array mapBindings fills. These twenty-one ids take slots
     * 18 to 38 of the 39 requested, and the private constructor casts each slot by its position.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Built once in the constructor and handed to amountInput together with clickListener on each
     * bit 19 pass.
     */
    private InverseBindingListener inputTextWatcher;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces this with bit 19 alone.
     */
    private long dirtyFlags = -1L;
    /**
     * Passed to setTextWatcher as amountInput's after-text-changed hook.
     */
    private final TextViewBindingAdapter.AfterTextChanged clickListener;

    // Views that carry an id but no binding expression
    static {
        sViewsWithIds.put(R.id.revolvingInputScrollView, 18);
        sViewsWithIds.put(R.id.revolvingInputScrollConstraintLayout, 19);
        sViewsWithIds.put(R.id.revolvingInputCampaignBannerArrowIcon, 20);
        sViewsWithIds.put(R.id.revolvingInputSelectAssistLayout, 21);
        sViewsWithIds.put(R.id.revolvingInputSelectAssistCardView, 22);
        sViewsWithIds.put(R.id.revolvingInputSelectAssistContentsLayout, 23);
        sViewsWithIds.put(R.id.revolvingInputSelectAssistHeaderLayout, 24);
        sViewsWithIds.put(R.id.revolvingInputSelectAssistHeaderTitle, 25);
        sViewsWithIds.put(R.id.revolvingInputAssistPayableAmountLimitAreaLayout, 26);
        sViewsWithIds.put(R.id.revolvingInputAssistPayableAmountLimitOutsideLayout, 27);
        sViewsWithIds.put(R.id.revolvingInputAssistPayableTitleEnd, 28);
        sViewsWithIds.put(R.id.revolvingInputSpaceLayout, 29);
        sViewsWithIds.put(R.id.revolvingInputPaymentListConstraintLayout, 30);
        sViewsWithIds.put(R.id.revolvingInputPaymentRecyclerView, 31);
        sViewsWithIds.put(R.id.revolvingInputSimulatorBorder, 32);
        sViewsWithIds.put(R.id.revolvingInputSimulatorCurrentMonthLayout, 33);
        sViewsWithIds.put(R.id.revolvingInputSimulatorAmountLayout, 34);
        sViewsWithIds.put(R.id.revolvingInputSimulatorBeforeChangeLabel, 35);
        sViewsWithIds.put(R.id.revolvingInputSimulatorAfterChangeLabel, 36);
        sViewsWithIds.put(R.id.revolvingInputSimulatorSelectPaymentLabel, 37);
        sViewsWithIds.put(R.id.revolvingInputSimulatorSelectCloseParenthesisLabel, 38);
    }

    /**
     * mapBindings walks root once and returns a 39-slot array of the views it finds. The private
     * constructor takes that array apart.
     */
    public FragmentRevolvingInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the type the superclass expects at that argument position. If a view is
     * moved or retyped in the layout, this fails with a ClassCastException.
     */
    private FragmentRevolvingInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of observed LiveData fields, matching local ids 0 to 17 as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 18, (ImageView)bindings[5], (ConstraintLayout)bindings[4], (AppCompatButton)bindings[11], (ConstraintLayout)bindings[8], (ConstraintLayout)bindings[6], (ImageView)bindings[7], (AppCompatTextView)bindings[9], (ConstraintLayout)bindings[26], (ConstraintLayout)bindings[27], (TextInputEditText)bindings[10], (AppCompatTextView)bindings[28], (ImageView)bindings[20], (ConstraintLayout)bindings[1], (ImageView)bindings[2], (AppCompatTextView)bindings[3], (AppCompatButton)bindings[17], (ConstraintLayout)bindings[30], (RecyclerView)bindings[31], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[19], (NestedScrollView)bindings[18], (CardView)bindings[22], (ConstraintLayout)bindings[23], (ConstraintLayout)bindings[24], (AppCompatTextView)bindings[25], (ConstraintLayout)bindings[21], (AppCompatTextView)bindings[36], (AppCompatTextView)bindings[15], (ConstraintLayout)bindings[34], (TextView)bindings[35], (AppCompatTextView)bindings[14], (View)bindings[32], (TextView)bindings[13], (ConstraintLayout)bindings[33], (ConstraintLayout)bindings[12], (AppCompatTextView)bindings[38], (AppCompatTextView)bindings[37], (AppCompatTextView)bindings[16], (View)bindings[29]);
        // Two-way path for amountInput: the value taken from the field is passed to the view
        // model's inputText. With no view model, or with getInputText() returning
        // null, the edit is dropped.
        this.inputTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // getTextString returns the field's text as a String, read at the moment the
                // watcher fires.
                String text = TextViewBindingAdapter.getTextString(FragmentRevolvingInputBinding.this.amountInput);
                RevolvingInputViewModel viewModel = FragmentRevolvingInputBinding.this.viewModel;
                if (viewModel != null) {
                    // executeBindings registers this same LiveData under local id 6 and writes it
                    // into amountInput, so the new value comes back as dirty bit 6 on a later
                    // pass. setValue requires the main thread, which is where text watcher
                    // callbacks run.
                    MutableLiveData amountInputText = viewModel.getInputText();
                    if (amountInputText != null) {
                        amountInputText.setValue(text);
                    }
                }

            }
        };
        // Clears the tag each of these views carried for mapBindings. The eighteen views cleared
        // here are exactly the ones executeBindings writes to.
        this.backIcon.setTag((Object)null);
        this.headerLayout.setTag((Object)null);
        this.primaryButton.setTag((Object)null);
        this.amountLayout.setTag((Object)null);
        this.limitLayout.setTag((Object)null);
        this.limitIcon.setTag((Object)null);
        this.limitLabel.setTag((Object)null);
        this.amountInput.setTag((Object)null);
        this.infoLayout.setTag((Object)null);
        this.infoIcon.setTag((Object)null);
        this.infoLabel.setTag((Object)null);
        this.cancelButton.setTag((Object)null);
        this.bottomLayout.setTag((Object)null);
        this.simulatorAfterChangeLabel.setTag((Object)null);
        this.simulatorBeforeChangePrice.setTag((Object)null);
        this.simulatorCurrentMonthAmount.setTag((Object)null);
        this.simulatorLayout.setTag((Object)null);
        this.simulatorSelectPrice.setTag((Object)null);
        // Records this binding on root so that DataBindingUtil.getBinding(root) can return it
        // later.
        this.setRootTag(root);
        // Callback id 1 is ignored by afterTextChanged. This must be assigned before invalidateAll() runs,
        // because the pass driven by bit 19 hands this listener to amountInput.
        this.clickListener = new IndexedTextWatcher(this, 1);
        // Bit 19 is part of every mask in executeBindings. The first pass therefore reads all
        // eighteen LiveData, fills every bound view and attaches the amount watchers.
        this.invalidateAll();
    }

    /**
     * Each onChangeLiveDataN accepts only fieldId 0 and then sets dirty bit N; here N is 0, giving
     * 1L. Any other fieldId returns false and marks nothing. The lock is the same one executeBindings() takes to
     * read and clear the flags.
     */
    private boolean onChangeLiveData0(MutableLiveData liveData, int fieldId) {
        // Local id 0 is the LiveData from isViewUpdated(); bit 0 reruns only the bottomLayout
        // visibility block.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Local id 1, bit 1 (2L): getHasSelectedItem(), which sets whether cancelButton is enabled.
     */
    private boolean onChangeLiveData1(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * These methods appear in the text order of their numbers, so 10 to 17 come before 2 to 9.
     * Local id 10, bit 10 (1024L): isInfoOpenLiveData(), which drives both amountLayout visibility
     * and limitIcon selection.
     */
    private boolean onChangeLiveData10(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1024L;
                return true;
            }
        }
    }

    /**
     * Local id 11, bit 11 (2048L): getHasDataCurrentMonth(), which sets simulatorLayout
     * visibility.
     */
    private boolean onChangeLiveData11(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2048L;
                return true;
            }
        }
    }

    /**
     * Local id 12, bit 12 (4096L): getCampaignBannerIconUrl(), the image loaded into infoIcon.
     */
    private boolean onChangeLiveData12(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 4096L;
                return true;
            }
        }
    }

    /**
     * Local id 13, bit 13 (8192L): getAnnouncementBannerTitle(), the text of infoLabel.
     */
    private boolean onChangeLiveData13(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 8192L;
                return true;
            }
        }
    }

    /**
     * Local id 14, bit 14 (16384L): isAnnouncementBannerVisible(), which sets infoLayout
     * visibility.
     */
    private boolean onChangeLiveData14(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 16384L;
                return true;
            }
        }
    }

    /**
     * Local id 15, bit 15 (32768L): isStatementLoaded(), which sets headerLayout visibility.
     */
    private boolean onChangeLiveData15(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 32768L;
                return true;
            }
        }
    }

    /**
     * Local id 16, bit 16 (65536L): getAfterChangePaymentTotalText(), the text of
     * simulatorAfterChangeLabel.
     */
    private boolean onChangeLiveData16(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 65536L;
                return true;
            }
        }
    }

    /**
     * Local id 17, bit 17 (131072L): isInputValid(), which sets whether primaryButton is enabled.
     * This is the highest LiveData bit; bit 18 above it belongs to setViewModel.
     */
    private boolean onChangeLiveData17(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 131072L;
                return true;
            }
        }
    }

    /**
     * Local id 2, bit 2 (4L): getSimulatorTitle(), the text of simulatorCurrentMonthAmount.
     */
    private boolean onChangeLiveData2(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
    }

    /**
     * Local id 3, bit 3 (8L): getBeforeChangePaymentTotalText(), the text of
     * simulatorBeforeChangePrice.
     */
    private boolean onChangeLiveData3(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
    }

    /**
     * Local id 4, bit 4 (16L): getSelectedTabIndex(), used as bottomLayout's background color.
     */
    private boolean onChangeLiveData4(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
    }

    /**
     * Local id 5, bit 5 (32L): isCampaignBannerVisible(), which sets limitLayout visibility.
     */
    private boolean onChangeLiveData5(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
    }

    /**
     * Local id 6, bit 6 (64L): getInputText(), the text of amountInput. This is also the bit that
     * typing marks through inputTextWatcher.
     */
    private boolean onChangeLiveData6(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        }
    }

    /**
     * Local id 7, bit 7 (128L): getAssistInfoTitle(), the text of limitLabel.
     */
    private boolean onChangeLiveData7(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        }
    }

    /**
     * Local id 8, bit 8 (256L): getSelectPaymentTotalText(), the text of simulatorSelectPrice.
     */
    private boolean onChangeLiveData8(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 256L;
                return true;
            }
        }
    }

    /**
     * Local id 9, bit 9 (512L): getCampaignBannerImageUrl(), the image loaded into backIcon.
     */
    private boolean onChangeLiveData9(MutableLiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 512L;
                return true;
            }
        }
    }

    /**
     * ViewDataBinding calls this when an observed LiveData changes, passing the id that was given
     * to updateLiveDataRegistration for it; a true return makes it schedule a rebind. Example:
     * isInputValid() changes, local id 17 reaches onChangeLiveData17, bit 17 (131072) is set, and
     * the next pass matches mask 917504 and updates primaryButton.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeLiveData0((MutableLiveData)object, fieldId);
            case 1:
                return this.onChangeLiveData1((MutableLiveData)object, fieldId);
            case 2:
                return this.onChangeLiveData2((MutableLiveData)object, fieldId);
            case 3:
                return this.onChangeLiveData3((MutableLiveData)object, fieldId);
            case 4:
                return this.onChangeLiveData4((MutableLiveData)object, fieldId);
            case 5:
                return this.onChangeLiveData5((MutableLiveData)object, fieldId);
            case 6:
                return this.onChangeLiveData6((MutableLiveData)object, fieldId);
            case 7:
                return this.onChangeLiveData7((MutableLiveData)object, fieldId);
            case 8:
                return this.onChangeLiveData8((MutableLiveData)object, fieldId);
            case 9:
                return this.onChangeLiveData9((MutableLiveData)object, fieldId);
            case 10:
                return this.onChangeLiveData10((MutableLiveData)object, fieldId);
            case 11:
                return this.onChangeLiveData11((MutableLiveData)object, fieldId);
            case 12:
                return this.onChangeLiveData12((MutableLiveData)object, fieldId);
            case 13:
                return this.onChangeLiveData13((MutableLiveData)object, fieldId);
            case 14:
                return this.onChangeLiveData14((MutableLiveData)object, fieldId);
            case 15:
                return this.onChangeLiveData15((MutableLiveData)object, fieldId);
            case 16:
                return this.onChangeLiveData16((MutableLiveData)object, fieldId);
            case 17:
                return this.onChangeLiveData17((MutableLiveData)object, fieldId);
            // Ids 18 and above are never registered, because the constructor declared only 18
            // local fields.
            default:
                return false;
        }
    }

    /**
     * The field is written before the lock is taken, and bit 18 (262144) is then set. Bit 18 is in
     * every per-LiveData mask, so the next pass fetches all eighteen LiveData from the new view
     * model and moves every registration onto them. Id 7 is the same id setVariable accepts, and
     * requestRebind schedules that pass.
     */
    @Override
    public void setViewModel(RevolvingInputViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 262144L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Neither callbackId nor editable is read. Each report only asks the view model to recompute
     * its input state, and nothing happens while no view model is set.
     */
    @Override
    public final void onPositionTextChanged(int callbackId, Editable editable) {
        RevolvingInputViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.updateInputState();
        }
    }

    /**
     * Copying and zeroing the mask in one locked step means a change that lands during this pass
     * sets a fresh bit and earns another pass, rather than being wiped. Each per-LiveData mask
     * below is 786432 (bits 18 and 19) plus that LiveData's own bit. A new view model or
     * invalidateAll therefore refreshes everything, while a single field change refreshes one
     * block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read into a local once, so the whole pass works against a single view model reference.
        RevolvingInputViewModel viewModel = this.viewModel;
        String currentMonthAmountText;
        String limitLabelText;
        String amountInputText;
        String beforeChangePriceText;
        int bottomLayoutBackgroundColor;
        String selectPriceText;
        int headerLayoutVisibility;
        boolean limitIconSelected;
        int simulatorLayoutVisibility;
        int infoLayoutVisibility;
        boolean primaryButtonEnabled;
        String afterChangeLabelText;
        boolean cancelButtonEnabled;
        String backIconImage;
        String infoLabelText;
        String infoIconImage;
        int limitLayoutVisibility;
        int amountLayoutVisibility;
        int bottomLayoutVisibility;
        // 1048575 covers bits 0 to 19. When none of them is set, the else branch fills defaults
        // and no setter below runs.
        if ((1048575L & dirtyFlags) != 0L) {
            // 786433 = 1 + 262144 + 524288: bit 0 for isViewUpdated() plus bits 18 and 19.
            long bottomLayoutDirty = dirtyFlags & 786433L;
            if (bottomLayoutDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isViewUpdated();
                } else {
                    liveData = null;
                }

                // Moves the observer for local id 0 onto the LiveData returned now, so later
                // changes to it reach onFieldChange as id 0.
                this.updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null value, or a missing view model, into false, so
                // bottomLayout stays GONE until isViewUpdated() holds true.
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (bottomLayoutDirty != 0L) {
                    // Records the chosen branch as bit 25 or bit 24 in the local copy only; the
                    // field was already cleared above.
                    dirtyFlags |= visible ? 33554432L : 16777216L;
                }

                if (!visible) {
                    bottomLayoutVisibility = View.GONE;
                } else {
                    bottomLayoutVisibility = View.VISIBLE;
                }
            } else {
                // Placeholder only: the bottomLayout visibility setter tests the same mask, so
                // this 0 is never applied.
                bottomLayoutVisibility = 0;
            }

            if ((dirtyFlags & 786434L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHasSelectedItem();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(1, liveData);
                cancelButtonEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
            } else {
                cancelButtonEnabled = false;
            }

            if ((dirtyFlags & 786436L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSimulatorTitle();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    currentMonthAmountText = (String)liveData.getValue();
                } else {
                    currentMonthAmountText = null;
                }
            } else {
                currentMonthAmountText = null;
            }

            if ((dirtyFlags & 786440L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBeforeChangePaymentTotalText();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    beforeChangePriceText = (String)liveData.getValue();
                } else {
                    beforeChangePriceText = null;
                }
            } else {
                beforeChangePriceText = null;
            }

            if ((dirtyFlags & 786448L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSelectedTabIndex();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(4, liveData);
                // The Integer goes straight to setBackgroundColor as an ARGB int. A null value
                // unboxes to 0, which is fully transparent.
                bottomLayoutBackgroundColor = ViewDataBinding.safeUnbox(liveData != null ? (Integer)liveData.getValue() : null);
            } else {
                bottomLayoutBackgroundColor = 0;
            }

            long limitLayoutDirty = dirtyFlags & 786464L;
            if (limitLayoutDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isCampaignBannerVisible();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(5, liveData);
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (limitLayoutDirty != 0L) {
                    dirtyFlags |= visible ? 134217728L : 67108864L;
                }

                if (!visible) {
                    limitLayoutVisibility = View.GONE;
                } else {
                    limitLayoutVisibility = View.VISIBLE;
                }
            } else {
                limitLayoutVisibility = 0;
            }

            // 786496 = 64 + 786432, which is bit 6: the inputText LiveData that the two-way
            // listener also writes.
            if ((dirtyFlags & 786496L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getInputText();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    amountInputText = (String)liveData.getValue();
                } else {
                    amountInputText = null;
                }
            } else {
                amountInputText = null;
            }

            if ((dirtyFlags & 786560L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAssistInfoTitle();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    limitLabelText = (String)liveData.getValue();
                } else {
                    limitLabelText = null;
                }
            } else {
                limitLabelText = null;
            }

            if ((dirtyFlags & 786688L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSelectPaymentTotalText();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    selectPriceText = (String)liveData.getValue();
                } else {
                    selectPriceText = null;
                }
            } else {
                selectPriceText = null;
            }

            if ((dirtyFlags & 786944L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCampaignBannerImageUrl();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    backIconImage = (String)liveData.getValue();
                } else {
                    backIconImage = null;
                }
            } else {
                backIconImage = null;
            }

            // 787456 = 1024 + 786432, which is bit 10. One LiveData feeds two views, so both
            // values are computed here and applied together.
            long limitIconDirty = dirtyFlags & 787456L;
            if (limitIconDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isInfoOpenLiveData();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(10, liveData);
                limitIconSelected = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (limitIconDirty != 0L) {
                    dirtyFlags |= limitIconSelected ? 536870912L : 268435456L;
                }

                if (!limitIconSelected) {
                    amountLayoutVisibility = View.GONE;
                } else {
                    amountLayoutVisibility = View.VISIBLE;
                }
            } else {
                limitIconSelected = false;
                amountLayoutVisibility = 0;
            }

            long simulatorLayoutDirty = dirtyFlags & 788480L;
            if (simulatorLayoutDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHasDataCurrentMonth();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(11, liveData);
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (simulatorLayoutDirty != 0L) {
                    dirtyFlags |= visible ? 2147483648L : 1073741824L;
                }

                if (!visible) {
                    simulatorLayoutVisibility = View.GONE;
                } else {
                    simulatorLayoutVisibility = View.VISIBLE;
                }
            } else {
                simulatorLayoutVisibility = 0;
            }

            if ((dirtyFlags & 790528L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCampaignBannerIconUrl();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    infoIconImage = (String)liveData.getValue();
                } else {
                    infoIconImage = null;
                }
            } else {
                infoIconImage = null;
            }

            if ((dirtyFlags & 794624L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAnnouncementBannerTitle();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    infoLabelText = (String)liveData.getValue();
                } else {
                    infoLabelText = null;
                }
            } else {
                infoLabelText = null;
            }

            long infoLayoutDirty = dirtyFlags & 802816L;
            if (infoLayoutDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isAnnouncementBannerVisible();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(14, liveData);
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (infoLayoutDirty != 0L) {
                    dirtyFlags |= visible ? 8388608L : 4194304L;
                }

                if (!visible) {
                    infoLayoutVisibility = View.GONE;
                } else {
                    infoLayoutVisibility = View.VISIBLE;
                }
            } else {
                infoLayoutVisibility = 0;
            }

            long headerLayoutDirty = dirtyFlags & 819200L;
            if (headerLayoutDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isStatementLoaded();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(15, liveData);
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (headerLayoutDirty != 0L) {
                    dirtyFlags |= visible ? 2097152L : 1048576L;
                }

                if (visible) {
                    headerLayoutVisibility = View.VISIBLE;
                } else {
                    headerLayoutVisibility = View.GONE;
                }
            } else {
                headerLayoutVisibility = 0;
            }

            if ((dirtyFlags & 851968L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAfterChangePaymentTotalText();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    afterChangeLabelText = (String)liveData.getValue();
                } else {
                    afterChangeLabelText = null;
                }
            } else {
                afterChangeLabelText = null;
            }

            // 917504 = 131072 + 786432, which is bit 17. A null value or a missing view model
            // gives false, which leaves primaryButton disabled.
            if ((dirtyFlags & 917504L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isInputValid();
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(17, liveData);
                primaryButtonEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
            } else {
                primaryButtonEnabled = false;
            }
        } else {
            // Reached only when no bit from 0 to 19 is set. Every setter below then fails its mask
            // test, so none of these defaults is applied.
            infoLabelText = null;
            backIconImage = null;
            limitLabelText = null;
            infoIconImage = null;
            headerLayoutVisibility = 0;
            primaryButtonEnabled = false;
            amountLayoutVisibility = 0;
            limitIconSelected = false;
            limitLayoutVisibility = 0;
            infoLayoutVisibility = 0;
            cancelButtonEnabled = false;
            bottomLayoutVisibility = 0;
            amountInputText = null;
            afterChangeLabelText = null;
            bottomLayoutBackgroundColor = 0;
            currentMonthAmountText = null;
            simulatorLayoutVisibility = 0;
            beforeChangePriceText = null;
            selectPriceText = null;
        }

        // Mask 786944 is bit 9 plus bits 18 and 19. When no view model is set, backIconImage is
        // null and that null is what reaches loadImage.
        if ((dirtyFlags & 786944L) != 0L) {
            ImageViewExtensionsKt.loadImage(this.backIcon, backIconImage, false, null, Boolean.FALSE);
        }

        if ((dirtyFlags & 819200L) != 0L) {
            this.headerLayout.setVisibility(headerLayoutVisibility);
        }

        if ((dirtyFlags & 917504L) != 0L) {
            this.primaryButton.setEnabled(primaryButtonEnabled);
        }

        // amountLayout and limitIcon both come from isInfoOpenLiveData(), so one mask covers both:
        // they are either VISIBLE and selected together, or GONE and unselected.
        if ((dirtyFlags & 787456L) != 0L) {
            this.amountLayout.setVisibility(amountLayoutVisibility);
            this.limitIcon.setSelected(limitIconSelected);
        }

        if ((dirtyFlags & 786464L) != 0L) {
            this.limitLayout.setVisibility(limitLayoutVisibility);
        }

        if ((dirtyFlags & 786560L) != 0L) {
            TextViewBindingAdapter.setText(this.limitLabel, limitLabelText);
        }

        // TextViewBindingAdapter.setText returns early when the text already matches, which ends
        // the round trip. Typing sets inputText, that marks bit 6, and this line then writes back
        // the same string without firing the watchers again.
        if ((dirtyFlags & 786496L) != 0L) {
            TextViewBindingAdapter.setText(this.amountInput, amountInputText);
        }

        // Bit 19 alone (524288), so the watchers are attached only on a full rebind from invalidateAll(), not
        // on a view model change or a field change.
        if ((524288L & dirtyFlags) != 0L) {
            // setTextWatcher calls inputTextWatcher from onTextChanged and clickListener from
            // afterTextChanged. The two-way listener has therefore already pushed the edit into
            // inputText when clickListener reports it. setTextWatcher also removes the watcher it
            // attached before, so repeated full passes do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, this.clickListener, this.inputTextWatcher);
        }

        if ((dirtyFlags & 802816L) != 0L) {
            this.infoLayout.setVisibility(infoLayoutVisibility);
        }

        if ((790528L & dirtyFlags) != 0L) {
            ImageViewExtensionsKt.loadImage(this.infoIcon, infoIconImage, false, null, Boolean.FALSE);
        }

        if ((794624L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.infoLabel, infoLabelText);
        }

        if ((dirtyFlags & 786434L) != 0L) {
            this.cancelButton.setEnabled(cancelButtonEnabled);
        }

        if ((dirtyFlags & 786433L) != 0L) {
            // bottomLayout takes two independent updates, visibility from bit 0 here and
            // background color from bit 4 below, so either one can change without the other.
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
        }

        if ((dirtyFlags & 786448L) != 0L) {
            this.bottomLayout.setBackgroundColor(bottomLayoutBackgroundColor);
        }

        if ((851968L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.simulatorAfterChangeLabel, afterChangeLabelText);
        }

        if ((dirtyFlags & 786440L) != 0L) {
            TextViewBindingAdapter.setText(this.simulatorBeforeChangePrice, beforeChangePriceText);
        }

        if ((dirtyFlags & 786436L) != 0L) {
            TextViewBindingAdapter.setText(this.simulatorCurrentMonthAmount, currentMonthAmountText);
        }

        // Mask 788480 is bit 11 plus bits 18 and 19, taken from getHasDataCurrentMonth().
        if ((788480L & dirtyFlags) != 0L) {
            this.simulatorLayout.setVisibility(simulatorLayoutVisibility);
        }

        if ((dirtyFlags & 786688L) != 0L) {
            TextViewBindingAdapter.setText(this.simulatorSelectPrice, selectPriceText);
        }

    }

    /**
     * Uses the same lock as executeBindings. It returns true from the moment a setter or field
     * change marks a bit until the next pass clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Uses plain assignment rather than OR, so pending bits 0 to 18 are dropped. Nothing is lost,
     * because bit 19 alone passes every mask in executeBindings, and it also reattaches the amount
     * watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 524288L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 7) {
            // The cast throws ClassCastException for any other type, while null is accepted. With
            // a null view model the next pass sees every LiveData as null: texts become null,
            // flags become false, the five GONE/VISIBLE toggles hide their views, and both buttons
            // are disabled.
            setViewModel((RevolvingInputViewModel) variable);
        } else {
            // Returning false tells the caller this binding has no variable with that id.
            return false;
        }
        return true;
    }
}
