/*
 * Binds the activity_find_password_step2 layout, whose root is a LinearLayout, to five typed
 * fields: four TextViews and one TextInputEditText. The inflate overloads build the tree and pass
 * it to bind. bind looks up fp2_check, fp2_check_num, fp2_step2_but, input_title and
 * input_title_tibet in that order and throws NullPointerException for the first one missing. It
 * also uses the input_title and input_title_tibet IDs that the other find-password bindings use.
 * Each lookup stays inside this binding's own root, so those shared IDs never reach another
 * layout's views.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityFindPasswordStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fp2Check;

  @NonNull
  public final TextInputEditText fp2CheckNum;

  @NonNull
  public final TextView fp2Step2But;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final TextView inputTitleTibet;

  /**
   * Called only from bind, after every lookup has succeeded, so each stored view is non-null.
   */
  private ActivityFindPasswordStep2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView fp2Check, @NonNull TextInputEditText fp2CheckNum,
      @NonNull TextView fp2Step2But, @NonNull TextView inputTitle,
      @NonNull TextView inputTitleTibet) {
    this.rootView = rootView;
    this.fp2Check = fp2Check;
    this.fp2CheckNum = fp2CheckNum;
    this.fp2Step2But = fp2Step2But;
    this.inputTitle = inputTitle;
    this.inputTitleTibet = inputTitleTibet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent only provides layout params; attachment is
    // left to addView below.
    View root = inflater.inflate(R.layout.activity_find_password_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordStep2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // With fp2_check found but fp2_check_num missing, the break leaves id at R.id.fp2_check_num,
    // and only that view is named in the error.
    missingId: {
      id = R.id.fp2_check;
      TextView fp2Check = rootView.findViewById(id);
      if (fp2Check == null) {
        break missingId;
      }

      id = R.id.fp2_check_num;
      TextInputEditText fp2CheckNum = rootView.findViewById(id);
      if (fp2CheckNum == null) {
        break missingId;
      }

      id = R.id.fp2_step2_but;
      TextView fp2Step2But = rootView.findViewById(id);
      if (fp2Step2But == null) {
        break missingId;
      }

      // input_title is resolved against rootView alone, so a view with the same ID in a different
      // layout is never returned.
      id = R.id.input_title;
      TextView inputTitle = rootView.findViewById(id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.input_title_tibet;
      TextView inputTitleTibet = rootView.findViewById(id);
      if (inputTitleTibet == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new ActivityFindPasswordStep2Binding((LinearLayout) rootView, fp2Check, fp2CheckNum,
          fp2Step2But, inputTitle, inputTitleTibet);
    }
    // Only reached by a break; the numeric id becomes a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
