/*
 * Lists mail magazine choices as rows, each with a checkbox, a title, an optional subtitle and a
 * sample link, backed by a list of SamplePageInfo. getView reuses recycled rows through a view
 * holder kept in each row's tag, and bind points that holder at the row's current item. Clicks on
 * the row, the checkbox or the link go to the holder, which writes the checkbox state back into
 * the item's select flag, so the list itself ends up holding the user's choices.
 */
package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

import profile.SamplePageInfo;

public class MailMagazineAdapter extends BaseAdapter {
    private List<SamplePageInfo> items;
    private LayoutInflater inflater;
    private BaseActivity activity;

    /**
     * Private, so every adapter is built with an activity, which supplies the inflater and the
     * navigation the rows use.
     */
    private MailMagazineAdapter() {
    }

    public MailMagazineAdapter(BaseActivity activity) {
        this.activity = activity;
        // Starts empty, so the list shows no rows until setItems is called.
        items = new ArrayList<>();
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        SamplePageInfo item = items.get(position);
        MailMagazineViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // is stored in the tag. Otherwise the tag already holds the holder made for that row, and
        // it is rebound to the new item below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.card_registration_mail_magazine_cell, parent, false);
            holder = new MailMagazineViewHolder(convertView, activity);
            convertView.setTag(holder);
        } else {
            holder = (MailMagazineViewHolder) convertView.getTag();
        }
        holder.bind(item);

        return convertView;
    }

    public void setItems(List<SamplePageInfo> items) {
        // Keeps the given list itself, not a copy, so the holders write select flags straight into
        // the caller's objects.
        this.items = items;
    }

    public static class MailMagazineViewHolder implements View.OnClickListener {
        private BaseActivity activity;
        private CheckBox checkBox;
        private TextView titleText;
        private TextView subtitleText;
        private TextView sampleLinkText;
        private View root;
        private SamplePageInfo item;

        private MailMagazineViewHolder() {
        }

        public MailMagazineViewHolder(View root, BaseActivity activity) {
            this.activity = activity;
            checkBox = (CheckBox) root.findViewById(R.id.mail_magazine_checkbox);
            titleText = (TextView) root.findViewById(R.id.mail_magazine_title_textview);
            subtitleText = (TextView) root.findViewById(R.id.mail_magazine_subtitle_textview);
            sampleLinkText = (TextView) root.findViewById(R.id.mail_magazine_link_sample_textview);
            this.root = root;

            sampleLinkText.setOnClickListener(this);
            checkBox.setOnClickListener(this);

            this.root.setOnClickListener(this);
        }

        private void setChecked(boolean isChecked) {
            checkBox.setChecked(isChecked);
        }

        private void setTitle(String title) {
            titleText.setText(StringUtils.nullToEmpty(title));
        }

        private void setSubtitle(String subtitle) {
            subtitleText.setText(StringUtils.nullToEmpty(subtitle));
            // The subtitle collapses with GONE when the explanation is empty, so a row without one
            // takes no extra space.
            if (!StringUtils.isEmpty(subtitle)) {
                subtitleText.setVisibility(View.VISIBLE);
            } else {
                subtitleText.setVisibility(View.GONE);
            }
        }

        public void bind(SamplePageInfo item) {
            this.item = item;
            // A null select flag reads as unchecked, because only Boolean.TRUE matches.
            setChecked(Boolean.TRUE.equals(item.getSelectFlag()));
            setTitle(item.getTitle());
            setSubtitle(item.getExplanation());
        }

        @Override
        public void onClick(View v) {
            // A row tap calls performClick on the checkbox, which toggles it and re-enters this
            // method with the checkbox id. For example, an unchecked row becomes checked, the
            // nested call stores true, and then the outer call stores true again.
            int id = v.getId();
            switch (id) {
                case R.id.mail_magazine_link_sample_textview:
                    // The item is recorded on the registration logic before the sample page
                    // activity is pushed.
                    activity.getBelrifenRegistrationLogic().setSelected(item);
                    activity.pushActivity(CardRegistrationMailMagazineSampleSpWebActivity.class);
                    break;
                case R.id.mail_magazine_cell:
                    checkBox.performClick();
                    break;
            }

            // Runs after every click, link taps included, so the item's flag matches the checkbox
            // as it was last shown.
            item.setSelectFlag(checkBox.isChecked());
        }
    }
}
