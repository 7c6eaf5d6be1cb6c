/*
 * Binds radio program cards for a horizontal pager. Each card is sized to 76% of the screen width
 * and shows the program's long logo, an HH:mm-HH:mm time range, its name, and a state icon chosen
 * by type. When a logo exists, showLogoAndBg loads it again as a bitmap through Glide. Once the
 * bitmap is ready, Palette extracts a color and paints the bottom bar with it, falling back to a
 * fixed color when no swatch is found.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.databinding.ZoomViewpagerItemBinding;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.ui.view.OvalImageView;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.library.GlideApp;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.constant.Screen;
import com.privilin.library.util.GlideUtils;

import java.util.List;

public class ZoomAdapter extends BaseAdapter<ProgramListModel.ProgramItem.ProgamlistEntity, ZoomViewpagerItemBinding> {


    public ZoomAdapter(List<ProgramListModel.ProgramItem.ProgamlistEntity> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public void bindData(ZoomViewpagerItemBinding binding, ProgramListModel.ProgramItem.ProgamlistEntity data, int position) {
        // Example: a Screen.width of 1080 gives 820.8, truncated to 820. The layout params object
        // is changed in place and takes effect at the next layout pass.
        binding.getRoot().getLayoutParams().width = (int) (Screen.width * 0.76f);
        String longLogo = data.getLongLogo();
        // With a logo the image view is loaded twice: GlideUtils.showImg, then showLogoAndBg into
        // the same view, which also colors the bottom bar.
        if (!TextUtils.isEmpty(longLogo)) {
            GlideUtils.showImg(mContext, binding.ivRadioImgurl, longLogo, com.privilin.etherealsoundelderly.R.drawable.default_play_long);
            showLogoAndBg(mContext, binding.ivRadioImgurl, binding.llBottom, longLogo);
        } else {
            // Without a logo the bar's background is not touched, so a recycled card keeps
            // whatever color it had.
            binding.ivRadioImgurl.setImageResource(R.drawable.ic_default_banner);
        }
        // Both ends are reparsed from "yyyy-MM-dd HH:mm" to "HH:mm" and joined with "-", for
        // example "08:00-09:30".
        String dayStart=TimerUtils.getNewDateFormat(data.getStartTimeWithDay(), "yyyy-MM-dd HH:mm", "HH:mm");
        String dayEnd=TimerUtils.getNewDateFormat(data.getEndTimeWithDay(), "yyyy-MM-dd HH:mm", "HH:mm");
        String timeDue = dayStart + "-" + dayEnd;
        binding.tvTimeDur.setText(timeDue);
        binding.tvRadioName.setText(data.getName());
        // Only types "1", "3" and "2" set an icon; any other type leaves whatever icon the
        // recycled view held.
        if (data.getType().equals("1")){
            binding.tvRadioLiveState.setImageResource(R.drawable.ic_live_state1);
        }else if (data.getType().equals("3")){
            binding.tvRadioLiveState.setImageResource(R.drawable.ic_live_state2);
        }else if (data.getType().equals("2")){
            binding.tvRadioLiveState.setImageResource(R.drawable.ic_live_state0);
        }

    }

    private void showLogoAndBg(Context mContext, OvalImageView ivRadioImgurl, LinearLayout llBottom, String longLogo) {
        // Loads as a bitmap so the listener gets pixels for Palette; the placeholder matches the
        // one used by showImg above.
        GlideApp.with(mContext)
                .asBitmap()
                .load(longLogo)
                .placeholder(com.privilin.etherealsoundelderly.R.drawable.default_play_long)
                .optionalTransform(new CenterCrop())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its normal failure handling on
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // generate with a listener works in the background and delivers the
                        // palette to this callback later.
                        Palette.from(resource).generate(palette -> {

                            // The swatches are tried in a fixed order: vibrant, muted, dark muted,
                            // dark vibrant, light muted, light vibrant. The first non-null one
                            // wins.
                            Palette.Swatch vibrantSwatch = null;
                            if (palette != null) {
                                vibrantSwatch = palette.getVibrantSwatch();

                                if (vibrantSwatch == null) {
                                    vibrantSwatch = palette.getMutedSwatch();
                                }
                                if (vibrantSwatch == null) {
                                    vibrantSwatch = palette.getDarkMutedSwatch();
                                }
                                if (vibrantSwatch == null) {
                                    vibrantSwatch = palette.getDarkVibrantSwatch();
                                }
                                if (vibrantSwatch == null) {
                                    vibrantSwatch = palette.getLightMutedSwatch();
                                }
                                if (vibrantSwatch == null) {
                                    vibrantSwatch = palette.getLightVibrantSwatch();
                                }

                            }
                            // Used when palette is null or has none of the six swatches.
                            int backColor = vibrantSwatch != null ? vibrantSwatch.getRgb() : 0xFF022F68;
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(backColor);
                            // radius is what Util.dip2px returns for 1.0f; times ten it becomes
                            // each bottom corner's radius.
                            int radius = Util.dip2px(mContext, 1.0f);
                            // only the bottom corners are rounded
                            float[] cornerRadius = new float[]{0, 0, 0, 0, radius * 10, radius * 10, radius * 10, radius * 10};
                            gradientDrawable.setCornerRadii(cornerRadius);
                            llBottom.setBackground(gradientDrawable);
                        });
                        // Returning false lets Glide still put the bitmap into ivRadioImgurl; true
                        // would stop it.
                        return false;
                    }
                })
                .dontAnimate()
                .diskCacheStrategy(GlideUtils.DISK_CACHE_STRATEGY)
                .into(ivRadioImgurl);
    }
}
