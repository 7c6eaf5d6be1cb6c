/*
 * Binds the activity_help layout, whose root is a RelativeLayout, to its single X5CommonWebView.
 * The inflate overloads build the tree and pass it to bind. bind looks up help_html and either
 * returns the binding or throws NullPointerException naming that ID.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.X5CommonWebView;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final X5CommonWebView helpHtml;

  private ActivityHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull X5CommonWebView helpHtml) {
    this.rootView = rootView;
    this.helpHtml = helpHtml;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a non-null parent provide layout params; attachment happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after the break the exception can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.help_html;
      X5CommonWebView helpHtml = rootView.findViewById(id);
      if (helpHtml == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ActivityHelpBinding((RelativeLayout) rootView, helpHtml);
    }
    // Reached only when help_html is absent; its numeric ID is resolved to the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
