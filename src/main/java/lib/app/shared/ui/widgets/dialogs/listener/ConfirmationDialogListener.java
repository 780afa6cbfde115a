package lib.app.shared.ui.widgets.dialogs.listener;

public interface ConfirmationDialogListener {
    void onPositiveClicked();

    void onNegativeClicked();
}
