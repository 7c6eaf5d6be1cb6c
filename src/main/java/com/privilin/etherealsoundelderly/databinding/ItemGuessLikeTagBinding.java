/*
 * Binds the item_guess_like_tag layout, whose root is a CardView, to typed references to the root
 * and its one required child. Both inflate overloads inflate the layout detached, add it to the
 * parent only on request, and then hand it to bind, which finds the child or throws.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.view.TextViewCenter;

public final class ItemGuessLikeTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewCenter tv;

  private ItemGuessLikeTagBinding(@NonNull CardView rootView, @NonNull TextViewCenter tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuessLikeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuessLikeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value for bind. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_guess_like_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuessLikeTagBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out while id still holds the identifier it was
    // searching for. Falling out of the block therefore happens only on failure and always leads
    // to the exception below.
    missingId: {
      id = R.id.tv;
      TextViewCenter tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ItemGuessLikeTagBinding((CardView) rootView, tv);
    }
    // getResourceName yields the full package:type/entry name, so the message says exactly which
    // identifier was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
