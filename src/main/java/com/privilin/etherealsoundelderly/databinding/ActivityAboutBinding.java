/*
 * Wraps the view tree inflated from R.layout.activity_about and exposes its LinearLayout root and
 * five child views as public final fields. Both inflate overloads load the layout and hand its
 * root to bind. bind looks up every child by ID and is the only caller of the private constructor,
 * so any instance a caller receives has all five fields set. If a lookup returns null, bind stops
 * and throws a NullPointerException that names the missing ID.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutPrivacy;

  @NonNull
  public final TextView provateText;

  @NonNull
  public final RelativeLayout rlSla;

  @NonNull
  public final TextView userPrivacyPolicy;

  @NonNull
  public final TextView userServicesAgreement;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutPrivacy, @NonNull TextView provateText,
      @NonNull RelativeLayout rlSla, @NonNull TextView userPrivacyPolicy,
      @NonNull TextView userServicesAgreement) {
    this.rootView = rootView;
    this.aboutPrivacy = aboutPrivacy;
    this.provateText = provateText;
    this.rlSla = rlSla;
    this.userPrivacyPolicy = userPrivacyPolicy;
    this.userServicesAgreement = userServicesAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back attached to nothing and without layout params built
    // from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params. The view is then
    // added by hand, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and lands at the throw below, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.about_privacy;
      RelativeLayout aboutPrivacy = rootView.findViewById(id);
      if (aboutPrivacy == null) {
        break missingId;
      }

      id = R.id.provate_text;
      TextView provateText = rootView.findViewById(id);
      if (provateText == null) {
        break missingId;
      }

      id = R.id.rl_sla;
      RelativeLayout rlSla = rootView.findViewById(id);
      if (rlSla == null) {
        break missingId;
      }

      id = R.id.user_privacy_policy;
      TextView userPrivacyPolicy = rootView.findViewById(id);
      if (userPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.user_services_agreement;
      TextView userServicesAgreement = rootView.findViewById(id);
      if (userServicesAgreement == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; bind given any other root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutPrivacy, provateText, rlSla,
          userPrivacyPolicy, userServicesAgreement);
    }
    // If rl_sla were absent, id would still hold R.id.rl_sla, and the message would end in its
    // resource name, of the form package:id/rl_sla.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
