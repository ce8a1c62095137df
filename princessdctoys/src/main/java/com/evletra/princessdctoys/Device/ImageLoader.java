package com.evletra.princessdctoys.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {
/**
 * Thumbnails are cached in the app cache directory under the video name. A hit sets image and text
 * here, and a miss clears both and passes them to downloadFile. The view's tag names the video it
 * shows now, so that a download for a video it showed before leaves it alone. Exceptions are caught
 * and go no further.
 */
public static void load(Context _context,ImageView CellView,videoInfo _videoInfo,TextView tv,String text)
{
    try {
        CellView.setTag(_videoInfo.name);
        File cacheDir = _context.getCacheDir();
        File file = new File(cacheDir, _videoInfo.name);
        if (!file.exists()) {
            CellView.setImageDrawable(null);
            tv.setText("");
            downloadFile DownloadFile = new downloadFile(_context, _videoInfo, CellView, tv, text);
            DownloadFile.execute();
        } else {
            String path = cacheDir.getAbsolutePath() + "/" + _videoInfo.name;
            CellView.setImageURI(Uri.parse(path));
            tv.setText(text);

        }

    }catch (Exception ex){}

}
}
