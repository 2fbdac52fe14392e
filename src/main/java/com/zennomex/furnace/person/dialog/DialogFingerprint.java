/*
 * Shows a borderless dialog that runs one fingerprint scan each time it is shown and reports the
 * outcome to a DialogListener. show() calls initData, which fetches the FingerprintManager and
 * makes a fresh CancellationSignal. If Utils.isFingerprintEnable allows it, initData then starts
 * authenticate with a callback that writes each status into txtTip. Success calls
 * onFingerprintVerifySuccess and dismisses the dialog; the cancel text, the back key and a lockout
 * error each call onFingerprintVerifyCancel. The signal field is shared by the scan and both
 * cancel paths, so a cancel stops whichever scan the latest show started.
 */
package com.zennomex.furnace.person.dialog;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.zennomex.furnace.R;
import com.zennomex.furnace.utils.Utils;

public class DialogFingerprint extends Dialog {

    private Context mContext;

    private ImageView imgTip;
    private TextView txtTip;
    private TextView txtCancel;

    private FingerprintManager fingerprintManager;
    private CancellationSignal signal;

    private FingerprintManager.AuthenticationCallback mCallback;

    private DialogListener listener;

    /**
     * Inflates and wires the layout but starts no scan; scanning begins only in show(), so the
     * dialog can be built early and shown later.
     */
    public DialogFingerprint(Context context, int themeResId, final DialogListener listener) {
        super(context, themeResId);
        this.mContext = context;

        this.listener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fingerprint, null);
        imgTip = view.findViewById(R.id.img_tip);
        txtTip = view.findViewById(R.id.txt_tip);
        txtCancel = view.findViewById(R.id.txt_cancel);

        // Tells the listener, cancels the scan, then dismisses; dismiss() does not fire the
        // OnCancelListener below, so this path reports the cancel once.
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFingerprintVerifyCancel();
                signal.cancel();

                dismiss();
            }
        });

        setContentView(view);
        // Touches outside the window do not close the dialog. The back key cancels it, which
        // stops the scan and tells the listener as the cancel button does.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onFingerprintVerifyCancel();
                signal.cancel();
            }
        });
    }

    @Override
    public void show() {
        super.show();

        initData();
    }

    /**
     * Re-run on every show(). Each call replaces signal, because a CancellationSignal that has
     * already been cancelled cannot start a new authenticate call.
     */
    public void initData() {
        fingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
        signal = new CancellationSignal();

        // When the check fails, only the message is set: no scan starts and the listener is not
        // called, so the user leaves through the cancel text or the back key.
        if (Utils.isFingerprintEnable(mContext.getApplicationContext())) {
            txtTip.setText("请验证指纹");
            initFingerprint();
        } else {
            txtTip.setText("暂不支持在该设备上进行指纹登录");
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initFingerprint() {
        // Without the permission this returns quietly: the text set in initData stays, but no
        // callback will ever fire.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The help and failed callbacks only update the text and leave the scan running; success
        // and the lockout error also report to the listener and close the dialog.
        mCallback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);

                txtTip.setText(errString);

                // Only lockout closes the dialog, as a cancel. The 500 ms delay keeps the error
                // text visible briefly. Other errors leave the dialog open with their message.
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFingerprintVerifyCancel();
                            dismiss();
                        }
                    }, 500);
                }
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                super.onAuthenticationHelp(helpCode, helpString);

                txtTip.setText(helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                txtTip.setText("指纹识别成功");

                listener.onFingerprintVerifySuccess();

                dismiss();
            }

            // A finger that does not match lands here, and the scan keeps listening, so the user
            // can simply try again.
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();

                txtTip.setText("指纹识别失败");
            }
        };

        // No CryptoObject and flags 0 are passed, so success is not bound to any key; signal lets
        // both cancel handlers stop this scan.
        fingerprintManager.authenticate(null, signal, 0, mCallback, null);
    }

    /**
     * Factory that applies the Dialog_No_Border style.
     */
    public static DialogFingerprint newInstance(Context context, final DialogListener listener) {
        return new DialogFingerprint(context, R.style.Dialog_No_Border, listener);
    }

    /**
     * Success follows a matched finger; cancel follows the cancel text, the back key or a lockout
     * error.
     */
    public interface DialogListener {
        void onFingerprintVerifySuccess();

        void onFingerprintVerifyCancel();
    }
}
