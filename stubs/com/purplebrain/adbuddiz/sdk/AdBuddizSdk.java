/*
 * Stand-in for the AdBuddiz SDK's core: holds the app context, the ad server's address (the
 * stand-in server, reached through a host name in stubs/hosts) and the one worker thread on which
 * the config, the downloads and the reports run in order.
 */
package com.purplebrain.adbuddiz.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class AdBuddizSdk {
	/** The ad server: config, click and show reports are below it. */
	public static String serverUrl = "http://abz.ads.example:8088/abz/";

	private static final AdBuddizSdk INSTANCE = new AdBuddizSdk();

	private volatile Thread workerThread;
	private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
		workerThread = new Thread(r, "AdBuddiz");
		workerThread.setDaemon(true);
		return workerThread;
	});
	private Context context;

	public static AdBuddizSdk getInstance() {
		return INSTANCE;
	}

	public Context getContext() {
		return context;
	}

	void setContext(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * Runs the job on the worker thread after the jobs queued before it; a job that the worker
	 * itself hands in runs at once, so it ends before the next queued job.
	 */
	public Future<?> execute(Runnable job) {
		if (Thread.currentThread() == workerThread) {
			FutureTask<Void> done = new FutureTask<Void>(job, null);
			done.run();
			return done;
		}
		return worker.submit(job);
	}

	/**
	 * GETs the URL and gives the body; an answer other than 2xx throws.
	 */
	public static byte[] fetch(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		try (InputStream in = conn.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			conn.disconnect();
		}
	}
}
