/*
 * Wraps the permission statement layout: two text buttons, an icon and a content text under a
 * RelativeLayout root. inflate creates the layout from R.layout.permission_statement and delegates
 * to bind. bind resolves all four children by id and only then calls the private constructor, so
 * no instance exists with a missing field. Callers reach the widgets through the public final
 * fields and reach the root through getRoot.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

public final class PermissionStatementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView permissionContent;

  private PermissionStatementBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnEnter,
      @NonNull TextView btnExit, @NonNull ImageView imgIcon, @NonNull TextView permissionContent) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnExit = btnExit;
    this.imgIcon = imgIcon;
    this.permissionContent = permissionContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root keeps only the layout params the inflater can
    // build without a parent, and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root is detached here whatever the
    // flag, and the single addView below decides attachment.
    View root = inflater.inflate(R.layout.permission_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionStatementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The ids are checked in the order btn_enter, btn_exit, img_icon, permission_content. When
    // both buttons are absent, only btn_enter appears in the exception, because the first break
    // ends the block.
    missingId: {
      id = R.id.btn_enter;
      TextView btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.permission_content;
      TextView permissionContent = rootView.findViewById(id);
      if (permissionContent == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException unless the root view is a RelativeLayout.
      return new PermissionStatementBinding((RelativeLayout) rootView, btnEnter, btnExit, imgIcon,
          permissionContent);
    }
    // Reached only through a break, so id always holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
