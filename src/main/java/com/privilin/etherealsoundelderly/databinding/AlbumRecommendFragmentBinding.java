/*
 * Binds the album_recommend_fragment layout, whose root is a NestedScrollView, and nests two child
 * bindings for sub-trees of it. bind checks list_view and load_fail_lly as typed views. It then
 * finds view_more and view_rv as plain Views and hands each one to the matching child binding's
 * bind. As a result, those two fields expose child bindings rather than raw views. The inflate
 * overloads inflate the layout and end in the same bind.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.LoadingFailedEmptyView;

public final class AlbumRecommendFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LoadingFailedEmptyView loadFailLly;

  /**
   * Wraps the view found under view_more; its own fields come from TemplateChoiceMoreBinding.bind.
   */
  @NonNull
  public final TemplateChoiceMoreBinding viewMore;

  @NonNull
  public final RecyclerViewHorizontalBinding viewRv;

  private AlbumRecommendFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView listView, @NonNull LoadingFailedEmptyView loadFailLly,
      @NonNull TemplateChoiceMoreBinding viewMore, @NonNull RecyclerViewHorizontalBinding viewRv) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadFailLly = loadFailLly;
    this.viewMore = viewMore;
    this.viewRv = viewRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_recommend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumRecommendFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.load_fail_lly;
      LoadingFailedEmptyView loadFailLly = rootView.findViewById(id);
      if (loadFailLly == null) {
        break missingId;
      }

      id = R.id.view_more;
      // Looked up as a plain View because only its presence is checked here; the child binding is
      // built from it on the next line only after the null check passes.
      View viewMore = rootView.findViewById(id);
      if (viewMore == null) {
        break missingId;
      }
      TemplateChoiceMoreBinding binding_viewMore = TemplateChoiceMoreBinding.bind(viewMore);

      id = R.id.view_rv;
      View viewRv = rootView.findViewById(id);
      if (viewRv == null) {
        break missingId;
      }
      // view_rv is looked up only after the view_more child binding exists, so a missing view_rv
      // is reported only once view_more has been found and bound.
      RecyclerViewHorizontalBinding binding_viewRv = RecyclerViewHorizontalBinding.bind(viewRv);

      return new AlbumRecommendFragmentBinding((NestedScrollView) rootView, listView, loadFailLly,
          binding_viewMore, binding_viewRv);
    }
    // id holds whichever of the four ids was being looked up when a null came back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
