package lib.app.shared.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.NumberFormat;

public class CommonUtils {
    public static void sendEmail(Context context, String email) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    public static void dialNumber(Context context, String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /** Fees, in the currency of the device's locale. */
    public static NumberFormat getCurrencyFormat() {
        return NumberFormat.getCurrencyInstance();
    }
}
