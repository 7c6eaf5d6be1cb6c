/*
 * Builds and shows a centered alert-style dialog from a reusable builder. Callers chain setters on
 * Builder, then call create() or show(). create() constructs the dialog with the builder's theme
 * and attaches the builder to it as mBuilder. applyData then inflates the common layout, sizes the
 * window, and fills or hides the title, the message and the two buttons. The button handlers read
 * their listeners from dialog.mBuilder when clicked, so the dialog and its builder share state for
 * the dialog's whole life.
 */
package com.privilin.etherealsoundelderly.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.BasedialogCommonBinding;
import com.privilin.library.constant.Screen;

/**
 * 基础弹窗
 */

@LayoutId(R.layout.basedialog_common)
public class BaseDialog extends AppCompatDialog {
    /**
     * Set by Builder.create(). Because click handlers read their listeners through it at click
     * time, replacing a listener on the builder after create() still changes what a click does.
     */
    public Builder mBuilder;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Every option is a public field and nothing is checked until create(). One instance can build
     * several dialogs, which then all share it.
     */
    public static class Builder {
        public int mTheme;
        public Context mContext;
        public CharSequence mTitle, mMessage, mOkBtnText, mCancelBtnText;
        /**
         * 0 means "not set" (see setOkBtnColor), so the int 0, which is fully transparent black,
         * cannot be chosen as a button color.
         */
        public int mOkBtnColor = 0;
        public int mCancelBtnColor = 0;
        /**
         * When true, create() also turns on cancel-on-outside-touch. When false, outside touches
         * are left at the dialog's default.
         */
        public boolean mCancelable = true;

        public View.OnClickListener mOkClickListener, mCancelClickListener;
        public DialogInterface.OnCancelListener mOnCancelListener;
        public DialogInterface.OnDismissListener mOnDismissListener;
        public DialogInterface.OnKeyListener mOnKeyListener;

        /**
         * themeResId is passed straight to the dialog unchanged. The one-argument constructor
         * resolves it from the context theme instead.
         */
        public Builder(@NonNull Context context, int themeResId) {
            this.mContext = context;
            this.mTheme = themeResId;
        }

        public Builder(@NonNull Context context) {
            // Passing 0 always takes the attribute branch of resolveDialogTheme, so the theme
            // comes from the context's alertDialogTheme.
            this(context, resolveDialogTheme(context, 0));
        }

        public BaseDialog.Builder setTitle(int titleId) {
            // Resource ids are resolved immediately through mContext, so an unknown id makes
            // getString throw here rather than at create().
            this.mTitle = mContext.getString(titleId);
            return this;
        }

        public BaseDialog.Builder setTitle(CharSequence title) {
            this.mTitle = title;
            return this;
        }

        public BaseDialog.Builder setMessage(int messageId) {
            this.mMessage = mContext.getString(messageId);
            return this;
        }

        public BaseDialog.Builder setMessage(CharSequence message) {
            this.mMessage = message;
            return this;
        }

        public BaseDialog.Builder setOkBtnText(int btnTextId) {
            this.mOkBtnText = mContext.getString(btnTextId);
            return this;
        }

        public BaseDialog.Builder setOkBtnText(CharSequence okButtonText) {
            this.mOkBtnText = okButtonText;
            return this;
        }

        public BaseDialog.Builder setCancelBtnText(int btnTextId) {
            this.mCancelBtnText = mContext.getString(btnTextId);
            return this;
        }

        public BaseDialog.Builder setCancelBtnText(CharSequence cancelButtonText) {
            this.mCancelBtnText = cancelButtonText;
            return this;
        }

        /**
         * The default 0 keeps the layout's own text color; only nonzero values are applied.
         */
        public BaseDialog.Builder setOkBtnColor(int color) {
            this.mOkBtnColor = color;
            return this;
        }

        public BaseDialog.Builder setCancelBtnColor(int color) {
            this.mCancelBtnColor = color;
            return this;
        }

        /**
         * null keeps the button working; a click then only dismisses the dialog.
         */
        public BaseDialog.Builder setOkBtnListener(@Nullable View.OnClickListener listener) {
            this.mOkClickListener = listener;
            return this;
        }

        public BaseDialog.Builder setCancelBtnListener(@Nullable View.OnClickListener listener) {
            this.mCancelClickListener = listener;
            return this;
        }

        public BaseDialog.Builder setCancelable(boolean canceled) {
            this.mCancelable = canceled;
            return this;
        }

        public BaseDialog.Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.mOnCancelListener = onCancelListener;
            return this;
        }

