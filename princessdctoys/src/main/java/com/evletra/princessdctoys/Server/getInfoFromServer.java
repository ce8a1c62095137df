package com.evletra.princessdctoys.Server;

import android.content.Context;
import android.os.AsyncTask;

import com.evletra.princessdctoys.Device.DataBaseSystem;
import com.evletra.princessdctoys.Device.GeneralVariable;
import com.evletra.princessdctoys.Device.HardWare;
import com.evletra.princessdctoys.Device.videoInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Client of the web services. Each call asks its service off the main thread and stores the
 * answer in the database on the main thread. When the server can't be reached or answers with an
 * error, nothing is stored, so the next start asks again.
 */
public class getInfoFromServer {
    public static void getUserIDFromServer(final Context _context) {
        new request(GeneralVariable.UserIDWebService+GeneralVariable.appID) {
            @Override
            void onAnswer(String answer) {
                DataBaseSystem.updateAppInfo(_context,"USER_ID",answer);
            }
        }.execute();
    }
    public static void getAdmobIDFromServer(final Context _context) {
        new request(GeneralVariable.AdmobIDWebService+GeneralVariable.appID) {
            @Override
            void onAnswer(String answer) {
                DataBaseSystem.updateAppInfo(_context,"ADMOB_ID",answer);
                DataBaseSystem.setLastUpdateOfAdmob(_context,HardWare.getCurrentDateFromDevice(_context));
            }
        }.execute();
    }
    /**
     * The answer is the whole video list, a JSON array of objects keyed by the video table's
     * columns. Seed IDs run from 0 up, so a video whose ID is not below the count is new.
     */
    public static void getUpdateFromServer(final Context _context) {
        new request(GeneralVariable.updateWebService+GeneralVariable.appID) {
            @Override
            void onAnswer(String answer) throws JSONException {
                JSONArray videos=new JSONArray(answer);
                int count=DataBaseSystem.videoCount(_context);
                for(int i=0;i<videos.length();i++) {
                    JSONObject video=videos.getJSONObject(i);
                    if(video.getInt("ID")>=count) {
                        DataBaseSystem.AddVideo(_context,new videoInfo(video.getString("ID"),video.getString("Name"),video.getString("Tag"),video.getString("path")));
                    }
                }
                DataBaseSystem.setLastUpdateOfVideos(_context,HardWare.getCurrentDateFromDevice(_context));
            }
        }.execute();
    }

    /**
     * A GET of one URL in the background; its answer goes to onAnswer on the main thread, a failure
     * nowhere.
     */
    static abstract class request extends AsyncTask<Void,Void,String> {
        String url;

        request(String _url) {
            url=_url;
        }
        abstract void onAnswer(String answer) throws JSONException;

        @Override
        protected String doInBackground(Void... params) {
            // openStream throws on an HTTP error status as well as on a failed connection.
            try (InputStream in=new URL(url).openStream()) {
                ByteArrayOutputStream answer=new ByteArrayOutputStream();
                byte[] buffer=new byte[8192];
                for(int n;(n=in.read(buffer))>0;) {
                    answer.write(buffer,0,n);
                }
                return answer.toString("UTF-8").trim();
            } catch (Exception e) {
                return null;
            }
        }
        @Override
        protected void onPostExecute(String answer) {
            try {
                if(answer!=null) {
                    onAnswer(answer);
                }
            } catch (JSONException e) {
            }
        }
    }
}
