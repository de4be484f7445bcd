/*
 * Loads the campaign list over the network, drops campaigns that aren't for Android or aren't
 * running now, sorts the rest and shows them in a RecyclerView. The request is tagged with TAG and
 * sent through RPCManager, with this fragment as both the success and the error listener. Either
 * result hides the progress bar. A failure or a null response replaces the list with an error
 * layout whose refresh button retries. Tapping a campaign with a valid link records the click and
 * opens the link.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import jp.co.valvilio.sdtd.pointcard.sdk.api.model.DataResponse;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.RPCServiceCampaignResponse;
import com.android.volley.Request;

/**
 * A fragment that shows the list of service campaigns.
 */
public class RPCServiceCampaignFragment extends Fragment
    implements Response.Listener<RPCServiceCampaignResponse>, Response.ErrorListener {

  /**
   * Tags each campaign request so onDestroyView can cancel them all at once.
   */
  public static final String TAG = RPCServiceCampaignFragment.class.getSimpleName();
  private RecyclerView mRecyclerView;
  private View mProgressBar;
  private View mErrorLayout;
  private RPCServiceCampaignListAdapter.OnItemClickListener mClickListener
      = new RPCServiceCampaignListAdapter.OnItemClickListener() {
    @Override public void onItemClick(DataResponse item) {
      // An item with an invalid link is ignored completely: nothing is tracked and nothing opens.
      if (!URLUtil.isValidUrl(item.getLink())) return;

      String trackingCode = item.getScCode();
      if (TextUtils.isEmpty(trackingCode)) {
        // When there is no sc code, the link itself is sent as the tracking code.
        trackingCode = item.getLink();
      }
      RPCManager.INSTANCE.getTracker(getContext()).clickCampaign(trackingCode);

      Uri parsedUrl = Uri.parse(item.getLink());
      // Only a browser value of exactly 1 uses RPCManager's URL handler intent, which carries the
      // campaigns screen title as an extra. Every other value, 0 included, opens the link with
      // ACTION_VIEW.
      if (item.getBrowser() != 1) {
        // open in an outside browser
        startActivity(new Intent(Intent.ACTION_VIEW, parsedUrl));
      } else {
        Intent intent = RPCManager.INSTANCE.getUrlHandlerIntent(getActivity(), parsedUrl);
        intent.putExtra("rpcsdk.intent.extra.TITLE",
            getString(R.string.rpcsdk_screen_campaigns));
        startActivity(intent);
      }
    }
  };

  /**
   * Puts higher priority first. Among equal priorities, the earlier end comes first and a missing
   * end comes last. When the end dates are also equal, the later start comes first and a missing
   * start comes last. Example: with equal priority and end, and lhs starting a day after rhs, the
   * start comparison gets (rhs, lhs). Since rhs is earlier, the result is negative and lhs sorts
   * first.
   */
  final Comparator<DataResponse> campaignPriorityComparator =
      new Comparator<DataResponse>() {

        /**
         * Dates that are null or can't be parsed are treated as undefinedDate.
         *
         * @return a negative value if d1 is before d2, a positive value if d1 is after d2,
         *     0 if two dates are equal
         */
        private int compareCampaignDateString(String s1, String s2, Date undefinedDate) {
          // A new formatter is made on each call. Its Z accepts offsets such as +0900.
          SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
          Date d1, d2;
          try {
            d1 = format.parse(s1);
          } catch (ParseException | NullPointerException ex) {
            d1 = undefinedDate;
          }
          try {
            d2 = format.parse(s2);
          } catch (ParseException | NullPointerException ex) {
            d2 = undefinedDate;
          }

          return (d1.compareTo(d2));
        }

        @Override public int compare(DataResponse lhs, DataResponse rhs) {
          // compare priority
          if (lhs.getPriority() > rhs.getPriority()) return -1;
          if (lhs.getPriority() < rhs.getPriority()) return 1;

          // compare end date
          // undefined end datetime is treated as the farmost schedule
          int endDateCompare =
              compareCampaignDateString(lhs.getEndDatetime(), rhs.getEndDatetime(),
                  new Date(Long.MAX_VALUE));
          if (endDateCompare == 0) {
            // compare start date
            int startDateCompare =
                compareCampaignDateString(rhs.getStartDatetime(), lhs.getStartDatetime(),
                    new Date(Long.MIN_VALUE));
            return startDateCompare;
          }

          return endDateCompare;
        }
      };

  @NonNull
  public static RPCServiceCampaignFragment newInstance() {
    return new RPCServiceCampaignFragment();
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.rpcsdk_fragment_services_campaigns, container, false);
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mProgressBar = view.findViewById(R.id.rpcsdk_campaigns_progress);
    mErrorLayout = view.findViewById(R.id.layout_common_error);
    view.findViewById(R.id.base_refresh_now).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        reload();
      }
    });
    // When there is no connection at start, the error layout is shown, but the request is still
    // sent and the progress bar is still shown.
    if (!RPCUtils.isConnectingToInternet(getActivity())) {
      showNetworkError(true);
    }
    fetchData();
    showProgressBar();
  }

  @Override public void onStop() {
    super.onStop();
    // In order to prevent loading animation
    hideProgressBar();
  }

  private void fetchData() {
    Request campaignRequest =
        RPCManager.INSTANCE.fetchCampaignList(this, this);
    campaignRequest.setTag(TAG);
    RPCManager.INSTANCE.addRequest(campaignRequest);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Cancelling by tag keeps the listener callbacks, which touch views, from running after the
    // view is gone.
    RPCManager.INSTANCE.cancelRequestAll(TAG);
  }

  @Override public void onResponse(@Nullable RPCServiceCampaignResponse response) {
    hideProgressBar();
    if (response == null) {
      showNetworkError(true);
    } else {
      List<DataResponse> data = formatCampaignList(response.getData());
      // A new adapter is set on every successful response and replaces the previous list.
      mRecyclerView.setAdapter(new RPCServiceCampaignListAdapter(getContext(), data, mClickListener));
    }
  }

  @Override public void onErrorResponse(VolleyError error) {
    hideProgressBar();
    showNetworkError(true);
  }

  private List<DataResponse> formatCampaignList(DataResponse[] list) {
    List<DataResponse> res = new ArrayList<>();

    // Null or empty input gives back an empty list that can still be changed.
    if (list == null || list.length <= 0) return res;

    // The array is copied into an ArrayList because the fixed-size list from Arrays.asList throws
    // on removeAll when there is something to remove.
    res = new ArrayList<>(Arrays.asList(list));

    // Ignore all null value
    res.removeAll(Collections.singleton(null));

    // Remove all invalid campaigns
    res = removeInvalidCampaigns(res);

    // Sort campaigns by priority > endDate > startDate
    Collections.sort(res, campaignPriorityComparator);

    return res;
  }


  /**
   * Keeps the non-null, Android-targeted campaigns whose time window contains the current time, in
   * their input order.
   */
  public List<DataResponse> removeInvalidCampaigns(List<DataResponse> data) {
    List<DataResponse> resp = new ArrayList<>();

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
    Date startDate;
    Date endDate;
    Date currentDate = new Date();

    for (DataResponse d : data) {
      if (d == null || !d.isAndroidTargeted()) continue;

      try {
        // A missing or unparsable start becomes the earliest possible date, so only the end date
        // limits such a campaign. A missing end becomes the latest possible date in the same way.
        startDate = format.parse(d.getStartDatetime());
      } catch (ParseException | NullPointerException ex) {
        startDate = new Date(Long.MIN_VALUE);
      }

      try {
        endDate = format.parse(d.getEndDatetime());
      } catch (ParseException | NullPointerException ex) {
        endDate = new Date(Long.MAX_VALUE);
      }

      // Add valid campaign to result list
      if (currentDate.after(startDate) && currentDate.before(endDate)) {
        resp.add(d);
      }
    }

    return resp;
  }

  private void showProgressBar() {
    mProgressBar.setVisibility(View.VISIBLE);
  }

  private void hideProgressBar() {
    mProgressBar.setVisibility(View.GONE);
  }

  private void reload() {
    // When there is still no connection, nothing changes and the error layout stays visible.
    if (RPCUtils.isConnectingToInternet(getActivity())) {
      showNetworkError(false);
      fetchData();
      showProgressBar();
    }
  }

  private void showNetworkError(boolean show) {
    // The error layout and the list are always shown one at a time.
    mErrorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    mRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
  }
}
