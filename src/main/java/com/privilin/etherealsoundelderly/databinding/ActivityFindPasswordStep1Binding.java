/*
 * Binds the activity_find_password_step1 layout, whose root is a LinearLayout, to four typed
 * fields: one TextInputEditText and three TextViews. The inflate overloads build the tree and pass
 * it to bind. bind resolves fp1_phone, fp1_step1_but, input_title and input_title_tibet in that
 * order and throws NullPointerException naming the first one it cannot find. When all four are
 * present, it returns an instance whose getRoot gives the LinearLayout.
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

public final class ActivityFindPasswordStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText fp1Phone;

  @NonNull
  public final TextView fp1Step1But;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final TextView inputTitleTibet;

  /**
   * Stores what bind found; bind is the only caller, and only after every lookup has returned
   * non-null.
   */
  private ActivityFindPasswordStep1Binding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText fp1Phone, @NonNull TextView fp1Step1But,
      @NonNull TextView inputTitle, @NonNull TextView inputTitleTibet) {
    this.rootView = rootView;
    this.fp1Phone = fp1Phone;
    this.fp1Step1But = fp1Step1But;
    this.inputTitle = inputTitle;
    this.inputTitleTibet = inputTitleTibet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a non-null parent supply layout params, while the addView below
    // decides attachment.
    View root = inflater.inflate(R.layout.activity_find_password_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordStep1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // With fp1_phone present and fp1_step1_but absent, the break leaves id at R.id.fp1_step1_but,
    // and that is the name the exception reports.
    missingId: {
      id = R.id.fp1_phone;
      // findViewById searches the whole subtree under rootView, not only its direct children.
      TextInputEditText fp1Phone = rootView.findViewById(id);
      if (fp1Phone == null) {
        break missingId;
      }

      id = R.id.fp1_step1_but;
      TextView fp1Step1But = rootView.findViewById(id);
      if (fp1Step1But == null) {
        break missingId;
      }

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

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityFindPasswordStep1Binding((LinearLayout) rootView, fp1Phone, fp1Step1But,
          inputTitle, inputTitleTibet);
    }
    // Reached only through a break; the numeric id is resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
