/*
 * Connects the activity_recyclerview layout to typed references: inflate builds the view tree from
 * that layout and hands it to bind, which looks up the two required child views by ID and wraps
 * them, with the ConstraintLayout root, in a holder whose fields are all final. Callers either
 * inflate a fresh tree or call bind on a tree they already have. Either path fails with a
 * NullPointerException that names the first ID it could not find.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.LoadingFailedEmptyView;

public final class ActivityRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingFailedEmptyView loadFailLly;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ActivityRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingFailedEmptyView loadFailLly, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.loadFailLly = loadFailLly;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; the explicit addView below does the attaching, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.load_fail_lly;
      LoadingFailedEmptyView loadFailLly = rootView.findViewById(id);
      if (loadFailLly == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      return new ActivityRecyclerviewBinding((ConstraintLayout) rootView, loadFailLly,
          mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
