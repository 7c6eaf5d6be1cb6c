/*
 * Binds the activity_find_password_step3 layout, whose root is a LinearLayout, to four typed
 * fields: one TextInputEditText and three TextViews. The inflate overloads build the tree and pass
 * it to bind. bind resolves fp3_password, fp3_step3_but, input_title and input_title_tibet in that
 * order and throws NullPointerException naming the first one absent. When all four are present, it
 * returns an instance whose getRoot gives the LinearLayout.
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

public final class ActivityFindPasswordStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText fp3Password;

  @NonNull
  public final TextView fp3Step3But;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final TextView inputTitleTibet;

  /**
   * Used only by bind, once all four lookups have returned non-null views.
   */
  private ActivityFindPasswordStep3Binding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText fp3Password, @NonNull TextView fp3Step3But,
      @NonNull TextView inputTitle, @NonNull TextView inputTitleTibet) {
    this.rootView = rootView;
    this.fp3Password = fp3Password;
    this.fp3Step3But = fp3Step3But;
    this.inputTitle = inputTitle;
    this.inputTitleTibet = inputTitleTibet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a non-null parent supply layout params, while the explicit addView
    // below decides attachment.
    View root = inflater.inflate(R.layout.activity_find_password_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordStep3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // If fp3_password is found and fp3_step3_but is not, the break leaves id at
    // R.id.fp3_step3_but, and the message names that view.
    missingId: {
      id = R.id.fp3_password;
      // The search covers every descendant of rootView, so nesting depth in the layout does not
      // matter.
      TextInputEditText fp3Password = rootView.findViewById(id);
      if (fp3Password == null) {
        break missingId;
      }

      id = R.id.fp3_step3_but;
      TextView fp3Step3But = rootView.findViewById(id);
      if (fp3Step3But == null) {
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
      return new ActivityFindPasswordStep3Binding((LinearLayout) rootView, fp3Password, fp3Step3But,
          inputTitle, inputTitleTibet);
    }
    // Only reached by a break; the numeric id is turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
