package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;

/**
 * A view binding class for the layout resource {@code item_1_1big.xml}.
 *
 * <p>This API is generated from views in the layout file by IDs without the underscore. If you are
 * using this class to bind to a view, you should do it in your callbacks if possible, and set it
 * to {@code null} when it will be unbound. Avoid saving references to a view to fields.</p>
 */
public final class Item11bigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final OvalImageView ivJp;

  /**
   * moreLayout holds a nested binding for an included layout, not a View. Its views are reached
   * through that binding.
   */
  @NonNull
  public final TemplateChoiceMoreBinding moreLayout;

  @NonNull
  public final OvalImageView oIvLogo;

  @NonNull
  public final TextView tvListenNum;

  @NonNull
  public final TextView tvSongCount;

  private Item11bigBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEnd,
      @NonNull OvalImageView ivJp, @NonNull TemplateChoiceMoreBinding moreLayout,
      @NonNull OvalImageView oIvLogo, @NonNull TextView tvListenNum,
      @NonNull TextView tvSongCount) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.ivJp = ivJp;
    this.moreLayout = moreLayout;
    this.oIvLogo = oIvLogo;
    this.tvListenNum = tvListenNum;
    this.tvSongCount = tvSongCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item11bigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item11bigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, happens only through addView
    // below.
    View root = inflater.inflate(R.layout.item_1_1big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item11bigBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_end;
      ImageView ivEnd = rootView.findViewById(id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_jp;
      OvalImageView ivJp = rootView.findViewById(id);
      if (ivJp == null) {
        break missingId;
      }

      id = R.id.more_layout;
      // The include is fetched as a plain View, because its concrete type is set by the included
      // layout's root.
      View moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }
      // The nested bind throws its own exception, naming the included layout's missing id, and
      // nothing here catches it. If a later lookup fails, this nested binding is discarded.
      TemplateChoiceMoreBinding binding_moreLayout = TemplateChoiceMoreBinding.bind(moreLayout);

      // The remaining lookups run only after the included layout was bound without error.
      id = R.id.oIv_logo;
      OvalImageView oIvLogo = rootView.findViewById(id);
      if (oIvLogo == null) {
        break missingId;
      }

      id = R.id.tv_listen_num;
      TextView tvListenNum = rootView.findViewById(id);
      if (tvListenNum == null) {
        break missingId;
      }

      id = R.id.tv_song_count;
      TextView tvSongCount = rootView.findViewById(id);
      if (tvSongCount == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw included view.
      return new Item11bigBinding((ConstraintLayout) rootView, ivEnd, ivJp, binding_moreLayout,
          oIvLogo, tvListenNum, tvSongCount);
    }
    // id still holds the lookup that failed, since each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
