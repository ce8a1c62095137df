package com.evletra.princessjellyz.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {
    //-------------------------------------------------------------------------------------------------------------------------------------------
    // Load Image From Cache Or URL
    public static void load(Context _context, final ImageView _imageView, final videoInfo _videoInfo, final TextView tv, final String tag) {
        // Any exception leaves both views as they were, and nothing is reported.
        try {
            // Marks the video the view now shows, so that a download for a video it showed before
            // leaves it alone.
            _imageView.setTag(_videoInfo.name);
            File cacheDir = _context.getCacheDir();
            File file = new File(cacheDir, _videoInfo.name);
            if (!file.exists())
            {
                // Download; a recycled view shows nothing of its old video meanwhile
                _imageView.setImageDrawable(null);
                tv.setText("");
                downloadFile downloadFileX = new downloadFile(_context,_videoInfo,_imageView,tv,tag);
                downloadFileX.execute();
            } else
            {
                // This is the same file as the one checked above, built from the cache directory
                // and the name.
                String path = cacheDir.getAbsolutePath() + "/" + _videoInfo.name;
                _imageView.setImageURI(Uri.parse(path));
                tv.setText(tag);
            }

        } catch (Exception ignored) {

        }
    }
    //-------------------------------------------------------------------------------------------------------------------------------------------
}
//-----------------------------------------------------------------------------------------------------------------------------------------------
