/*
 * Builds toasts from a custom centered layout and keeps a single static instance. Each makeText
 * call cancels the previous toast before creating the next, so only the latest stays on screen.
 * Callers still have to call show().
 */
package com.zennomex.furnace.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zennomex.furnace.R;

public class MyToast extends Toast {

    /**
     * The last toast made, shared by all callers so the next makeText can cancel it.
     */
    private static MyToast toast;

    public MyToast(Context context) {
        super(context);
    }

    public static MyToast makeText(Context context, CharSequence text, int duration) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        // The application context, so the static toast keeps no activity alive.
        toast = new MyToast(context.getApplicationContext());
        // layout_toast must contain tv_txt, as the lookup is not null-checked.
        View toastView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_toast, null);
        TextView tvTxt = toastView.findViewById(R.id.tv_txt);
        tvTxt.setText(text);
        toast.setView(toastView);
        toast.setDuration(duration);
        // Always centered with no offset; a caller can change this on the returned toast before
        // showing it.
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
