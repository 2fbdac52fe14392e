/*
 * A password re-entry screen for the stored account. It reads the account name from
 * AppPreferences, shows it masked in the username field and focuses the password field. Tapping
 * next checks that both values are non-empty, hides the keyboard and passes the unmasked name and
 * password to verify; otherwise it shows the hd_no_empty_password toast. showDialog toggles one
 * reused progress dialog.
 */
package com.zennomex.furnace.person.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zennomex.furnace.R;
import com.zennomex.furnace.base.preferences.AppPreferences;

public class LoginVerifyFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "LoginVerifyFragment";

    private EditText etUsername;
    private EditText etPassword;
    private TextView btnNext;

    private ProgressDialog dialog;

    private String username;

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static LoginVerifyFragment newInstance() {
        Bundle bundle = new Bundle();
        LoginVerifyFragment fragment = new LoginVerifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_login_verify, container, false);

        initView(view);

        return view;
    }

    private void initView(View view) {
        etUsername = view.findViewById(R.id.et_username);
        etPassword = view.findViewById(R.id.et_pwd);
        btnNext = view.findViewById(R.id.btn_next);

        btnNext.setOnClickListener(this);

        username = AppPreferences.getInstance().getAccountName().get();
        // The greedy (.*) backtracks to the last run of eight digits and masks the first four of
        // them, so 13812345678 becomes 138****5678. A name without eight consecutive digits does
        // not match and is shown unchanged. The raw value stays in username for verification.
        String maskedUsername = username.replaceAll("(.*)\\d{4}(\\d{4})", "$1****$2");
        etUsername.setText(maskedUsername);
        etPassword.requestFocus();
    }

    @Override
    public void onClick(View view) {
        String password = etPassword.getText().toString();
        // Checks the raw username, not the masked text in the field, so edits to that field do not
        // change what is sent.
        if (!"".equals(username) && !"".equals(password)) {
            // Hides the soft keyboard using the button's window token before verifying.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(btnNext.getWindowToken(), 0);

            verify(username, password);
        } else {
            Toast.makeText(getActivity(), getString(R.string.hd_no_empty_password), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 验证密码
     */
    private void verify(final String username, String password) {

    }

    /**
     * Reuses one ProgressDialog: ProgressDialog.show creates and shows it on first use, and later
     * calls only show it again. Hiding when no dialog exists does nothing.
     */
    private void showDialog(boolean show) {
        if (show) {
            if (dialog == null) {
                dialog = ProgressDialog.show(getActivity(), "", getString(R.string.hd_validating_wait));
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void doNext(String username, String password) {

    }
}
