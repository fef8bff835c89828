/*
 * Gives typed access to the views of the fragment_browse_mode_mine layout, whose root is a
 * LinearLayoutCompat. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated tree to bind. Both routes end in bind, which looks up every required
 * child by id in a fixed order. It then either builds the binding or throws on the first id it
 * cannot find. All references are final, so an instance always points at the tree it was bound to
 * and is not updated if views are later swapped out.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.qualador.opt.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one final public reference per required child view plus the private root. Instances come
 * only from bind, because the constructor is private.
 */
public final class FragmentBrowseModeMineBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView arrowAbout;

    @NonNull
    public final AppCompatImageView arrowNotificationManager;

    @NonNull
    public final AppCompatImageView arrowPrivacyPolicy;

    @NonNull
    public final AppCompatImageView arrowPrivacyPolicySimple;

    @NonNull
    public final AppCompatImageView arrowSetting;

    @NonNull
    public final AppCompatImageView arrowUserDelegate;

    @NonNull
    public final ConstraintLayout clAbout;

    @NonNull
    public final ConstraintLayout clNotificationManager;

    @NonNull
    public final ConstraintLayout clPrivacyPolicy;

    @NonNull
    public final ConstraintLayout clPrivacyPolicySimple;

    @NonNull
    public final ConstraintLayout clSettings;

    @NonNull
    public final ConstraintLayout clUserDelegate;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final NestedScrollView llMine;

    @NonNull
    public final LinearLayoutCompat llSettingsDetail;

    @NonNull
    public final AppCompatTextView tvAboutTitle;

    @NonNull
    public final AppCompatTextView tvNotificationManagerTitle;

    @NonNull
    public final AppCompatTextView tvPrivacyPolicySimpleTitle;

    @NonNull
    public final AppCompatTextView tvPrivacyPolicyTitle;

    @NonNull
    public final AppCompatTextView tvSettingTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvUserDelegateTitle;

    @NonNull
    public final View viewFakeStatusbar;

    /**
     * Kept private and exposed through getRoot, so the ViewBinding contract hands back the
     * narrowed LinearLayoutCompat type rather than a plain View.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    private FragmentBrowseModeMineBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView arrowAbout,
            @NonNull AppCompatImageView arrowNotificationManager,
            @NonNull AppCompatImageView arrowPrivacyPolicy,
            @NonNull AppCompatImageView arrowPrivacyPolicySimple,
            @NonNull AppCompatImageView arrowSetting,
            @NonNull AppCompatImageView arrowUserDelegate,
            @NonNull ConstraintLayout clAbout,
            @NonNull ConstraintLayout clNotificationManager,
            @NonNull ConstraintLayout clPrivacyPolicy,
            @NonNull ConstraintLayout clPrivacyPolicySimple,
            @NonNull ConstraintLayout clSettings,
            @NonNull ConstraintLayout clUserDelegate,
            @NonNull FrameLayout flTitle,
            @NonNull AppCompatImageView ivBack,
            @NonNull NestedScrollView llMine,
            @NonNull LinearLayoutCompat llSettingsDetail,
            @NonNull AppCompatTextView tvAboutTitle,
            @NonNull AppCompatTextView tvNotificationManagerTitle,
            @NonNull AppCompatTextView tvPrivacyPolicySimpleTitle,
            @NonNull AppCompatTextView tvPrivacyPolicyTitle,
            @NonNull AppCompatTextView tvSettingTitle,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvUserDelegateTitle,
            @NonNull View viewFakeStatusbar) {
        this.rootView = rootView;
        this.arrowAbout = arrowAbout;
        this.arrowNotificationManager = arrowNotificationManager;
        this.arrowPrivacyPolicy = arrowPrivacyPolicy;
        this.arrowPrivacyPolicySimple = arrowPrivacyPolicySimple;
        this.arrowSetting = arrowSetting;
        this.arrowUserDelegate = arrowUserDelegate;
        this.clAbout = clAbout;
        this.clNotificationManager = clNotificationManager;
        this.clPrivacyPolicy = clPrivacyPolicy;
        this.clPrivacyPolicySimple = clPrivacyPolicySimple;
        this.clSettings = clSettings;
        this.clUserDelegate = clUserDelegate;
        this.flTitle = flTitle;
        this.ivBack = ivBack;
        this.llMine = llMine;
        this.llSettingsDetail = llSettingsDetail;
        this.tvAboutTitle = tvAboutTitle;
        this.tvNotificationManagerTitle = tvNotificationManagerTitle;
        this.tvPrivacyPolicySimpleTitle = tvPrivacyPolicySimpleTitle;
        this.tvPrivacyPolicyTitle = tvPrivacyPolicyTitle;
        this.tvSettingTitle = tvSettingTitle;
        this.tvTitle = tvTitle;
        this.tvUserDelegateTitle = tvUserDelegateTitle;
        this.viewFakeStatusbar = viewFakeStatusbar;
    }

    /**
     * Returns the same LinearLayoutCompat that bind cast. The covariant return type narrows the
     * View declared by ViewBinding, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container. Use the
     * three-argument form when the eventual parent is known.
     */
    @NonNull
    public static FragmentBrowseModeMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrowseModeMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // the parent while still returning the inflated root itself. With true it would return the
        // parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_browse_mode_mine, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws a
        // NullPointerException before any binding exists.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths converge here, so the id checks in bind apply equally to freshly
        // inflated and externally supplied trees.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayoutCompat holding all the ids below for this to return.
     */
    @NonNull
    public static FragmentBrowseModeMineBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labelled block stands in for a chain of nested ifs. Any failed lookup breaks out
        // with id still holding the id that failed, and only a run where every lookup succeeds
        // reaches the return inside the block.
        missingId: {
            id = R.id.arrow_about;
            // findChildViewById searches the views beneath rootView, not rootView itself. It
            // returns null when nothing matches, which is the signal each check below tests.
            AppCompatImageView arrowAbout = ViewBindings.findChildViewById(rootView, id);
            if (arrowAbout == null) {
                break missingId;
            }

            // Lookups stop at the first miss. If arrow_about is found but
            // arrow_notification_manager is not, the exception names arrow_notification_manager
            // and no later id is examined.
            id = R.id.arrow_notification_manager;
            AppCompatImageView arrowNotificationManager = ViewBindings.findChildViewById(rootView, id);
            if (arrowNotificationManager == null) {
                break missingId;
            }

            id = R.id.arrow_privacy_policy;
            AppCompatImageView arrowPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (arrowPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.arrow_privacy_policy_simple;
            AppCompatImageView arrowPrivacyPolicySimple = ViewBindings.findChildViewById(rootView, id);
            if (arrowPrivacyPolicySimple == null) {
                break missingId;
            }

            id = R.id.arrow_setting;
            AppCompatImageView arrowSetting = ViewBindings.findChildViewById(rootView, id);
            if (arrowSetting == null) {
                break missingId;
            }

            id = R.id.arrow_user_delegate;
            AppCompatImageView arrowUserDelegate = ViewBindings.findChildViewById(rootView, id);
            if (arrowUserDelegate == null) {
                break missingId;
            }

            id = R.id.cl_about;
            ConstraintLayout clAbout = ViewBindings.findChildViewById(rootView, id);
            if (clAbout == null) {
                break missingId;
            }

            id = R.id.cl_notification_manager;
            ConstraintLayout clNotificationManager = ViewBindings.findChildViewById(rootView, id);
            if (clNotificationManager == null) {
                break missingId;
            }

            id = R.id.cl_privacy_policy;
            ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (clPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.cl_privacy_policy_simple;
            ConstraintLayout clPrivacyPolicySimple = ViewBindings.findChildViewById(rootView, id);
            if (clPrivacyPolicySimple == null) {
                break missingId;
            }

            id = R.id.cl_settings;
            ConstraintLayout clSettings = ViewBindings.findChildViewById(rootView, id);
            if (clSettings == null) {
                break missingId;
            }

            id = R.id.cl_user_delegate;
            ConstraintLayout clUserDelegate = ViewBindings.findChildViewById(rootView, id);
            if (clUserDelegate == null) {
                break missingId;
            }

            id = R.id.fl_title;
            FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_mine;
            // The generic lookup's result is cast on assignment to NestedScrollView. A view of
            // another type under this id throws ClassCastException here instead of yielding null.
            NestedScrollView llMine = ViewBindings.findChildViewById(rootView, id);
            if (llMine == null) {
                break missingId;
            }

            id = R.id.ll_settings_detail;
            LinearLayoutCompat llSettingsDetail = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDetail == null) {
                break missingId;
            }

            id = R.id.tv_about_title;
            AppCompatTextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutTitle == null) {
                break missingId;
            }

            id = R.id.tv_notification_manager_title;
            AppCompatTextView tvNotificationManagerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationManagerTitle == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy_simple_title;
            AppCompatTextView tvPrivacyPolicySimpleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicySimpleTitle == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy_title;
            AppCompatTextView tvPrivacyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicyTitle == null) {
                break missingId;
            }

            id = R.id.tv_setting_title;
            AppCompatTextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_delegate_title;
            AppCompatTextView tvUserDelegateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUserDelegateTitle == null) {
                break missingId;
            }

            id = R.id.view_fake_statusbar;
            // Typed as plain View, so any view class under view_fake_statusbar is accepted.
            View viewFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
            if (viewFakeStatusbar == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The cast still throws
            // ClassCastException if rootView is not a LinearLayoutCompat.
            return new FragmentBrowseModeMineBinding((LinearLayoutCompat) rootView, arrowAbout,
                    arrowNotificationManager, arrowPrivacyPolicy, arrowPrivacyPolicySimple,
                    arrowSetting, arrowUserDelegate, clAbout, clNotificationManager, clPrivacyPolicy,
                    clPrivacyPolicySimple, clSettings, clUserDelegate, flTitle, ivBack, llMine,
                    llSettingsDetail, tvAboutTitle, tvNotificationManagerTitle,
                    tvPrivacyPolicySimpleTitle, tvPrivacyPolicyTitle, tvSettingTitle, tvTitle,
                    tvUserDelegateTitle, viewFakeStatusbar);
        }
        // getResourceName yields the package:type/entry form, for example
        // "com.qualador.opt:id/arrow_about", so the message names the view rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName above throws Resources.NotFoundException for an id with no resource
        // entry. This NullPointerException is therefore raised only with a resolved name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
