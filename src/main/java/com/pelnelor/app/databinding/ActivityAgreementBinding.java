/*
 * Binds the agreement screen's inflated layout to typed view references. inflate builds the view
 * tree from R.layout.activity_agreement and hands it to bind, which looks up the progress bar and
 * the two text views and then builds the binding. bind is the only caller of the private
 * constructor, so every public field is non-null on any instance; if any lookup fails, bind throws
 * before the constructor runs.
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

public final class ActivityAgreementBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ProgressBar loading;

    public final TextView tvContent;

    public final TextView tvTitle;

    private ActivityAgreementBinding(LinearLayout rootView, ProgressBar loading, TextView tvContent,
            TextView tvTitle) {
        this.rootView = rootView;
        this.loading = loading;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAgreementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAgreementBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so the parent only supplies layout params; the view is added
        // by hand below so that bind sees the layout's own root either way.
        View root = inflater.inflate(R.layout.activity_agreement, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true with a null parent, which the
            // one-argument inflate can never do.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAgreementBinding bind(View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityAgreementBinding((LinearLayout) rootView, loading, tvContent,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
