/*
 * Maps the activity_setting layout, rooted at a NestedScrollView, onto fifteen typed view
 * references, including text views, row containers, arrow images and a SwitchMaterial. Screens get
 * an instance through inflate, which builds the tree and defers to bind, or by calling bind
 * directly on an existing tree. bind resolves every ID in a fixed sequence, so the first absent
 * view decides the exception message. Nothing is half-built: either all fifteen references are set
 * or no binding object exists.
 */
package com.privilin.etherealsoundelderly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as NestedScrollView
   * rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final RelativeLayout appSetAbout;

  @NonNull
  public final RelativeLayout appSetQ;

  @NonNull
  public final TextView cleanText;

  @NonNull
  public final ImageView localMusiceArrow;

  @NonNull
  public final ImageView myAccountArrow;

  @NonNull
  public final TextView netplayText;

  @NonNull
  public final RelativeLayout rlCurVersion;

  @NonNull
  public final RelativeLayout rlVoiceQuality;

  @NonNull
  public final TextView saveImageSizeText;

  @NonNull
  public final SwitchMaterial switchNetPlay;

  @NonNull
  public final TextView tvMyScoreName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVoiceQuality;

  @NonNull
  public final TextView versionText;

  /**
   * Parameter order mirrors the lookup order in bind. Swapping two arguments of the same type,
   * such as tvVersion and versionText, would still compile but would attach the wrong views to the
   * fields.
   */
  private ActivitySettingBinding(@NonNull NestedScrollView rootView, @NonNull TextView aboutText,
      @NonNull RelativeLayout appSetAbout, @NonNull RelativeLayout appSetQ,
      @NonNull TextView cleanText, @NonNull ImageView localMusiceArrow,
      @NonNull ImageView myAccountArrow, @NonNull TextView netplayText,
      @NonNull RelativeLayout rlCurVersion, @NonNull RelativeLayout rlVoiceQuality,
      @NonNull TextView saveImageSizeText, @NonNull SwitchMaterial switchNetPlay,
      @NonNull TextView tvMyScoreName, @NonNull TextView tvVersion, @NonNull TextView tvVoiceQuality,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.appSetAbout = appSetAbout;
    this.appSetQ = appSetQ;
    this.cleanText = cleanText;
    this.localMusiceArrow = localMusiceArrow;
    this.myAccountArrow = myAccountArrow;
    this.netplayText = netplayText;
    this.rlCurVersion = rlCurVersion;
    this.rlVoiceQuality = rlVoiceQuality;
    this.saveImageSizeText = saveImageSizeText;
    this.switchNetPlay = switchNetPlay;
    this.tvMyScoreName = tvMyScoreName;
    this.tvVersion = tvVersion;
    this.tvVoiceQuality = tvVoiceQuality;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params declared on the root in XML are dropped, so callers that
    // need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so this line always yields the NestedScrollView
    // root that bind casts, never the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records the ID before searching, so the error path after the block can report it.
    // findViewById searches rootView and all of its descendants.
    missingId: {
      id = R.id.about_text;
      TextView aboutText = rootView.findViewById(id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.app_set_about;
      RelativeLayout appSetAbout = rootView.findViewById(id);
      if (appSetAbout == null) {
        break missingId;
      }

      id = R.id.app_set_q;
      RelativeLayout appSetQ = rootView.findViewById(id);
      if (appSetQ == null) {
        break missingId;
      }

      id = R.id.clean_text;
      TextView cleanText = rootView.findViewById(id);
      if (cleanText == null) {
        break missingId;
      }

      id = R.id.local_musice_arrow;
      ImageView localMusiceArrow = rootView.findViewById(id);
      if (localMusiceArrow == null) {
        break missingId;
      }

      id = R.id.my_account_arrow;
      ImageView myAccountArrow = rootView.findViewById(id);
      if (myAccountArrow == null) {
        break missingId;
      }

      id = R.id.netplay_text;
      TextView netplayText = rootView.findViewById(id);
      if (netplayText == null) {
        break missingId;
      }

      id = R.id.rl_cur_version;
      RelativeLayout rlCurVersion = rootView.findViewById(id);
      if (rlCurVersion == null) {
        break missingId;
      }

      id = R.id.rl_voice_quality;
      RelativeLayout rlVoiceQuality = rootView.findViewById(id);
      if (rlVoiceQuality == null) {
        break missingId;
      }

      id = R.id.save_image_size_text;
      TextView saveImageSizeText = rootView.findViewById(id);
      if (saveImageSizeText == null) {
        break missingId;
      }

      // The local is typed as SwitchMaterial, so the element with this ID must be that class or a
      // subclass; otherwise the assignment from findViewById throws ClassCastException.
      id = R.id.switch_net_play;
      SwitchMaterial switchNetPlay = rootView.findViewById(id);
      if (switchNetPlay == null) {
        break missingId;
      }

      id = R.id.tv_my_score_name;
      TextView tvMyScoreName = rootView.findViewById(id);
      if (tvMyScoreName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_voice_quality;
      TextView tvVoiceQuality = rootView.findViewById(id);
      if (tvVoiceQuality == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have succeeded; the root cast assumes the layout's
      // top element is a NestedScrollView.
      return new ActivitySettingBinding((NestedScrollView) rootView, aboutText, appSetAbout,
          appSetQ, cleanText, localMusiceArrow, myAccountArrow, netplayText, rlCurVersion,
          rlVoiceQuality, saveImageSizeText, switchNetPlay, tvMyScoreName, tvVersion, tvVoiceQuality,
          versionText);
    }
    // Converts the integer ID back to its package:id/name form, so the message identifies the view
    // in the layout, for example one ending in id/version_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
