/*
 * Starts the system's mail and dial screens for a given address or number, and supplies the
 * locale's currency format.
 */
package lib.app.shared.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.text.NumberFormat

object CommonUtils {
    @JvmStatic
    fun sendEmail(context: Context, email: String) =
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))

    /**
     * ACTION_DIAL only fills in the dialer without placing the call, so no call permission is
     * needed.
     */
    @JvmStatic
    fun dialNumber(context: Context, number: String) =
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))

    /** Fees, in the currency of the device's locale. */
    @JvmStatic
    fun getCurrencyFormat(): NumberFormat = NumberFormat.getCurrencyInstance()
}
