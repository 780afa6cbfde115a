package lib.app.shared.ui.widgets.dialogs.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import lib.app.shared.ui.widgets.dialogs.listener.ConfirmationDialogListener;

/** Asks to confirm an action; the title may be null. */
public class ConfirmationDialog extends DialogFragment {
    public static final String TAG = "ConfirmationDialog";

    private ConfirmationDialogListener listener;

    public static ConfirmationDialog newInstance(String negative, String positive, String message, String title) {
        Bundle args = new Bundle();
        args.putString("negative", negative);
        args.putString("positive", positive);
        args.putString("message", message);
        args.putString("title", title);
        ConfirmationDialog dialog = new ConfirmationDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(ConfirmationDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getString("positive"), (dialog, which) -> listener.onPositiveClicked())
                .setNegativeButton(args.getString("negative"), (dialog, which) -> listener.onNegativeClicked())
                .create();
    }
}
