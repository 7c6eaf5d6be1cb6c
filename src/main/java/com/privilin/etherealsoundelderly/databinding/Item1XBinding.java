package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

/**
 * A view binding class for the layout resource {@code item_1_x.xml}.
 *
 * <p>This API is generated from views in the layout file by IDs without the underscore. If you are
 * using this class to bind to a view, you should do it in your callbacks if possible, and set it
 * to {@code null} when it will be unbound. Avoid saving references to a view to fields.</p>
 */
public final class Item1XBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class only locates the RecyclerView; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final OvalImageView ivJp;

  @NonNull
  public final TemplateChoiceMoreBinding moreLayout;

  @NonNull
  public final OvalImageView oIvLogo;

  @NonNull
  public final TextView tvAdTag;

  private Item1XBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemRecycler,
      @NonNull OvalImageView ivJp, @NonNull TemplateChoiceMoreBinding moreLayout,
      @NonNull OvalImageView oIvLogo, @NonNull TextView tvAdTag) {
    this.rootView = rootView;
    this.itemRecycler = itemRecycler;
    this.ivJp = ivJp;
    this.moreLayout = moreLayout;
    this.oIvLogo = oIvLogo;
    this.tvAdTag = tvAdTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1XBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1XBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_1_x, parent, false);
    // The root is attached before binding. A later bind failure therefore leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1XBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.itemRecycler;
      RecyclerView itemRecycler = rootView.findViewById(id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.iv_jp;
      OvalImageView ivJp = rootView.findViewById(id);
      if (ivJp == null) {
        break missingId;
      }

      id = R.id.more_layout;
      // This finds the include's root by the id set on the include tag.
      View moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }
      // A failure inside TemplateChoiceMoreBinding.bind surfaces as that class's exception, not as
      // one for more_layout.
      TemplateChoiceMoreBinding binding_moreLayout = TemplateChoiceMoreBinding.bind(moreLayout);

      id = R.id.oIv_logo;
      OvalImageView oIvLogo = rootView.findViewById(id);
      if (oIvLogo == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = rootView.findViewById(id);
      if (tvAdTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new Item1XBinding((ConstraintLayout) rootView, itemRecycler, ivJp, binding_moreLayout,
          oIvLogo, tvAdTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
