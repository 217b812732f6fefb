/*
 * Runs ScoreSubmitter.postDataToServer off the main thread with four strings: score, player name,
 * key and game id. The progress dialog is created but not shown, and the pre and post hooks are
 * empty.
 */
package com.gardanix.vn.game.util;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class ScoreSubmitTask extends AsyncTask<String, Void, Void> {
	private ProgressDialog progressDialog;
	final ScoreSubmitter submitter;


	ScoreSubmitTask(ScoreSubmitter submitter) {
		this.submitter = submitter;
		progressDialog = new ProgressDialog(submitter.activity);
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Void doInBackground(String... params) {
		// Needs at least four params; fewer throws ArrayIndexOutOfBoundsException on the
		// background thread.
		submitter.postDataToServer(params[0], params[1], params[2], params[3]);
		return null;
		}

	@Override
	protected void onPostExecute(Void result) {
	}
}
