package com.zennomex.furnace.person.dialog;

import android.view.View;

/**
 * Button callbacks for RegisterBackDialog. Each receives the view that was clicked.
 */
public interface UpgradeDialogOnClick {
    void cancelOnClick(View view);
    void sureOnClick(View view);
}
