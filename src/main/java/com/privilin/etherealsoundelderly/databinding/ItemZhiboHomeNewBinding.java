/*
 * Binds item_zhibo_home_new: inflate loads the layout, and bind fetches four children under a
 * ConstraintLayout root, three TextViews and one OvalImageView, into final fields. bind can also
 * be called on a view inflated elsewhere, as long as it holds all four ids.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

public final class ItemZhiboHomeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView zhiboHomeAnchorName;

  @NonNull
  public final TextView zhiboHomeColumname;

  @NonNull
  public final TextView zhiboHomeCount;

  @NonNull
  public final OvalImageView zhiboHomeImage;

  private ItemZhiboHomeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView zhiboHomeAnchorName, @NonNull TextView zhiboHomeColumname,
      @NonNull TextView zhiboHomeCount, @NonNull OvalImageView zhiboHomeImage) {
    this.rootView = rootView;
    this.zhiboHomeAnchorName = zhiboHomeAnchorName;
    this.zhiboHomeColumname = zhiboHomeColumname;
    this.zhiboHomeCount = zhiboHomeCount;
    this.zhiboHomeImage = zhiboHomeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhiboHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhiboHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zhibo_home_new, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so a parent
    // is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhiboHomeNewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.zhibo_home_anchor_name;
      TextView zhiboHomeAnchorName = rootView.findViewById(id);
      if (zhiboHomeAnchorName == null) {
        break missingId;
      }

      id = R.id.zhibo_home_columname;
      TextView zhiboHomeColumname = rootView.findViewById(id);
      if (zhiboHomeColumname == null) {
        break missingId;
      }

      id = R.id.zhibo_home_count;
      TextView zhiboHomeCount = rootView.findViewById(id);
      if (zhiboHomeCount == null) {
        break missingId;
      }

      id = R.id.zhibo_home_image;
      // findViewById is generic, so a view with this id that is not an OvalImageView fails at this
      // assignment with ClassCastException rather than being reported as missing.
      OvalImageView zhiboHomeImage = rootView.findViewById(id);
      if (zhiboHomeImage == null) {
        break missingId;
      }

      return new ItemZhiboHomeNewBinding((ConstraintLayout) rootView, zhiboHomeAnchorName,
          zhiboHomeColumname, zhiboHomeCount, zhiboHomeImage);
    }
    // Reached only through a break, when id holds the first lookup that returned null; the
    // exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
