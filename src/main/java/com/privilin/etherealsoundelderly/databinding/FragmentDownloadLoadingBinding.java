/*
 * Turns the fragment_download_loading layout into an object holding typed, non-null references to
 * its empty-data block, header and list. Both inflate overloads end in bind, which can also be
 * called on a root inflated elsewhere. bind either returns a fully populated instance or throws,
 * so no field of a built instance is null. The empty and header children are stored as nested
 * binding objects built from the found views, not as raw views.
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
import com.privilin.etherealsoundelderly.ui.view.MyRecyclerView;

public final class FragmentDownloadLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutEmptyDataBinding empty;

  @NonNull
  public final HeaderDownloadLoadingBinding headerView;

  @NonNull
  public final MyRecyclerView listView;

  private FragmentDownloadLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutEmptyDataBinding empty, @NonNull HeaderDownloadLoadingBinding headerView,
      @NonNull MyRecyclerView listView) {
    this.rootView = rootView;
    this.empty = empty;
    this.headerView = headerView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root is built with layout params for it; attachToRoot stays
    // false and attaching happens in the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_download_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup jumps past the return with id still naming that view. Lookups run in field
    // order, so with both empty and listView absent the exception names empty.
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_empty = LayoutEmptyDataBinding.bind(empty);

      id = R.id.header_view;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      HeaderDownloadLoadingBinding binding_headerView = HeaderDownloadLoadingBinding.bind(headerView);

      id = R.id.listView;
      MyRecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      return new FragmentDownloadLoadingBinding((RelativeLayout) rootView, binding_empty,
          binding_headerView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
