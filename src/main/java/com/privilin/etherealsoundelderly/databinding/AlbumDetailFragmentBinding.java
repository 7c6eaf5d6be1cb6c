/*
 * Gives typed access to the views of the album_detail_fragment layout, including RichWebView and
 * LoadingFailedEmptyView from the app's own view package. The inflate overloads build the tree
 * from that layout and then go through bind, and bind can also be called on a tree built some
 * other way. bind checks the required children in a fixed order and passes them to the private
 * constructor only when none is missing. getRoot hands back the NestedScrollView that wraps the
 * whole layout.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.LoadingFailedEmptyView;
import com.privilin.etherealsoundelderly.ui.view.RichWebView;

public final class AlbumDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView choiceTitleTxt;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final TextView copyrightEnd;

  @NonNull
  public final LoadingFailedEmptyView loadFailLly;

  @NonNull
  public final LinearLayout recomendTag;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final RichWebView x5WebView;

  private AlbumDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView choiceTitleTxt, @NonNull TextView contentTxt,
      @NonNull TextView copyrightEnd, @NonNull LoadingFailedEmptyView loadFailLly,
      @NonNull LinearLayout recomendTag, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView tagList, @NonNull RichWebView x5WebView) {
    this.rootView = rootView;
    this.choiceTitleTxt = choiceTitleTxt;
    this.contentTxt = contentTxt;
    this.copyrightEnd = copyrightEnd;
    this.loadFailLly = loadFailLly;
    this.recomendTag = recomendTag;
    this.recyclerView = recyclerView;
    this.tagList = tagList;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create layout params for the root; attaching is left
    // to the check below so it happens once.
    View root = inflater.inflate(R.layout.album_detail_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDetailFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // findViewById searches the root and all of its descendants and returns the first match, so a
    // view with the right ID anywhere in the tree satisfies a step.
    missingId: {
      id = R.id.choice_title_txt;
      TextView choiceTitleTxt = rootView.findViewById(id);
      if (choiceTitleTxt == null) {
        break missingId;
      }

      id = R.id.content_txt;
      TextView contentTxt = rootView.findViewById(id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.copyright_end;
      TextView copyrightEnd = rootView.findViewById(id);
      if (copyrightEnd == null) {
        break missingId;
      }

      id = R.id.load_fail_lly;
      // The lookup is generic, so if the view with this ID is of another class the assignment
      // fails with ClassCastException rather than a missing-view error.
      LoadingFailedEmptyView loadFailLly = rootView.findViewById(id);
      if (loadFailLly == null) {
        break missingId;
      }

      id = R.id.recomend_tag;
      LinearLayout recomendTag = rootView.findViewById(id);
      if (recomendTag == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tag_list;
      RecyclerView tagList = rootView.findViewById(id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.x5WebView;
      RichWebView x5WebView = rootView.findViewById(id);
      if (x5WebView == null) {
        break missingId;
      }

      // The cast makes a NestedScrollView root a requirement of bind; a tree with a different root
      // type is rejected here.
      return new AlbumDetailFragmentBinding((NestedScrollView) rootView, choiceTitleTxt, contentTxt,
          copyrightEnd, loadFailLly, recomendTag, recyclerView, tagList, x5WebView);
    }
    // id still holds the ID of the failed step, so if both content_txt and tag_list are missing
    // only content_txt is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
