/*
 * Binds the login layout to twelve typed views plus its ScrollView root. inflate creates the tree
 * from R.layout.activity_login and passes it to bind, which fetches each view by id in a fixed
 * order and feeds them to the private constructor. bind is the only path to an instance, so every
 * public field is non-null. A missing view ends construction with a NullPointerException naming
 * the first absent id in lookup order.
 */
package com.pelnelor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelor.app.R;

public final class ActivityLoginBinding implements ViewBinding {
    private final ScrollView rootView;

    public final Button btnSubmit;

    public final CheckBox cbAge;

    public final CheckBox cbAgree;

    public final EditText etInviteCode;

    public final EditText etNickname;

    public final EditText etPassword;

    public final EditText etPhone;

    public final ProgressBar loading;

    /**
     * Typed as a LinearLayout, and the lookup in bind is generic, so a different view type under
     * this id fails with ClassCastException at that assignment rather than yielding null.
     */
    public final LinearLayout registerFields;

    public final TextView tvAgreement;

    public final TextView tvPrivacy;

    public final TextView tvSwitchMode;

    private ActivityLoginBinding(ScrollView rootView, Button btnSubmit, CheckBox cbAge,
            CheckBox cbAgree, EditText etInviteCode, EditText etNickname, EditText etPassword,
            EditText etPhone, ProgressBar loading, LinearLayout registerFields, TextView tvAgreement,
            TextView tvPrivacy, TextView tvSwitchMode) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cbAge = cbAge;
        this.cbAgree = cbAgree;
        this.etInviteCode = etInviteCode;
        this.etNickname = etNickname;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.loading = loading;
        this.registerFields = registerFields;
        this.tvAgreement = tvAgreement;
        this.tvPrivacy = tvPrivacy;
        this.tvSwitchMode = tvSwitchMode;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a parent and is never attached.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false here: when asked to attach, inflate would return the parent
        // instead of the layout root, which would break bind. The addView below attaches the view
        // by hand instead.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Each lookup sets id before searching, so a break leaves id at the failing view. For
        // example, if etPassword is absent, btnSubmit through etNickname are found, the break
        // fires with id = R.id.etPassword, and the exception message ends with that view's
        // resource name, id/etPassword.
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cbAge;
            CheckBox cbAge = ViewBindings.findChildViewById(rootView, id);
            if (cbAge == null) {
                break missingId;
            }

            id = R.id.cbAgree;
            CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.etInviteCode;
            EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (etInviteCode == null) {
                break missingId;
            }

            id = R.id.etNickname;
            EditText etNickname = ViewBindings.findChildViewById(rootView, id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.registerFields;
            LinearLayout registerFields = ViewBindings.findChildViewById(rootView, id);
            if (registerFields == null) {
                break missingId;
            }

            id = R.id.tvAgreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tvPrivacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tvSwitchMode;
            TextView tvSwitchMode = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchMode == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a ScrollView.
            return new ActivityLoginBinding((ScrollView) rootView, btnSubmit, cbAge, cbAgree,
                    etInviteCode, etNickname, etPassword, etPhone, loading, registerFields,
                    tvAgreement, tvPrivacy, tvSwitchMode);
        }
        // getResourceName turns the numeric id into a package:type/entry name, giving a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
