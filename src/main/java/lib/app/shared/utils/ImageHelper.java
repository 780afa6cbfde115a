package lib.app.shared.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageHelper {
    /**
     * Loads the image at url off the main thread. Without a url, or when the load fails, the view
     * keeps its placeholder.
     */
    public static void loadProfileImage(ImageView view, String url, String name) {
        if (TextUtils.isEmpty(url))
            return;
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null)
                    view.post(() -> view.setImageBitmap(bitmap));
            } catch (IOException ignored) {
            }
        }).start();
    }
}
