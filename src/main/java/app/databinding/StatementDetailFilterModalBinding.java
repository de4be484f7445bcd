/*
 * Wraps a statement detail filter modal: a ConstraintLayout root with ten required child views.
 * They include close, select all, delete all and filter controls, an option RecyclerView,
 * instruction texts with a note icon, and two separator lines typed as plain View. inflate builds
 * the tree from the statement_detail_filter_modal layout. bind then looks up each view by id and
 * constructs the binding only when all ten exist; the first missing one ends the lookup with a
 * NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor and the checks in bind mean each view field of a binding has passed a
 * null check.
 */
public final class StatementDetailFilterModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView deleteAllButton;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View detailListSeparateLine;

  @NonNull
  public final AppCompatButton filterButton;

  @NonNull
  public final RecyclerView filterOptionList;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final TextView instructionText2;

  @NonNull
  public final ImageView instructionTextNote;

  @NonNull
  public final TextView selectAllButton;

  @NonNull
  public final View separateLine;

  private StatementDetailFilterModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView deleteAllButton,
      @NonNull View detailListSeparateLine, @NonNull AppCompatButton filterButton,
      @NonNull RecyclerView filterOptionList, @NonNull TextView instructionText,
      @NonNull TextView instructionText2, @NonNull ImageView instructionTextNote,
      @NonNull TextView selectAllButton, @NonNull View separateLine) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deleteAllButton = deleteAllButton;
    this.detailListSeparateLine = detailListSeparateLine;
    this.filterButton = filterButton;
    this.filterOptionList = filterOptionList;
    this.instructionText = instructionText;
    this.instructionText2 = instructionText2;
    this.instructionTextNote = instructionTextNote;
    this.selectAllButton = selectAllButton;
    this.separateLine = separateLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static StatementDetailFilterModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done afterwards by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.statement_detail_filter_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementDetailFilterModalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // Ten lookups follow in a fixed order, and the id variable is set before each one.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete_all_button;
      TextView deleteAllButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllButton == null) {
        break missingId;
      }

      id = R.id.detail_list_separate_line;
      View detailListSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (detailListSeparateLine == null) {
        break missingId;
      }

      id = R.id.filter_button;
      AppCompatButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterOptionList;
      RecyclerView filterOptionList = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionList == null) {
        break missingId;
      }

      id = R.id.instruction_text;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.instruction_text2;
      TextView instructionText2 = ViewBindings.findChildViewById(rootView, id);
      if (instructionText2 == null) {
        break missingId;
      }

      id = R.id.instruction_text_note;
      ImageView instructionTextNote = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextNote == null) {
        break missingId;
      }

      id = R.id.select_all_button;
      TextView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.separate_line;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new StatementDetailFilterModalBinding((ConstraintLayout) rootView, closeButton,
          deleteAllButton, detailListSeparateLine, filterButton, filterOptionList, instructionText,
          instructionText2, instructionTextNote, selectAllButton, separateLine);
    }
    // For example, with filter_button absent, id still holds R.id.filter_button and the message
    // ends with id/filter_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
