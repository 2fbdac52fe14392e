/*
 * Shows a dialog built from an inflated layout whose close image cancels it and whose tip text can
 * be replaced. Each constructor picks a theme and a layout and passes the layout to init, which
 * keeps the inflated view so later code can look up its children. The Builder stores titles,
 * colors, images and a DialogResultListener. Its build() creates the dialog through the
 * four-argument constructor, then shows, hides and fills the layout's views from those settings.
 * DialogSample wraps these steps into static helpers for update, gesture and maintenance dialogs.
 */
package com.zennomex.furnace.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.blankj.utilcode.util.StringUtils;
import com.zennomex.furnace.R;

/**
 * 维护界面的Dialog
 */
public class DialogMaintain extends Dialog implements View.OnClickListener {

    /**
     * Inflated root kept by init; build() reaches the layout's children through it via getView.
     */
    private View view;
    /**
     * Looked up once so setMaintainMsg can change it; it is null when the layout has no txt_tip,
     * so layouts used with setMaintainMsg must contain that id.
     */
    private TextView txtTip;

    public View getView() {
        return view;
    }

    public DialogMaintain(@NonNull Context context) {
        super(context);
        init(context, R.layout.dialog_maintain);
    }

    public DialogMaintain(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Unlike the other two init-based constructors, the themed one loads the
        // dialog_hmap_maintain layout instead of dialog_maintain.
        init(context, R.layout.dialog_hmap_maintain);
    }

