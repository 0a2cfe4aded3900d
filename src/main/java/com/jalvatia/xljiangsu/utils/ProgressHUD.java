/*
 * Builds, shows and returns a progress dialog with a message and an optional spinner. Callers keep
 * the returned dialog to dismiss it.
 */
package com.jalvatia.xljiangsu.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.jalvatia.xljiangsu.R;

/**
 * A small dialog with a spinner and a message.
 */
public class ProgressHUD extends Dialog {
    public ProgressHUD(Context context) {
        super(context);
    }

    public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate, boolean cancelable,
                                   DialogInterface.OnCancelListener cancelListener) {
        ProgressHUD dialog = new ProgressHUD(context);
        dialog.setContentView(R.layout.progress_hud);
        ((TextView) dialog.findViewById(R.id.message)).setText(message);
        // GONE rather than INVISIBLE, so a determinate dialog shows only the message, without the
        // spinner's space.
        dialog.findViewById(R.id.spinner).setVisibility(indeterminate ? View.VISIBLE : View.GONE);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        // The dialog is already showing on return. Closing it is up to the caller or, when
        // cancelable, the user.
        dialog.show();
        return dialog;
    }
}