        public BaseDialog.Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.mOnDismissListener = onDismissListener;
            return this;
        }

        public BaseDialog.Builder setOnKeyListener(@Nullable DialogInterface.OnKeyListener listener) {
            this.mOnKeyListener = listener;
            return this;
        }

        public BaseDialog create() {
            // The builder is stored on the dialog before applyData runs, because applyData and its
            // click handlers read every option through dialog.mBuilder.
            BaseDialog dialog = new BaseDialog(this.mContext, this.mTheme);
            dialog.mBuilder = this;

            // 初始化数据
            applyData(dialog);

            // Cancelable controls cancelation by the back key. Only the true case also enables
            // cancel on outside touch.
            dialog.setCancelable(this.mCancelable);
            if (this.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }

            // Cancel and dismiss listeners are set even when null, which clears them. The key
            // listener is set only when present.
            dialog.setOnCancelListener(this.mOnCancelListener);
            dialog.setOnDismissListener(this.mOnDismissListener);
            if (this.mOnKeyListener != null) {
                dialog.setOnKeyListener(this.mOnKeyListener);
            }

            return dialog;
        }

        private void applyData(BaseDialog dialog) {
            // The layout is inflated with the builder's context, so its views take that context's
            // theme rather than mTheme.
            BasedialogCommonBinding binding = BasedialogCommonBinding.inflate(LayoutInflater.from(dialog.mBuilder.mContext));
            dialog.setContentView(binding.getRoot());

            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;

            // Width is 80% of Screen.width, truncated: 1080 gives 864. Height is left at the
            // window's default.
            params.width = (int) (Screen.width * 0.8F);
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.drawable.round_corner2);
            window.setWindowAnimations(android.R.style.Animation_Dialog);

            // 如果没有设置标题，则隐藏标题
            if (!TextUtils.isEmpty(dialog.mBuilder.mTitle)) {
                binding.tvTitle.setText(dialog.mBuilder.mTitle);
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }

            // 如果没有设置内容，则隐藏内容
            if (!TextUtils.isEmpty(dialog.mBuilder.mMessage)) {
                binding.tvContent.setText(dialog.mBuilder.mMessage);
            } else {
                binding.tvContent.setVisibility(View.GONE);
            }

            // 如果设置了确定按钮的文本，则显示确定按钮
            if (!TextUtils.isEmpty(dialog.mBuilder.mOkBtnText)) {
                // Newlines are stripped so the label stays on one line, e.g. "Con\nfirm" becomes
                // "Confirm". Any spans are lost because toString() is applied first.
                binding.tvOk.setText(dialog.mBuilder.mOkBtnText.toString().replaceAll("\n", ""));
                if (dialog.mBuilder.mOkBtnColor != 0) {
                    binding.tvOk.setTextColor(dialog.mBuilder.mOkBtnColor);
                }
                // Dismisses first, then calls the caller's listener. The listener is read from the
                // builder at click time and may be null.
                binding.tvOk.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (dialog.mBuilder.mOkClickListener != null) {
                        dialog.mBuilder.mOkClickListener.onClick(v);
                    }
                });
            } else {
                // A button without text is hidden. With neither text set the dialog has no
                // buttons, and the user can close it only by canceling, which works only when it
                // is cancelable.
                binding.tvOk.setVisibility(View.GONE);
            }

            // 如果设置了取消按钮的文本，则显示取消按钮
            if (!TextUtils.isEmpty(dialog.mBuilder.mCancelBtnText)) {
                // The same rules as the OK button apply: newlines are removed and the color is
                // applied only when nonzero.
                binding.tvCancel.setText(dialog.mBuilder.mCancelBtnText.toString().replaceAll("\n", ""));
                if (dialog.mBuilder.mCancelBtnColor != 0) {
                    binding.tvCancel.setTextColor(dialog.mBuilder.mCancelBtnColor);
                }
                binding.tvCancel.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (dialog.mBuilder.mCancelClickListener != null) {
                        dialog.mBuilder.mCancelClickListener.onClick(v);
                    }
                });
            } else {
                binding.tvCancel.setVisibility(View.GONE);
            }
        }

        /**
         * Shorthand for create() followed by show(); the returned dialog is already showing.
         */
        public BaseDialog show() {
            BaseDialog dialog = create();
            dialog.show();
            return dialog;
        }

        static int resolveDialogTheme(@NonNull Context context, @StyleRes int themeResId) {
            // >>> binds tighter than &, so this tests the top byte of the id. A resource id such
            // as 0x7f0e0001 has 0x7f there and is returned as is, while 0 falls through to the
            // theme lookup.
            if ((themeResId >>> 24 & 0xff) >= 0x01) {
                // 检查指定的解析的themeId是否是一个有效的themeId
                return themeResId;
            } else {
                // 如果不是，则从context的theme中解析获取其AlertDialog的Theme
                TypedValue outValue = new TypedValue();
                // With resolveRefs true, a reference is followed and the final style's resource id
                // is what resourceId holds.
                context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
                return outValue.resourceId;
            }
        }
    }
}
