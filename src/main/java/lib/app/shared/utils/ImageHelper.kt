/*
 * Fetches a profile picture through a plain URL stream on a fresh thread for each call and decodes
 * it there; view.post hands the bitmap to the view's UI thread.
 */
package lib.app.shared.utils

import android.graphics.BitmapFactory
import android.widget.ImageView
import java.io.IOException
import java.net.URL

object ImageHelper {
    /** Loads the image at url off the main thread. Without a url, or when the load fails, the view keeps its placeholder. */
    @JvmStatic
    fun loadProfileImage(view: ImageView, url: String?, name: String?) {
        if (url.isNullOrEmpty()) return
        Thread {
            try {
                // use closes the stream. An undecodable body gives null, and a malformed url
                // throws a subclass of IOException, so both cases leave the view unchanged.
                val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                if (bitmap != null) view.post { view.setImageBitmap(bitmap) }
            } catch (ignored: IOException) {
            }
        }.start()
    }
}
