/*
 * Binds the settings layout to a progress bar and four TextView rows under a LinearLayout root.
 * inflate builds the view tree and forwards it to bind. bind resolves loading first, then
 * rowDelete, rowLogout, rowPrivacy and rowSdk in that order, and throws on the first one not
 * found. The constructor is private and only bind calls it, so all five public fields are non-null
 * on any instance.
 */
package com.pelnelor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelor.app.R;

public final class ActivitySettingsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ProgressBar loading;

    /**
     * The rows are typed as TextView, so the generic lookup in bind fails with ClassCastException
     * if the layout puts another view type under these ids.
     */
    public final TextView rowDelete;

    public final TextView rowLogout;

    public final TextView rowPrivacy;

    public final TextView rowSdk;

    private ActivitySettingsBinding(LinearLayout rootView, ProgressBar loading, TextView rowDelete,
            TextView rowLogout, TextView rowPrivacy, TextView rowSdk) {
        this.rootView = rootView;
        this.loading = loading;
        this.rowDelete = rowDelete;
        this.rowLogout = rowLogout;
        this.rowPrivacy = rowPrivacy;
        this.rowSdk = rowSdk;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach: the root view gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingsBinding bind(View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // The labeled block lets all five lookups share one throw path. id is assigned before each
        // search, so the throw reports the view that failed.
        missingId: {
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.rowDelete;
            TextView rowDelete = ViewBindings.findChildViewById(rootView, id);
            if (rowDelete == null) {
                break missingId;
            }

            id = R.id.rowLogout;
            TextView rowLogout = ViewBindings.findChildViewById(rootView, id);
            if (rowLogout == null) {
                break missingId;
            }

            id = R.id.rowPrivacy;
            TextView rowPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (rowPrivacy == null) {
                break missingId;
            }

            id = R.id.rowSdk;
            TextView rowSdk = ViewBindings.findChildViewById(rootView, id);
            if (rowSdk == null) {
                break missingId;
            }

            return new ActivitySettingsBinding((LinearLayout) rootView, loading, rowDelete,
                    rowLogout, rowPrivacy, rowSdk);
        }
        // Each id here comes from R.id, so this resolves to a name ending in an entry such as
        // id/rowSdk.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
