/*
 * Binds each app in its own list to a recycled row showing a name, an icon and a new tag, and
 * sends row taps to the listener given at construction. Each row keeps its child views in a
 * ViewHolder stored as the view's tag. Icons load over the network through the given image loader
 * unless the IS_OFFLINE system property is set to something other than "0", in which case they
 * come from bundled assets.
 */
package com.valvilio.tech.mobile.discover.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.valvilio.tech.mobile.discover.R;
import com.valvilio.tech.mobile.discover.models.DiscoverApp;
import com.valvilio.tech.mobile.discover.models.DiscoverAppList;

/**
 * Displays entries for mini-apps.
 */
class DiscoverAppAdapter extends BaseAdapter {
    public interface OnAppClickListener {
        void onAppClick(DiscoverApp app);
    }

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * addApps passes new apps to updateApps on this list instead of replacing it.
     */
    private final DiscoverAppList apps;
    private final ImageLoader imageLoader;
    /**
     * Package-private so that AppClickListener can call it when a row is tapped.
     */
    final OnAppClickListener listener;

    DiscoverAppAdapter(Context context, OnAppClickListener listener, ImageLoader imageLoader) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.apps = new DiscoverAppList();
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    void addApps(DiscoverAppList newApps) {
        apps.updateApps(newApps.getApps());
        // Makes the list view read getCount again and rebind the visible rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.getApp(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = convertView;
        ViewHolder holder;
        // A recycled view already carries its holder as its tag, so the views are looked up by id
        // only when a row is first inflated.
        if (result == null) {
            result = inflater.inflate(R.layout.discover_app_item, parent, false);
            holder = new ViewHolder(result);
            result.setTag(holder);
        } else {
            holder = (ViewHolder) result.getTag();
        }

        DiscoverApp app = apps.getApp(position);
        holder.nameView.setText(app.getAlternativeName());
        holder.iconView.setDefaultImageResId(R.drawable.discover_icon_loading);
        // Width and height are reset on every bind from dimension resources. The same width also
        // sets the pixel size requested in the icon URL.
        holder.iconView.getLayoutParams().width = context.getResources().getDimensionPixelSize(
                R.dimen.discover_page_icon_width);
        holder.iconView.getLayoutParams().height = context.getResources().getDimensionPixelSize(
                R.dimen.discover_page_icon_height);

        //If app is online
        if (System.getProperty("IS_OFFLINE", "0").equals("0")) {
            holder.offlineIconView.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.VISIBLE);

            // start load
            holder.iconView.setImageUrl(AppImages.sizedIconUrl(app.getAlternativeIconUrl(), context.getResources().getDimensionPixelSize(R.dimen.discover_page_icon_width)), imageLoader);
        } else { //If app is offline
            holder.iconView.setVisibility(View.GONE);
            holder.offlineIconView.setVisibility(View.VISIBLE);

            // start load
            AppImages.loadOfflineIcon(context, app, holder.offlineIconView);
        }

        // Both cases are set because a recycled row may still show the tag from the app it
        // displayed before.
        if (app.isNew()) {
            holder.newTagView.setVisibility(View.VISIBLE);
        } else {
            holder.newTagView.setVisibility(View.GONE);
        }
        // Replacing the listener on each bind ties the click to this position's app and not to the
        // app the view showed before it was recycled.
        result.setOnClickListener(AppClickListener.create(this, app));
        return result;
    }

    /**
     * Holds the views of one app entry.
     */
    private static class ViewHolder {
        final TextView nameView;
        final NetworkImageView iconView;
        final ImageView newTagView;
        final ImageView offlineIconView;

        ViewHolder(View root) {
            nameView = root.findViewById(R.id.discover_app_name);
            iconView = root.findViewById(R.id.discover_app_icon);
            newTagView = root.findViewById(R.id.discover_new_tag);
            offlineIconView = root.findViewById(R.id.discover_app_icon_offline);
        }
    }
}