    public DialogMaintain(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context, R.layout.dialog_maintain);
    }

    /**
     * The boolean sets both back-key cancelling and cancel-on-touch-outside, and it runs after
     * init, so it overrides the true that init sets. build() passes true, while showMaintainDialog
     * passes false.
     */
    public DialogMaintain(@NonNull Context context, int contentView, boolean hasNoTitle) {
        super(context, R.style.Dialog_No_Border);
        init(context, contentView);
        setCancelable(hasNoTitle);
        setCanceledOnTouchOutside(hasNoTitle);
    }

    /**
     * Every layout passed here must contain img_cancel, or attaching its listener throws. A click
     * on it reaches onClick and cancels the dialog, unless build() later replaces that listener.
     */
    private void init(Context context, int contentView) {
        view = LayoutInflater.from(context).inflate(contentView, null);
        txtTip = view.findViewById(R.id.txt_tip);
        view.findViewById(R.id.img_cancel).setOnClickListener(this);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

    /**
     * A null or empty message is ignored, so the layout keeps its existing text; the dialog is
     * returned for chaining.
     */
    public DialogMaintain setMaintainMsg(String message) {
        if (!StringUtils.isEmpty(message)) {
            txtTip.setText(message);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        cancel();
    }

    public static class DialogSample {

        /**
         * Builds an update dialog with gray content, a main-color bottom button wired to the
         * listener, a top image and a black title. canCanceled only controls back-key cancelling;
         * outside touches are turned off here, overriding the true that build() set.
         */
        public static void showUpdateDialog(Context context, String mainTitle, String btnTitle, String content, boolean canCanceled, DialogResultListener listener) {
            Resources res = context.getResources();
            DialogMaintain dialog = new Builder(context)
                    .setContent(content, res.getColor(R.color.gray))
                    .setContentView(R.layout.dialog_hmap_update)
                    .setBottomButton(btnTitle, res.getColor(R.color.main_color), listener)
                    .setTopBigImage(R.mipmap.ic_update_top)
                    .setMainTitle(mainTitle, Color.BLACK)
                    .build();
            dialog.setCancelable(canCanceled);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        /**
         * 获取手势登录的Dialog
         */
        public static Dialog getFingerGestureDialog(Context context, @DrawableRes int topImagViewRes, @DrawableRes int symbolViewRes, String mainTitle) {

            // A plain Dialog rather than DialogMaintain, so no close-image listener is attached
            // and the returned dialog has no built-in way to close from its own views.
            Dialog dialog = new Dialog(context, R.style.Dialog_No_Border);
            dialog.setContentView(R.layout.dialog_gesture_fingerprint);
            ImageView topImg = dialog.findViewById(R.id.iv_top_img);
            ImageView symbolImage = dialog.findViewById(R.id.iv_sub_img);
            TextView mainTitleTv = dialog.findViewById(R.id.tv_main_title);
            // The gesture layout must contain all three views, since none of the lookups is
            // null-checked.
            topImg.setImageResource(topImagViewRes);
            symbolImage.setImageResource(symbolViewRes);
            mainTitleTv.setText(mainTitle);
            return dialog;
        }

        /**
         * 显示系统维护的Dialog
         */
        public static void showMaintainDialog(Context context, String message) {
            // A null or empty message falls back to a fixed default maintenance text.
            String finalMsg = message;
            if (StringUtils.isEmpty(message)) {
                finalMsg = "很抱歉，我们正在进行系统维护\n请您稍后访问！";
            }
            // With false, neither the back key nor an outside touch closes this dialog; only the
            // close image still cancels it through onClick.
            DialogMaintain dialogMaintain = new DialogMaintain(context, R.layout.dialog_hmap_maintain, false);
            dialogMaintain.setMaintainMsg(finalMsg);
            dialogMaintain.show();
        }
    }

    /**
     * Receives bottom-button and close-image clicks from dialogs made by Builder. An implementer
     * must close the dialog itself, because build() closes it on those clicks only when no
     * listener is set.
     */
    public interface DialogResultListener {
        void onBottomClickListener(DialogMaintain dialog);

        void onCloseClickListener(DialogMaintain dialog);
    }

    public static class Builder {
        private String bottomButtonTitle;
        private DialogResultListener listener;
        private int bottomButtonColor;
        private Context context;
        /**
         * Default layout when setContentView is not called. Any layout used must hold
         * tv_bottom_button, img_cancel, iv_top_img, tv_main_title and txt_tip; iv_sub_img is the
         * only optional one.
         */
        private int contentView = R.layout.dialog_maintain;
        /**
         * -1 means no image, and build() then hides the view; subImage follows the same rule.
         */
        private int topBigImage = -1;
        private int subImage = -1;
        private boolean hasTopRightCloseButton = true;


        private String mainTitle;
        private int mainTitleColor;
        private String content;
        private int contentColor;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTopBigImage(@DrawableRes int imageId) {
            this.topBigImage = imageId;
            return this;
        }

        public Builder setSubImage(@DrawableRes int imageId) {
            this.subImage = imageId;
            return this;
        }

        public Builder setContent(String content, @ColorInt int color) {
            this.content = content;
            this.contentColor = color;
            return this;
        }

        public Builder setMainTitle(String title, @ColorInt int color) {
            this.mainTitle = title;
            this.mainTitleColor = color;
            return this;
        }

        public int getContentView() {
            return this.contentView;
        }

        public Builder setContentView(int contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * With a null listener, the bottom button dismisses the dialog and the close image cancels
         * it directly.
         */
        public Builder setBottomButton(String text, @ColorInt int textColor, DialogResultListener listener) {
            this.bottomButtonTitle = text;
            this.listener = listener;
            this.bottomButtonColor = textColor;
            return this;
        }

        public Builder setHasTopRightCloseButton(boolean hasTopRightCloseButton) {
            this.hasTopRightCloseButton = hasTopRightCloseButton;
            return this;
        }

        /**
         * Each call creates a new dialog, so one Builder can produce several dialogs with the same
         * settings.
         */
        public DialogMaintain build() {

            final DialogMaintain finalDialog = new DialogMaintain(context, contentView, true);
            View view = finalDialog.getView();
            TextView btnText = view.findViewById(R.id.tv_bottom_button);
            ImageView imageView = view.findViewById(R.id.img_cancel);
            int btnImgVisibility = hasTopRightCloseButton ? View.VISIBLE : View.GONE;
            imageView.setVisibility(btnImgVisibility);
            // Only an exactly empty title hides the button. A title that was never set stays null,
            // does not match the empty string, and so leaves the button shown.
            if (!"".equals(bottomButtonTitle)) {
                btnText.setVisibility(View.VISIBLE);
                btnText.setTextColor(bottomButtonColor);
                btnText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onBottomClickListener(finalDialog);
                        } else {
                            // dismiss rather than cancel, so an OnCancelListener runs for the
                            // close image below but not for the bottom button.
                            finalDialog.dismiss();
                        }
                    }
                });
                btnText.setText(bottomButtonTitle);
            } else {
                btnText.setVisibility(View.GONE);
            }
            // This replaces the dialog's own cancel-on-click, so closing is left entirely to the
            // listener; without one the dialog just closes.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCloseClickListener(finalDialog);
                    } else {
                        finalDialog.cancel();
                    }
                }
            });

            ImageView topBigImg = view.findViewById(R.id.iv_top_img);
            if (topBigImage != -1) {
                topBigImg.setVisibility(View.VISIBLE);
                topBigImg.setImageResource(topBigImage);
            } else {
                topBigImg.setVisibility(View.GONE);
            }

            // The sub image is optional in the layout, so its lookup is null-checked before the
            // cast.
            View subImageView = view.findViewById(R.id.iv_sub_img);
            if (subImageView != null) {
                ImageView symbolImag = (ImageView) subImageView;
                if (subImage != -1) {
                    symbolImag.setVisibility(View.VISIBLE);
                    symbolImag.setImageResource(subImage);
                } else {
                    symbolImag.setVisibility(View.GONE);
                }
            }

            TextView mainTitleTv = view.findViewById(R.id.tv_main_title);
            // Same rule as the button: only an empty string hides the title, and a null title
            // leaves it visible.
            if (!"".equals(mainTitle)) {
                mainTitleTv.setVisibility(View.VISIBLE);
                mainTitleTv.setTextColor(mainTitleColor);
                mainTitleTv.setText(mainTitle);
            } else {
                mainTitleTv.setVisibility(View.GONE);
            }


            TextView contentTV = view.findViewById(R.id.txt_tip);
            if (!"".equals(content)) {
                contentTV.setVisibility(View.VISIBLE);
                contentTV.setText(content);
                contentTV.setTextColor(contentColor);
                // Lets long content scroll inside the text view.
                contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());
            } else {
                contentTV.setVisibility(View.GONE);
            }


            finalDialog.setContentView(view);
            return finalDialog;
        }
    }

}
