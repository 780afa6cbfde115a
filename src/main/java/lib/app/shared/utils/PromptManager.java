package lib.app.shared.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import co.valmera.acme.R;

/** Shows the app's prompt to tell us how it works for the user. */
public class PromptManager {
    private static final PromptManager INSTANCE = new PromptManager();

    public static PromptManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage(R.string.prompt_message).setPositiveButton(R.string.ok, null).show();
    }
}
