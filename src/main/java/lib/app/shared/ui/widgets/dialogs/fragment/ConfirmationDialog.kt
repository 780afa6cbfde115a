/*
 * A two-button alert built from strings stored in the fragment's arguments, which reports the
 * chosen button to listener.
 */
package lib.app.shared.ui.widgets.dialogs.fragment

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import lib.app.shared.ui.widgets.dialogs.listener.ConfirmationDialogListener

class ConfirmationDialog : DialogFragment() {
    var listener: ConfirmationDialogListener? = null

    /**
     * The arguments survive recreation, but listener does not, so a dialog restored from saved
     * state reports nothing until listener is set again. requireArguments throws if the dialog was
     * not made by newInstance.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = requireArguments().let {
        AlertDialog.Builder(requireContext()).setTitle(it.getString("title")).setMessage(it.getString("message"))
            .setPositiveButton(it.getString("positive")) { _, _ -> listener?.onPositiveClicked() }
            .setNegativeButton(it.getString("negative")) { _, _ -> listener?.onNegativeClicked() }
            .create()
    }

    companion object {
        const val TAG = "ConfirmationDialog"

        /** The title may be null. */
        @JvmStatic
        fun newInstance(negative: String, positive: String, message: String, title: String?) = ConfirmationDialog().apply {
            // A null title is stored as null and gives a dialog with no title.
            arguments = Bundle().apply {
                putString("negative", negative)
                putString("positive", positive)
                putString("message", message)
                putString("title", title)
            }
        }
    }
}
