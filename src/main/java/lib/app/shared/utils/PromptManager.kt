/*
 * A single shared instance shows a message dialog on the given activity; each show builds a new
 * dialog, and its OK button only closes it.
 */
package lib.app.shared.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import co.valmera.acme.R

/** Asks the user, in one plain dialog, how the app works for them. */
class PromptManager private constructor() {
    fun show(activity: Activity) {
        AlertDialog.Builder(activity).setMessage(R.string.prompt_message).setPositiveButton(R.string.ok, null).show()
    }

    companion object {
        private val INSTANCE = PromptManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
