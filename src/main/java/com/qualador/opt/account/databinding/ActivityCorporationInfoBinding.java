/*
 * Binds the activity_corporation_info layout: a ScrollView root with twelve required children
 * (eight TextViews, three LinearLayouts and one ImageView), which are found once and exposed as
 * final fields. Both inflate overloads end in bind. bind searches for the children in field order
 * and stops at the first one that is absent, so a binding that gets constructed has every field
 * set. getRoot returns the ScrollView itself.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;

public final class ActivityCorporationInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView companyOwnerIdcard;

  @NonNull
  public final TextView companyOwnerName;

  @NonNull
  public final TextView corporationName;

  @NonNull
  public final TextView endTime;

  /**
   * The lookup result is assigned to this LinearLayout type, so a view with id fl_iv of another
   * class fails with ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout flIv;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final TextView orgCodeName;

  @NonNull
  public final TextView personIdcard;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView startTime;

  /**
   * Private, so bind is the only path to an instance, and that path runs only after all twelve
   * lookups return non-null.
   */
  private ActivityCorporationInfoBinding(@NonNull ScrollView rootView,
      @NonNull TextView companyOwnerIdcard, @NonNull TextView companyOwnerName,
      @NonNull TextView corporationName, @NonNull TextView endTime, @NonNull LinearLayout flIv,
      @NonNull ImageView ivImage, @NonNull LinearLayout llCompany, @NonNull LinearLayout llPerson,
      @NonNull TextView orgCodeName, @NonNull TextView personIdcard, @NonNull TextView personName,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    this.companyOwnerIdcard = companyOwnerIdcard;
    this.companyOwnerName = companyOwnerName;
    this.corporationName = corporationName;
    this.endTime = endTime;
    this.flIv = flIv;
    this.ivImage = ivImage;
    this.llCompany = llCompany;
    this.llPerson = llPerson;
    this.orgCodeName = orgCodeName;
    this.personIdcard = personIdcard;
    this.personName = personName;
    this.startTime = startTime;
  }

  @NonNull
  public static ActivityCorporationInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so after a break it names the view that failed. For
    // example, if ll_person is missing, seven lookups succeed, the eighth returns null, and id
    // holds R.id.ll_person when control reaches the throw.
    missingId: {
      id = R.id.company_owner_idcard;
      TextView companyOwnerIdcard = ViewBindings.findChildViewById(rootView, id);
      if (companyOwnerIdcard == null) {
        break missingId;
      }

      id = R.id.company_owner_name;
      TextView companyOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (companyOwnerName == null) {
        break missingId;
      }

      id = R.id.corporation_name;
      TextView corporationName = ViewBindings.findChildViewById(rootView, id);
      if (corporationName == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.fl_iv;
      LinearLayout flIv = ViewBindings.findChildViewById(rootView, id);
      if (flIv == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = ViewBindings.findChildViewById(rootView, id);
      if (llPerson == null) {
        break missingId;
      }

      // This id keeps the mixed-case name orgCode_name, and the lookup needs the exact resource
      // entry.
      id = R.id.orgCode_name;
      TextView orgCodeName = ViewBindings.findChildViewById(rootView, id);
      if (orgCodeName == null) {
        break missingId;
      }

      id = R.id.person_idcard;
      TextView personIdcard = ViewBindings.findChildViewById(rootView, id);
      if (personIdcard == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after all children
      // were found.
      return new ActivityCorporationInfoBinding((ScrollView) rootView, companyOwnerIdcard,
          companyOwnerName, corporationName, endTime, flIv, ivImage, llCompany, llPerson,
          orgCodeName, personIdcard, personName, startTime);
    }
    // getResourceName turns the int into a readable resource name, so the exception text ends with
    // ":id/ll_person" in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityCorporationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorporationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can still create matching layout
    // params. Attaching happens below, and only when asked, which requires parent to be non-null
    // in that case.
    View root = inflater.inflate(R.layout.activity_corporation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns ScrollView instead of the plain View that ViewBinding declares, so callers can use
   * scroll-specific methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
