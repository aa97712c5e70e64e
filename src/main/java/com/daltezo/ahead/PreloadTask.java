package com.daltezo.ahead;

import android.os.AsyncTask;

/**
 * Reads the app's channel (from the package's meta-data) off the UI thread at SDK start, so the
 * later reads find it cached. An AsyncTask runs once: each start gets a new task.
 */
public class PreloadTask extends AsyncTask<Void, Void, String> {

    public static PreloadTask getInstance() {
        return new PreloadTask();
    }

    @Override
    protected String doInBackground(Void... voids) {
        return ChannelUtils.getChannel();
    }
}
