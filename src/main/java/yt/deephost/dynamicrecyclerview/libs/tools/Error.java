/*
 * Shows at most one "Runtime Error" alert at a time for a given context. Both
 * showCrashReportDialog overloads return early while a dialog from this instance is still showing;
 * otherwise they build and show a new one. Each then attaches a dismiss listener that clears the
 * stored dialog, so the next error can appear. The one-argument form puts the message after a
 * fixed prefix, and the two-argument form appends the throwable's message.
 */
package yt.deephost.dynamicrecyclerview.libs.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class Error {
    private Context context;
    /**
     * Holds the last dialog shown, and is null when none is active; a stored dialog that is no
     * longer showing also allows a new one.
     */
    private AlertDialog dialog;

    public Error(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
    }

    public final void showCrashReportDialog(String msg) {
        Intrinsics.checkNotNullParameter(msg, "message");

        // Errors that arrive while a dialog is open are dropped, not queued.
        if (this.dialog != null && this.dialog.isShowing()) {
            return;
        }

        this.dialog = new AlertDialog.Builder(this.context)
                .setTitle("Runtime Error")
                .setMessage("An unexpected error occurred:\n" + msg)
                .setPositiveButton("OK", null)
                .create();

        if (this.dialog != null) {
            this.dialog.show();
        }

        if (this.dialog != null) {
            // Clearing the field on dismiss is what lets later dialogs appear; pressing OK also
            // dismisses the dialog, so it triggers this reset.
            this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public final void onDismiss(DialogInterface dialogInterface) {
                    Error.onDismissResetDialog(Error.this, dialogInterface);
                }
            });
        }
    }

    private static final void onDismissResetDialog(Error error, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(error, "this$0");

        error.dialog = null;
    }

    public final void showCrashReportDialog(String msg, Throwable throwable) {
        Intrinsics.checkNotNullParameter(msg, "message");
        Intrinsics.checkNotNullParameter(throwable, "exception");

        if (this.dialog != null && this.dialog.isShowing()) {
            return;
        }

        this.dialog = new AlertDialog.Builder(this.context)
                .setTitle("Runtime Error")
                .setMessage(msg + " :\n" + throwable.getMessage())
                .setPositiveButton("OK", null)
                .create();

        if (this.dialog != null) {
            this.dialog.show();
        }

        if (this.dialog != null) {
            this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public final void onDismiss(DialogInterface dialogInterface) {
                    Error.onDismissClearDialog(Error.this, dialogInterface);
                }
            });
        }
    }

    private static final void onDismissClearDialog(Error error, DialogInterface dialogInterface){
        Intrinsics.checkNotNullParameter(error, "this$0");

        error.dialog = null;
    }
}
