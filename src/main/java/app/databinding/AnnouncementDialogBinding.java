/*
 * Holds the twelve views of the announcement_dialog layout as public final fields. It is an
 * abstract data-binding class whose concrete subclass is created by the data binding runtime.
 * Callers get an instance from either inflate overload, both of which end in
 * ViewDataBinding.inflateInternal, and then read the fields directly. Nothing here observes data
 * or sets values on the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class AnnouncementDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ConstraintLayout noteTextBox;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Space spaceFirst;

  @NonNull
  public final Space spaceSecond;

  @NonNull
  public final TextView titleText;

  /**
   * Each view argument is stored once in its matching final field, so the references stay fixed
   * for the binding's lifetime. The parameter order differs from the field declaration order, so
   * subclasses must pass views by parameter position.
   */
  protected AnnouncementDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, Space spaceFirst, Space spaceSecond, TextView titleText,
      ConstraintLayout bodyLayout, AppCompatCheckBox checkbox, TextView contentText,
      AppCompatButton doneButton, ImageView headerImage, AppCompatButton nextButton,
      TextView noteText, ConstraintLayout noteTextBox) {
    // The base class keeps the binding component, the root view and the count of observable fields
    // the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.spaceFirst = spaceFirst;
    this.spaceSecond = spaceSecond;
    this.titleText = titleText;
    this.bodyLayout = bodyLayout;
    this.checkbox = checkbox;
    this.contentText = contentText;
    this.doneButton = doneButton;
    this.headerImage = headerImage;
    this.nextButton = nextButton;
    this.noteText = noteText;
    this.noteTextBox = noteTextBox;
  }

  @NonNull
  public static AnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // This overload always delegates with a null component; the default component looked up above
    // is not passed on.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates announcement_dialog and returns its binding. The cast holds only
    // while that layout is a data-binding layout whose generated binding is this type.
    return (AnnouncementDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.announcement_dialog, root, attachToRoot, component);
  }
}
