package com.valvilio.tech.mobile.discover.models;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The list of discover apps in server order. Serializable, so the last list can be cached to a file.
 */
public class DiscoverAppList implements Iterable<DiscoverApp>, Serializable {

    private final List<DiscoverApp> apps = new ArrayList<>();

    public static DiscoverAppList fromList(List<DiscoverApp> apps) {
        DiscoverAppList list = new DiscoverAppList();
        list.updateApps(apps);
        return list;
    }

    /**
     * Replaces the entries by the given ones.
     */
    public void updateApps(List<DiscoverApp> newApps) {
        apps.clear();
        apps.addAll(newApps);
    }

    public List<DiscoverApp> getApps() {
        return new ArrayList<>(apps);
    }

    public DiscoverApp getApp(int position) {
        return apps.get(position);
    }

    public int size() {
        return apps.size();
    }

    @NonNull
    @Override
    public Iterator<DiscoverApp> iterator() {
        return apps.iterator();
    }
}
