package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.tour;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * One page of the tour: its layout, with the page's listener on each of its buttons.
 */
public abstract class HhaTourPage extends Fragment {
    private final int layoutId;
    private final int[] buttonIds;
    private View.OnClickListener listener;

    protected HhaTourPage(int layoutId, int... buttonIds) {
        this.layoutId = layoutId;
        this.buttonIds = buttonIds;
    }

    public HhaTourPage setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(layoutId, container, false);
        for (int id : buttonIds) {
            v.findViewById(id).setOnClickListener(listener);
        }
        return v;
    }
}
