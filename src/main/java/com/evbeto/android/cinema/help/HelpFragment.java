/*
 * One help page that inflates the layout resource id it was given and applies the app typeface to
 * it; the id is also written to saved state so that a recreated fragment can restore it.
 */
package com.evbeto.android.cinema.help;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evbeto.android.cinema.AppUtils;

public final class HelpFragment extends Fragment {
    private int resourceId;

    public static HelpFragment newInstance(int resource) {
        HelpFragment result = new HelpFragment();
        result.resourceId = resource;
        return result;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment rebuilt by the system does not go through newInstance, so without this
        // restore resourceId would stay 0.
        if (savedInstanceState != null && savedInstanceState.containsKey("resource")) {
            this.resourceId = savedInstanceState.getInt("resource");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(this.resourceId, null);
        AppUtils.applyTypeface(getActivity(), view);
        return view;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("resource", this.resourceId);
    }

}
