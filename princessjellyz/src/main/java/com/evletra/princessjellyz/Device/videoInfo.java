package com.evletra.princessjellyz.Device;

/**
 * One row of the video table. name is the YouTube video ID, tag the title shown and path the
 * thumbnail's URL.
 */
public class videoInfo {
    public String id;
    public String name;
    public String tag;
    public String path;

    public videoInfo(String _id,String _name,String _tag,String _path) {
        id=_id;
        name=_name;
        tag=_tag;
        path=_path;
    }
    public videoInfo(String _name,String _tag,String _path) {
        name=_name;
        tag=_tag;
        path=_path;
    }
}
