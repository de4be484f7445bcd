/*
 * Shows a list of tag rows in a RecyclerView, giving each row one of four layouts according to its
 * item kind. getItemViewType turns the kind into a ViewType ordinal, onCreateViewHolder inflates
 * the matching layout, and TagViewHolder wires that row's widgets to the adapter's listeners. Row
 * clicks go to the ResultCallback and text submissions go to the TextSubmitListener, so both
 * should be set before the user interacts. The focusable flag is shared by the binding code and
 * the focus listener, and it decides whether the text field can take input.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.tag;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.views.common.ResultCallback;

public class HhaInputTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself, so changes the caller makes to it show up here after a
     * notify call; positions index straight into it.
     */
    private List<HhaInputTagItem> items = null;
    private LayoutInflater inflater;
    private Context context;

    private ResultCallback clickListener;
    private TextSubmitListener editListener;

    /**
     * Read only in onBindViewHolder and in the text field's focus listener.
     */
    private boolean focusable = true;

    /**
     * View type integers are ordinals, so reordering these constants stays consistent;
     * getItemViewType and onCreateViewHolder both compare against ordinal().
     */
    public enum ViewType {
        INVALID, EDITTEXT, HISTORY_TAG, TAG_LABEL, DELETE_TAG
    }

    /**
     * Public constructor
     *
     * @param context Activity context
     * @param items   Items to populate the RecyclerView
     */
    public HhaInputTagAdapter(Context context, List<HhaInputTagItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;

        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        if (items == null) {
            this.items = new ArrayList<HhaInputTagItem>();
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        HhaInputTagItem item = items.get(position);
        HhaInputTagItem.ItemKind kind = item.getKind();

        // For example, a HHA_TAG_INPUT_ITEM_HISTORY item maps to HISTORY_TAG, whose ordinal is 2,
        // and onCreateViewHolder then inflates the history cell. Each item needs a non-null kind,
        // because switching on a null enum throws a NullPointerException.
        switch (kind) {
            case HHA_TAG_INPUT_ITEM_DELETE: {
                return ViewType.DELETE_TAG.ordinal();
            }
            case HHA_TAG_INPUT_ITEM_HISTORY: {
                return ViewType.HISTORY_TAG.ordinal();
            }
            case HHA_TAG_INPUT_ITEM_LABEL: {
                return ViewType.TAG_LABEL.ordinal();
            }
            case HHA_TAG_INPUT_TEXTFIELD: {
                return ViewType.EDITTEXT.ordinal();
            }
            // None of the four current kinds reaches this branch; it is only hit by a kind added
            // later.
            default: {
                return ViewType.INVALID.ordinal();
            }
        }
    }

    public boolean getFocusable() {
        return this.focusable;
    }

    /**
     * Nothing is re-rendered here; the new value takes effect when rows are next bound or the
     * field next gains focus.
     */
    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    //implemented by the Activity to handle text submission
    public void setEditListener(TextSubmitListener editListener) {
        this.editListener = editListener;
    }

    //implemented by the Activity to handle row clicks
    public void setClickListener(ResultCallback clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * ViewHolder
     */
    public class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        EditText tagEditText;
        TextView historyLabel;
        TextView tagLabel;
        TextView deleteLabel;
        ImageView tagImage;
        Button eraseButton;

        public TagViewHolder(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View itemView, ViewType viewType) {
            super(itemView);

            switch (viewType) {
                case EDITTEXT: {
                    //grab xml items
                    tagEditText = (EditText) itemView.findViewById(R.id.tagname_input_edit);
                    tagEditText.setOnClickListener(this);

                    tagEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            //the text field at the top loses its focusability when no more tags can be added
                            if (hasFocus && getLayoutPosition() == 0 && !getFocusable()) {
                                tagEditText.setFocusable(false);
                            }
                        }
                    });

                    tagEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            boolean handled = false;

                            //enter key released
                            if (event != null) {
                                // Counts a hardware Enter key release as a submit, the same as the
                                // Done action.
                                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                        && event.getAction() == KeyEvent.ACTION_UP)
                                    handled = true;
                            }

                            if (actionId == EditorInfo.IME_ACTION_DONE || handled) {
                                // Passes the EditText itself, not its text; editListener must
                                // already be set.
                                editListener.onTextSubmit(tagEditText);

                                tagEditText.setCursorVisible(false);
                            }

                            // Leaves the action unconsumed, so the system's default editor
                            // handling still runs after the submit.
                            return false;
                        }
                    });
                }
                break;
                case HISTORY_TAG: {

                    //load appropriate cell items
                    tagImage = (ImageView) itemView.findViewById(R.id.tag_image);
                    historyLabel = (TextView) itemView.findViewById(R.id.history_tag_label);

                    //attach onClick listener to the row
                    LinearLayout itemClickLayout = (LinearLayout) itemView.findViewById(R.id.input_tag_item_history_display);
                    // Only the inner layout of the history row is clickable, not the whole item
                    // view.
                    itemClickLayout.setOnClickListener(this);
                }

                break;
                case TAG_LABEL: {
                    //grab xml item
                    tagLabel = (TextView) itemView.findViewById(R.id.tag_label);
                }
                break;
                case DELETE_TAG: {
                    //grab xml item
                    tagImage = (ImageView) itemView.findViewById(R.id.tag_image);
                    deleteLabel = (TextView) itemView.findViewById(R.id.delete_tag_label);
                    eraseButton = (Button) itemView.findViewById(R.id.erase_button);

                    //attach event listener to this button
                    eraseButton.setOnClickListener(this);
                }

                break;
                default:
                    // Leaves every widget field null, so no binding branch may touch this holder.
                    return;
            }
        }

        @Override
        public void onClick(View v) {

            // Uses the current layout position, so the item reported is the one shown at click
            // time; clickListener must already be set.
            HhaInputTagItem rowClickItem = items.get(getLayoutPosition());
            clickListener.onResult(rowClickItem, getLayoutPosition());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //determine how you want to render viewholder inside this method
        View itemView;

        // Each branch passes the ViewType that matches the layout, and the constructor uses it to
        // look up only that layout's widgets.
        if (viewType == ViewType.EDITTEXT.ordinal()) {
            itemView = inflater.inflate(R.layout.hha_input_tag_item_text_entry_cell, parent, false);
            return new TagViewHolder(this, itemView, ViewType.EDITTEXT);
        } else if (viewType == ViewType.HISTORY_TAG.ordinal()) {
            itemView = inflater.inflate(R.layout.hha_input_tag_item_history_cell, parent, false);
            return new TagViewHolder(this, itemView, ViewType.HISTORY_TAG);
        } else if (viewType == ViewType.TAG_LABEL.ordinal()) {
            itemView = inflater.inflate(R.layout.hha_input_tag_item_label_cell, parent, false);

            //handing newly made view over to our view holder constructor and setting its appropriate view type as well
            return new TagViewHolder(this, itemView, ViewType.TAG_LABEL);
        } else if (viewType == ViewType.DELETE_TAG.ordinal()) {
            itemView = inflater.inflate(R.layout.hha_input_tag_item_delete_cell, parent, false);
            return new TagViewHolder(this, itemView, ViewType.DELETE_TAG);
        } else {
            // Only an INVALID type reaches this; RecyclerView does not accept a null holder.
            return null; //handle invalid case
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's own view type, so only the widget fields that its constructor
        // filled are used.
        int viewType = holder.getItemViewType();

        // Every non-null holder this adapter creates is a TagViewHolder, so the cast holds.
        TagViewHolder newHolder = (TagViewHolder) holder;
        HhaInputTagItem currentRenderItem = items.get(position);

        if (viewType == HhaInputTagAdapter.ViewType.HISTORY_TAG.ordinal()) {
            newHolder.historyLabel.setText(currentRenderItem.getHistoryText());
        } else if (viewType == HhaInputTagAdapter.ViewType.TAG_LABEL.ordinal()) {
            newHolder.tagLabel.setText(currentRenderItem.getLabelText());
        } else if (viewType == HhaInputTagAdapter.ViewType.DELETE_TAG.ordinal()) {
            newHolder.deleteLabel.setText(currentRenderItem.getDeleteText());
        } else if (viewType == HhaInputTagAdapter.ViewType.EDITTEXT.ordinal()) {

            //the text field is only editable while more tags can be added
            if (getFocusable()) {
                // Focus is requested again on every bind while tags can still be added.
                newHolder.tagEditText.requestFocus();
            }

            // When focusable is false, the field can't be focused by touch and its cursor is
            // hidden; together with the focus listener this blocks further input.
            newHolder.tagEditText.setFocusableInTouchMode(getFocusable());
            newHolder.tagEditText.setCursorVisible(getFocusable());
        }
    }
}
