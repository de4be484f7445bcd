/*
 * Binds a date-of-birth picker sheet made of three NumberPickers for year, month and day, plus a
 * TextView used as the confirm button. inflate inflates the bottom-sheet layout detached, attaches
 * it to parent on request, and calls bind. bind resolves the button first and then the day, month
 * and year pickers. A missing child ends in a NullPointerException naming the first id not found,
 * and the pickers' ranges and values are not set here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class PanDateOfBirthPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 入力完了ボタン
     */
    @NonNull
    public final TextView decideButton;

    /**
     * 「日」を選択するscrollpicker
     */
    @NonNull
    public final NumberPicker datePicker;

    /**
     * 「月」を選択するscrollpicker
     */
    @NonNull
    public final NumberPicker monthPicker;

    /**
     * 「年」を選択するscrollpicker
     */
    @NonNull
    public final NumberPicker yearPicker;

    private PanDateOfBirthPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView decideButton, @NonNull NumberPicker datePicker,
            @NonNull NumberPicker monthPicker, @NonNull NumberPicker yearPicker) {
        this.rootView = rootView;
        this.decideButton = decideButton;
        this.datePicker = datePicker;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PanDateOfBirthPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's root and parent, if given,
        // only lends layout params.
        View root = inflater.inflate(R.layout.pan_date_of_birth_picker_bottom_sheet_dialog, parent,
                false);
        // A non-null parent is required when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PanDateOfBirthPickerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a failure reports the missing one.
        int id;
        missingId: {
            id = R.id.pan_date_of_birth_decide_button;
            TextView decideButton = ViewBindings.findChildViewById(rootView, id);
            if (decideButton == null) {
                break missingId;
            }

            // The date picker is the day picker, found by pan_picker_date. Lookups go button, day,
            // month, year, so with both month and year missing the error names pan_picker_month.
            id = R.id.pan_picker_date;
            NumberPicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.pan_picker_month;
            NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthPicker == null) {
                break missingId;
            }

            id = R.id.pan_picker_year;
            NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
            if (yearPicker == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; the cast runs only after the button and all
            // three pickers are found.
            return new PanDateOfBirthPickerBinding((ConstraintLayout) rootView, decideButton,
                    datePicker, monthPicker, yearPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
