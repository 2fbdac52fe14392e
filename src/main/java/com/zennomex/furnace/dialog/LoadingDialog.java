/*
 * A loading dialog that shows a layout whose image runs a frame animation, started as soon as the
 * dialog is created and kept up when the user touches outside it.
 */
package com.zennomex.furnace.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.zennomex.furnace.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.style_dialog_03);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ImageView iv = findViewById(R.id.iv_huanchong);
        // The cast requires the layout to give this image an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        final AnimationDrawable mAnimationDrawable = (AnimationDrawable) iv.getDrawable();
        mAnimationDrawable.start();
        setCanceledOnTouchOutside(false);
    }
}
