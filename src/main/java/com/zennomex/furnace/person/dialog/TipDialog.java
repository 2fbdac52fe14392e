/*
 * A message dialog assembled through its nested Builder. The setters store the title, content,
 * remark and the two button texts with their listeners; create() inflates the tip layout under the
 * LoadDialog style and applies them. A null field either leaves its view as the layout has it or
 * hides it, so callers set only what they need. Button taps call the given listener with the
 * dialog and a BUTTON_POSITIVE or BUTTON_NEGATIVE code; nothing here dismisses, so the listener
 * must do so.
 */
package com.zennomex.furnace.person.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zennomex.furnace.R;

public class TipDialog extends Dialog {
    public TipDialog(Context context) {
        super(context);
    }

    public TipDialog(Context context, int theme) {
        super(context, theme);
    }

    protected TipDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Setters return the builder for chaining, and values are read only in create(). The order of
     * setter calls therefore does not matter, and one builder can create several dialogs.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String content;
        private String remark;

        /**
         * Resolves to DialogInterface.OnClickListener through Dialog, so listeners receive the
         * dialog and a button code.
         */
        private OnClickListener positiveButtonOnClickListener;
        private OnClickListener negativeButtonOnClickListener;

        private String positiveButtonText;
        private String negativeButtonText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, OnClickListener positiveButtonOnClickListener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonOnClickListener = positiveButtonOnClickListener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, OnClickListener negativeButtonOnClickListener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonOnClickListener = negativeButtonOnClickListener;
            return this;
        }

        /**
         * 使用自定义style创建 Dialog
         */
        public TipDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            final TipDialog dialog = new TipDialog(context, R.style.LoadDialog);
            // Must come before any content is added, because the window rejects feature requests
            // once content exists.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            View dialogView = inflater.inflate(R.layout.dialog_tip, null);
            dialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // 设置标题
            if (title != null) {
                // A null title keeps whatever text the layout gives this view; unlike the remark,
                // it is not hidden.
                TextView titleView = dialogView.findViewById(R.id.title);
                titleView.setText(title);
            }
            // 设置内容
            if (content != null) {
                TextView contentView = dialogView.findViewById(R.id.content);
                contentView.setText(content);
            }

            // 设置备注
            TextView txtRemark = dialogView.findViewById(R.id.txt_remark);
            // The remark is the only optional text that collapses: GONE removes its space when no
            // remark is set.
            if (remark != null) {
                txtRemark.setVisibility(View.VISIBLE);
                txtRemark.setText(remark);
            } else {
                txtRemark.setVisibility(View.GONE);
            }

            // 设置确定按钮
            TextView positiveButton = dialogView.findViewById(R.id.txtOK);
            // 设置取消按钮
            TextView negativeButton = dialogView.findViewById(R.id.txtCancel);

            // A null label hides its button. For example, calling only setPositiveButton leaves
            // txtOK as the sole visible button.
            if (positiveButtonText != null) {
                positiveButton.setText(positiveButtonText);
            } else {
                positiveButton.setVisibility(View.GONE);
            }

            if (negativeButtonText != null) {
                negativeButton.setText(negativeButtonText);
            } else {
                negativeButton.setVisibility(View.GONE);
            }

            // A listener is attached only when one was given; a visible button without one does
            // nothing on tap.
            if (positiveButtonOnClickListener != null) {
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the dialog captured above so the listener can dismiss it. The
                        // which code lets a single listener used for both buttons tell them apart.
                        positiveButtonOnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            if (negativeButtonOnClickListener != null) {
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        negativeButtonOnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            dialog.setContentView(dialogView);
            return dialog;
        }
    }
}
