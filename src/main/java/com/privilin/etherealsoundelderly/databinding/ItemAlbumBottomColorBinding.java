package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;
import com.privilin.etherealsoundelderly.ui.view.TextViewCenter;

/**
 * A view binding class for the layout resource {@code item_album_bottom_color.xml}.
 *
 * <p>This API is generated from views in the layout file by IDs without the underscore. If you are
 * using this class to bind to a view, you should do it in your callbacks if possible, and set it
 * to {@code null} when it will be unbound. Avoid saving references to a view to fields.</p>
 */
public final class ItemAlbumBottomColorBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns the card rather than a plain ViewGroup.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final OvalImageView ivJp;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvListenNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvTitleType is typed as TextViewCenter, so the layout must declare that class, or a subclass
   * of it, under tv_title_type.
   */
  @NonNull
  public final TextViewCenter tvTitleType;

  private ItemAlbumBottomColorBinding(@NonNull CardView rootView, @NonNull ImageView ivBg,
      @NonNull OvalImageView ivJp, @NonNull LinearLayout llBottom, @NonNull TextView tvContent,
      @NonNull TextView tvListenNum, @NonNull TextView tvTitle,
      @NonNull TextViewCenter tvTitleType) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivJp = ivJp;
    this.llBottom = llBottom;
    this.tvContent = tvContent;
    this.tvListenNum = tvListenNum;
    this.tvTitle = tvTitle;
    this.tvTitleType = tvTitleType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBottomColorBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload never attaches, and the root's layout_* attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBottomColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the CardView root even when parent is
    // non-null.
    View root = inflater.inflate(R.layout.item_album_bottom_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBottomColorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_jp;
      OvalImageView ivJp = rootView.findViewById(id);
      if (ivJp == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_listen_num;
      TextView tvListenNum = rootView.findViewById(id);
      if (tvListenNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      // If a plain TextView sits under this id, the implicit cast from findViewById throws
      // ClassCastException rather than reporting a missing view.
      TextViewCenter tvTitleType = rootView.findViewById(id);
      if (tvTitleType == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemAlbumBottomColorBinding((CardView) rootView, ivBg, ivJp, llBottom, tvContent,
          tvListenNum, tvTitle, tvTitleType);
    }
    // Seven lookups run in order, and only the first null one is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
