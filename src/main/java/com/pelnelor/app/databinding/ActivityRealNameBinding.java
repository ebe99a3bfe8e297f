/*
 * Binds the real-name layout to its submit button, two text inputs and progress bar under a
 * LinearLayout root. inflate creates the tree from R.layout.activity_real_name and passes it to
 * bind. bind fetches the four views in the order btnSubmit, etIdCard, etRealName, loading, and
 * builds the binding only if all are found, so no public field is ever null.
 */
package com.pelnelor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelor.app.R;

public final class ActivityRealNameBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnSubmit;

    public final EditText etIdCard;

    public final EditText etRealName;

    public final ProgressBar loading;

    private ActivityRealNameBinding(LinearLayout rootView, Button btnSubmit, EditText etIdCard,
            EditText etRealName, ProgressBar loading) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etIdCard = etIdCard;
        this.etRealName = etRealName;
        this.loading = loading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRealNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRealNameBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added to parent after inflation; a null parent
        // in that case throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_real_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRealNameBinding bind(View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Lookup stops at the first gap. For example, with etRealName absent, btnSubmit and
        // etIdCard are found and id is left at R.id.etRealName. The thrown message names that id
        // even if loading is also missing.
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etIdCard;
            EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
            if (etIdCard == null) {
                break missingId;
            }

            id = R.id.etRealName;
            EditText etRealName = ViewBindings.findChildViewById(rootView, id);
            if (etRealName == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new ActivityRealNameBinding((LinearLayout) rootView, btnSubmit, etIdCard,
                    etRealName, loading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
