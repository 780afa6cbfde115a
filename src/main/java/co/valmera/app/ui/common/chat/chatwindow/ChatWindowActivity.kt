/*
 * Opens a chat screen whose entire content is one text view with the participant's name. The
 * Participant_Parcel extra is required, and reading it without it throws.
 */
package co.valmera.app.ui.common.chat.chatwindow

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.valmera.app.data.model.chat.DbParticipant

/** The chat with the Participant_Parcel person: shows who it is with. */
class ChatWindowActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getParcelableExtra<DbParticipant>("Participant_Parcel")!!.name })
    }
}
