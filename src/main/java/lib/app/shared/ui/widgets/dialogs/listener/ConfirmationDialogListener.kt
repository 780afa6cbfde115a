/*
 * Receives which button of a ConfirmationDialog was pressed.
 */
package lib.app.shared.ui.widgets.dialogs.listener

interface ConfirmationDialogListener {
    fun onPositiveClicked()

    fun onNegativeClicked()
}
