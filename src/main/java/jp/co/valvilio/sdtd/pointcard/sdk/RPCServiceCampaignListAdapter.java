/*
 * Binds campaigns to rows that show a title, a date range, an image loaded through RPCManager's
 * image loader, and one label per tag. A click on a row passes its campaign to the listener given
 * at construction. The date text depends on which raw start and end strings are non-empty, and
 * parseDate shows each date as year/month/day. Rows are recycled, so every bind resets the
 * separator visibility and label views that an earlier bind may have changed.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.flexbox.FlexboxLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import jp.co.valvilio.sdtd.pointcard.sdk.api.model.DataResponse;

/**
 * Adapter for the service campaign list.
 */
class RPCServiceCampaignListAdapter
    extends RecyclerView.Adapter<RPCServiceCampaignListAdapter.ViewHolder> {

  /**
   * The list is kept as passed in, and both getItemCount and binding read it directly.
   */
  private final List<DataResponse> mList;
  private final RPCServiceCampaignListAdapter.OnItemClickListener mListener;
  private Context mContext;

  RPCServiceCampaignListAdapter(Context context, List<DataResponse> list,
      RPCServiceCampaignListAdapter.OnItemClickListener listener) {
    mContext = context;
    mList = list;
    mListener = listener;
  }

  /**
   * Converts a "yyyy-MM-dd'T'HH:mm:ssZ" date string to the "yyyy/MM/dd" pattern.
   * Returns an empty string if the input is empty or can't be parsed.
   */
  private String parseDate(String stringDate) {
    // The output uses the device's default time zone, so the day shown can differ from the day in
    // the source offset.
    SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
    try {
      // Null or empty input skips parsing and falls through to the final empty return.
      if (!TextUtils.isEmpty(stringDate)) {
        return format.format(from.parse(stringDate));
      }
    } catch (ParseException e) {
      return "";
    }
    return "";
  }

  @Override public int getItemCount() {
    return mList.size();
  }

  @Override public void onBindViewHolder(@NonNull final RPCServiceCampaignListAdapter.ViewHolder holder,
      int position) {
    final DataResponse dataResponse = mList.get(position);

    if (dataResponse != null) {
      holder.title.setText(dataResponse.getTitle());
      String startDate = parseDate(dataResponse.getStartDatetime());
      String endDate = parseDate(dataResponse.getEndDatetime());

      // In order to keep layout consistent when date string is empty
      // We use 'INVISIBLE' instead.
      holder.titleDateSeparator.setVisibility(View.VISIBLE);
      // The case is chosen from the raw strings, not the parsed values. A non-empty start that
      // fails to parse still takes a date branch and appears in the text as an empty string.
      if (!TextUtils.isEmpty(dataResponse.getStartDatetime()) &&
          TextUtils.isEmpty(dataResponse.getEndDatetime())) {

        // |SD| ~
        holder.date.setText(
            String.format(
                mContext.getString(R.string.rpcsdk_format_campaign_date_no_end_datetime),
                startDate));
      } else if (TextUtils.isEmpty(dataResponse.getStartDatetime()) &&
          !TextUtils.isEmpty(dataResponse.getEndDatetime())) {

        // ~ |ED|
        holder.date.setText(
            String.format(
                mContext.getString(R.string.rpcsdk_format_campaign_date_no_start_datetime),
                endDate));
      } else if (!TextUtils.isEmpty(dataResponse.getStartDatetime()) &&
          !TextUtils.isEmpty(dataResponse.getEndDatetime())) {

        // |SD| ~ |ED|
        holder.date.setText(
            String.format(
                mContext.getString(R.string.rpcsdk_format_campaign_date),
                startDate,
                endDate));
      } else {

        // no date
        holder.date.setText("");
        holder.titleDateSeparator.setVisibility(View.INVISIBLE);
      }

      holder.image.setErrorImageResId(R.drawable.rpcsdk_noimage);
      holder.image.setDefaultImageResId(R.drawable.rpcsdk_noimage);
      // Both fallback images are the no-image drawable, shown while the image loads and when
      // loading fails.
      holder.image.setImageUrl(dataResponse.getImage(), RPCManager.INSTANCE.getImageLoader());

      // The listener is set again on each bind so a click reports the campaign that is in this row
      // now.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          mListener.onItemClick(dataResponse);
        }
      });

      // Cleared before adding so that labels from the campaign this row showed before don't pile
      // up.
      holder.labelsHolder.removeAllViews();
      if (!dataResponse.getTags().isEmpty()) {
        for (String label : dataResponse.getTags()) {
          TextView labelTextView = new TextView(mContext);
          // Each tag gets a TextView built in code, sized to wrap its content, with right and
          // bottom margins so the labels wrap in the FlexboxLayout with gaps between them.
          FlexboxLayout.LayoutParams layoutParam = new FlexboxLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParam.setMargins(0, 0,
              mContext.getResources().getDimensionPixelOffset(R.dimen.rpcsdk_campaign_label_margin_right),
              mContext.getResources().getDimensionPixelOffset(R.dimen.rpcsdk_campaign_label_margin_bottom));

          labelTextView.setLayoutParams(layoutParam);
          labelTextView.setBackgroundResource(R.drawable.rpcsdk_tag_background);
          labelTextView.setPadding(
              mContext.getResources().getDimensionPixelOffset(R.dimen.rpcsdk_campaign_label_padding_horizontal),
              mContext.getResources().getDimensionPixelOffset(R.dimen.rpcsdk_campaign_label_padding_vertical),
              mContext.getResources().getDimensionPixelOffset(R.dimen.rpcsdk_campaign_label_padding_horizontal),
              mContext.getResources().getDimensionPixelOffset(R.dimen.rpcsdk_campaign_label_padding_vertical)
          );

          labelTextView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
          labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.rpcsdk_font_dark_gray));
          // The size is in dip, so the user's font size setting doesn't scale it.
          labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
          labelTextView.setText(label);

          holder.labelsHolder.addView(labelTextView);
        }
      }
    }
  }

  @NonNull
  @Override
  public RPCServiceCampaignListAdapter.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.rpcsdk_layout_service_campaign_item, parent, false);
    return new RPCServiceCampaignListAdapter.ViewHolder(view);
  }

  public interface OnItemClickListener {
    void onItemClick(DataResponse item);
  }

  /**
   * Looks up the row's child views once, when the row is created, so binding needs no further
   * lookups.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    public final TextView date;
    public final TextView title;
    public final NetworkImageView image;
    public final View titleDateSeparator;
    public final FlexboxLayout labelsHolder;

    public ViewHolder(View view) {
      super(view);
      image = (NetworkImageView) view.findViewById(R.id.rpcsdk_campaign_image);
      title = (TextView) view.findViewById(R.id.rpcsdk_campaign_title);
      date = (TextView) view.findViewById(R.id.rpcsdk_campaign_date);
      titleDateSeparator = view.findViewById(R.id.rpcsdk_campaign_title_date_separator);
      labelsHolder = (FlexboxLayout) view.findViewById(R.id.rpcsdk_campaign_labels_container);
    }
  }
}
