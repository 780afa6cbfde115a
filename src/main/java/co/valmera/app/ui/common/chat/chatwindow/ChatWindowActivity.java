package co.valmera.app.ui.common.chat.chatwindow;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import co.valmera.app.data.model.chat.DbParticipant;

/** The chat with the person of Participant_Parcel: shows who it is with. */
public class ChatWindowActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DbParticipant participant = getIntent().getParcelableExtra("Participant_Parcel");
        TextView name = new TextView(this);
        name.setText(participant.getName());
        setContentView(name);
    }
}
