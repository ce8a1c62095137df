/*
 * Feeds a ListView straight from the database: the row count comes from videoCount and each row's
 * data from video(position), both read again on every call. Each row's thumbnail and caption are
 * filled by ImageLoader, and tapping the thumbnail opens the video in the YouTube player and
 * records its position in GeneralVariable.videoPosition.
 */
package com.evletra.princessjellyz.Device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeIntents;
import com.evletra.princessjellyz.R;

public class ListViewAdapter  extends BaseAdapter {
    //----------------------------------------------------------
    // Variables
    public Context context;
    public LayoutInflater layoutInflater;
    public View x;
    public TextView cellText;
    //----------------------------------------------------------
    // Constructor
    public ListViewAdapter(Context _context){
        this.context = _context;
        layoutInflater = LayoutInflater.from(context);
    }
    //----------------------------------------------------------
    // Number Of Cell
    public int getCount() {
        // Opens the database on every call; getView then asks for positions below this count,
        // which video() requires.
        return DataBaseSystem.videoCount(context);
    }
    //----------------------------------------------------------
    public Object getItem(int position) {
        return null;
    }
    //----------------------------------------------------------
    public long getItemId(int position) {
        return 0;
    }
    //----------------------------------------------------------
    // The View To Returning
    public View getView(final int position, View convertView, ViewGroup parent) {

        // MyCell For Better Performance & keep list of viewed
        final cellView myCell;

        // A recycled row already keeps its cellView in its tag, so the inflation and view lookups
        // below run only when a row is first created.
        if (convertView == null) {
            myCell = new cellView();

            // Get Cell
            convertView = layoutInflater.inflate(R.layout.cell,null);

            // Get ImageView & TextView In Cell
            myCell._cellView = convertView.findViewById(R.id.cellView);
            // ImageLoader blanks this caption while a thumbnail downloads and sets it to the
            // video's tag when the image is already cached.
            myCell.tv = convertView.findViewById(R.id.cellText);

            // Save Cell With Better Performance
            convertView.setTag(myCell);
        } else {

            // When Call Again
            myCell =(cellView) convertView.getTag();
        }

        // getValue From DataBase

        final videoInfo  videoInfoX =  DataBaseSystem.video(
                context,
                position);

        // make onClick to play the video
        myCell._cellView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener is replaced on each getView, so a recycled row plays the video of
                // its current position rather than the one it showed before. The two flags ask the
                // player for full screen and to finish when the video ends.
                context.startActivity(
                        // Open Youtube Intent
                        YouTubeIntents.createPlayVideoIntentWithOptions(
                                context,
                                videoInfoX.name,
                                true,
                                true));
                // Save Position of Video
                GeneralVariable.videoPosition = position;
            }
        });

        // Load Image From Cache Or URL
        ImageLoader.load(
                context,
                myCell._cellView,
                videoInfoX,
                myCell.tv,
                videoInfoX.tag
        );

        // Return The View
        return convertView;
    }
    //----------------------------------------------------------
    // Holds the views of one cell
    static class cellView {
        public ImageView _cellView;
        public TextView tv;
    }
    //----------------------------------------------------------
}
//--------------------------------------------------------------
