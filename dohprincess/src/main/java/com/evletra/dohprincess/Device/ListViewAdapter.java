/*
 * Feeds the video list from DataBaseSystem: the row count and each row's video are read from the
 * database by position, rows are recycled through a holder kept in the row's tag, and ImageLoader
 * fills in thumbnail and title. Tapping a thumbnail opens the video through YouTubeIntents and
 * records its position in GeneralVariable.videoPosition, which MainActivity.onResume scrolls back
 * to.
 */
package com.evletra.dohprincess.Device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeIntents;
import com.evletra.dohprincess.R;

public class ListViewAdapter extends BaseAdapter
{
    public Context context;
    public LayoutInflater layoutInflater;
    public View x;
    public TextView cellText;

    public ListViewAdapter(Context _context)
    {
        context = _context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        // Asked again on every call, so rows numbered 0 to count minus one are the positions
        // passed to video().
        return DataBaseSystem.videoCount(context);
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        cellView myCell;
        if (convertView == null)
        {
            myCell = new cellView();
            convertView = layoutInflater.inflate(R.layout.cell, null);
            myCell._cellView = convertView.findViewById(R.id.cellView);
            myCell.tv = convertView.findViewById(R.id.cellText);
            // The holder goes on the row view, while ImageLoader tags the inner ImageView with the
            // video name, so the two tags never collide.
            convertView.setTag(myCell);
        }
        else
        {
            myCell = (cellView) convertView.getTag();
        }
        final videoInfo videoInfoX = DataBaseSystem.video(context, position);
        // Set again on every bind so a recycled row opens the video it shows now, not an earlier
        // one.
        myCell._cellView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                context.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(context, videoInfoX.name, true, true));
                GeneralVariable.videoPosition = position;
            }
        });
        ImageLoader.load(context, myCell._cellView, videoInfoX, myCell.tv, videoInfoX.tag);
        return convertView;
    }

    static class cellView
    {
        public ImageView _cellView;
        public TextView tv;
    }
}
