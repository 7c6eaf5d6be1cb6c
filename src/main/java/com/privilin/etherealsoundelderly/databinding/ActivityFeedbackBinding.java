/*
 * Holds typed references to the views of the activity_feedback layout, whose root is a
 * NestedScrollView, so callers reach thirteen child views through public final fields instead of
 * repeated lookups. Both inflate overloads build the view tree from R.layout.activity_feedback and
 * pass it to bind. bind looks the child IDs up in a fixed order and either builds the binding or
 * throws on the first one that is absent. The constructor is private, so bind is the only way to
 * get an instance, and getRoot hands back the top view for use as content or for adding to a
 * container.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;

/**
 * Every field is final and set once by the private constructor, so a binding never changes which
 * views it points to after bind returns.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Private so the root is read through getRoot, which returns it typed as NestedScrollView rather
   * than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView botLine;

  @NonNull
  public final RadioGroup feedbackGroup;

  @NonNull
  public final EditText feedbackcontentet1;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final AppCompatRadioButton radio1;

  @NonNull
  public final AppCompatRadioButton radio2;

  @NonNull
  public final AppCompatRadioButton radio3;

  @NonNull
  public final AppCompatRadioButton radio4;

  @NonNull
  public final TextView sendMessageBtn;

  @NonNull
  public final HorizontalScrollView styleContent;

  @NonNull
  public final TextView styleTitle;

  @NonNull
  public final TextView tvRemains;

  /**
   * Stores the views exactly as bind found them and does no checks of its own; the non-null
   * guarantee on each field comes from bind.
   */
  private ActivityFeedbackBinding(@NonNull NestedScrollView rootView, @NonNull TextView botLine,
      @NonNull RadioGroup feedbackGroup, @NonNull EditText feedbackcontentet1,
      @NonNull RecyclerView gridView, @NonNull EditText phoneEdt,
      @NonNull AppCompatRadioButton radio1, @NonNull AppCompatRadioButton radio2,
      @NonNull AppCompatRadioButton radio3, @NonNull AppCompatRadioButton radio4,
      @NonNull TextView sendMessageBtn, @NonNull HorizontalScrollView styleContent,
      @NonNull TextView styleTitle, @NonNull TextView tvRemains) {
    this.rootView = rootView;
    this.botLine = botLine;
    this.feedbackGroup = feedbackGroup;
    this.feedbackcontentet1 = feedbackcontentet1;
    this.gridView = gridView;
    this.phoneEdt = phoneEdt;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.sendMessageBtn = sendMessageBtn;
    this.styleContent = styleContent;
    this.styleTitle = styleTitle;
    this.tvRemains = tvRemains;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere;
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params; attaching
    // happens in the explicit addView below, which keeps inflating and attaching as separate
    // steps.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Lookups run in field order: if bot_line is found but feedback_group is not, control leaves
    // here with id equal to R.id.feedback_group; if both are absent, only bot_line is reported.
    missingId: {
      id = R.id.bot_line;
      // findViewById searches rootView and all of its descendants, so each view may sit at any
      // depth in the layout.
      TextView botLine = rootView.findViewById(id);
      if (botLine == null) {
        break missingId;
      }

      id = R.id.feedback_group;
      RadioGroup feedbackGroup = rootView.findViewById(id);
      if (feedbackGroup == null) {
        break missingId;
      }

      id = R.id.feedbackcontentet1;
      EditText feedbackcontentet1 = rootView.findViewById(id);
      if (feedbackcontentet1 == null) {
        break missingId;
      }

      id = R.id.grid_view;
      RecyclerView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.phone_edt;
      EditText phoneEdt = rootView.findViewById(id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.radio_1;
      AppCompatRadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      AppCompatRadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_3;
      AppCompatRadioButton radio3 = rootView.findViewById(id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio_4;
      AppCompatRadioButton radio4 = rootView.findViewById(id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.send_message_btn;
      TextView sendMessageBtn = rootView.findViewById(id);
      if (sendMessageBtn == null) {
        break missingId;
      }

      id = R.id.style_content;
      HorizontalScrollView styleContent = rootView.findViewById(id);
      if (styleContent == null) {
        break missingId;
      }

      id = R.id.style_title;
      TextView styleTitle = rootView.findViewById(id);
      if (styleTitle == null) {
        break missingId;
      }

      id = R.id.tv_remains;
      TextView tvRemains = rootView.findViewById(id);
      if (tvRemains == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView; any other root type
      // throws ClassCastException here.
      return new ActivityFeedbackBinding((NestedScrollView) rootView, botLine, feedbackGroup,
          feedbackcontentet1, gridView, phoneEdt, radio1, radio2, radio3, radio4, sendMessageBtn,
          styleContent, styleTitle, tvRemains);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
