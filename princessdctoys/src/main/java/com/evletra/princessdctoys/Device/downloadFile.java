package com.evletra.princessdctoys.Device;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a thumbnail into the cache directory under the video name in the background, then
 * shows it and the text on the main thread, unless the view shows another video by now. A failed
 * download shows the text only.
 */
public class downloadFile extends AsyncTask<Void,Void,Boolean> {
    public Context context;
    public videoInfo _videoInfo;
    public ImageView imageView;
    public TextView tv;
    public String text;

    public downloadFile(Context _context,videoInfo _videoInfo,ImageView _imageView,TextView _tv,String _text) {
        context=_context;
        this._videoInfo=_videoInfo;
        imageView=_imageView;
        tv=_tv;
        text=_text;
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        // Written under another name until complete, since ImageLoader takes any file under the
        // video name as cached.
        File part=new File(context.getCacheDir(),_videoInfo.name+".part");
        try {
            try (InputStream in=new URL(_videoInfo.path).openStream(); OutputStream out=new FileOutputStream(part)) {
                byte[] buffer=new byte[8192];
                for(int n;(n=in.read(buffer))>0;) {
                    out.write(buffer,0,n);
                }
            }
            return part.renameTo(new File(context.getCacheDir(),_videoInfo.name));
        } catch (Exception e) {
            part.delete();
            return false;
        }
    }
    @Override
    protected void onPostExecute(Boolean downloaded) {
        if(!_videoInfo.name.equals(imageView.getTag())) {
            return;
        }
        if(downloaded) {
            imageView.setImageURI(Uri.parse(context.getCacheDir().getAbsolutePath()+"/"+_videoInfo.name));
        }
        tv.setText(text);
    }
}
