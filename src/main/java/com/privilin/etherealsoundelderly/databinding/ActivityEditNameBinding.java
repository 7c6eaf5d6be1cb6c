/*
 * Binds the activity_edit_name layout and exposes its RelativeLayout root and five children as
 * public final fields. The children include an ImageButton, an AppCompatEditText and a nested
 * RelativeLayout. The inflate overloads produce a root and pass it to bind, which checks each ID
 * in sequence and constructs the binding only once all five are found. Otherwise bind throws a
 * NullPointerException whose message carries the missing ID's resource name.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class ActivityEditNameBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout, the type bind's cast requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cleanBtn;

  @NonNull
  public final TextView editnameTitle;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final RelativeLayout fp1PhoneRl;

  @NonNull
  public final TextView hintText;

  private ActivityEditNameBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton cleanBtn,
      @NonNull TextView editnameTitle, @NonNull AppCompatEditText etName,
      @NonNull RelativeLayout fp1PhoneRl, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.cleanBtn = cleanBtn;
    this.editnameTitle = editnameTitle;
    this.etName = etName;
    this.fp1PhoneRl = fp1PhoneRl;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is detached and gets no layout params from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand next, and it dereferences
    // parent, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // With a layout lacking hint_text, the first four lookups succeed, the fifth returns null, and
    // the exception names hint_text.
    missingId: {
      id = R.id.clean_btn;
      ImageButton cleanBtn = rootView.findViewById(id);
      if (cleanBtn == null) {
        break missingId;
      }

      id = R.id.editname_title;
      TextView editnameTitle = rootView.findViewById(id);
      if (editnameTitle == null) {
        break missingId;
      }

      id = R.id.et_name;
      // The lookup's type is inferred as AppCompatEditText, so a view under et_name that is not an
      // AppCompatEditText throws ClassCastException on this assignment.
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fp1_phone_rl;
      RelativeLayout fp1PhoneRl = rootView.findViewById(id);
      if (fp1PhoneRl == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only after all five checks pass. The RelativeLayout cast throws ClassCastException
      // if bind is handed a root of another type.
      return new ActivityEditNameBinding((RelativeLayout) rootView, cleanBtn, editnameTitle, etName,
          fp1PhoneRl, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
