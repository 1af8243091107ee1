/*
 * Runs submitted Runnables on AsyncTask background threads through one lazily created singleton.
 * Each task stays in a concurrent queue from submission until its onPostExecute, which runs on the
 * main thread, removes it.
 */
package com.telnolin.erwang.utils;

import android.os.AsyncTask;

import java.util.concurrent.ConcurrentLinkedQueue;

public class BackgroundTasksManager {
    private ConcurrentLinkedQueue<AsyncTask> queue = new ConcurrentLinkedQueue<>();

    private static class BackgroundAsyncTask extends AsyncTask<Runnable, Integer, Void> {

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Goes through the singleton because this nested task class is static and holds no
            // reference to a manager.
            getInstance().compelete(this);
        }

        @Override
        protected Void doInBackground(Runnable... params) {
            for (Runnable r : params) {
                r.run();
            }
            return null;
        }

    }

    private BackgroundTasksManager() {
    }

    /**
     * The holder class is initialized on the first getInstance call, and class initialization
     * makes that creation thread-safe.
     */
    private static class Holder {
        public static BackgroundTasksManager _INST = new BackgroundTasksManager();
    }

    public static BackgroundTasksManager getInstance() {
        return Holder._INST;
    }

    /**
     * The runnable is run by the BackgroundAsyncTask placed in the queue; compelete removes it
     * from the queue once it finishes.
     */
    public void submit(Runnable r) {
        BackgroundAsyncTask task = new BackgroundAsyncTask();
        queue.add(task);
        // AsyncTask requires execute to be called from the main thread. It uses the default serial
        // executor, so submitted runnables run one after another.
        task.execute(r);
    }

    private void compelete(AsyncTask asyncTask) {
        queue.remove(asyncTask);
    }
}
