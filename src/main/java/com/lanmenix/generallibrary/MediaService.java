/*
 * Bound service wrapping one MediaPlayer that is prepared asynchronously and reused across
 * streams. The flags prepared, preparing and playWhenPrepared track where the player is, so a play
 * request made while loading is carried out in onPrepared. Every state change goes through
 * setState, which updates the shared static state, the two button flags and the listener. The
 * player is released only in onDestroy.
 */
package com.lanmenix.generallibrary;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/**
 * Streams one audio link for AudiosPlay, which binds to it. States reported to the listener:
 * 1 preparing, 3 playing, 5 paused, 2 completed, 4 stopped or error.
 */
public class MediaService extends Service implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	public interface MediaStateListener {
		void onStateChange(int state);
	}

	public class LocalBinder extends Binder {
		public MediaService getMediaServiceInstance() {
			return MediaService.this;
		}
	}

	/**
	 * Static so getState works without a bound instance; it is reset to 0 when the service is
	 * created or destroyed.
	 */
	private static int state = 0;

	/**
	 * Which button a newly connected AudiosPlay shows; refreshed on every setStreamAndPrepare.
	 */
	public boolean setPauseVisible;
	public boolean setPlayVisible;

	/**
	 * Returned to every client, and LocalBinder hands back this same instance, so all clients
	 * share one player.
	 */
	private final IBinder binder = new LocalBinder();
	private MediaPlayer mediaPlayer;
	private MediaStateListener listener;
	private String stream;
	private boolean prepared;
	private boolean preparing;
	private boolean playWhenPrepared;

	public static int getState() {
		return state;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		state = 0;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		state = 0;
		super.onDestroy();
	}

	public void setMediaStateListener(MediaStateListener listener) {
		this.listener = listener;
	}

	/**
	 * A stream that is already loaded is kept, so a reconnection does not cut playback.
	 */
	public void setStreamAndPrepare(String stream) {
		// Prepares again when the link changes or when the player is neither loaded nor loading,
		// for example after stopMedia or an error.
		if (!stream.equals(this.stream) || (!prepared && !preparing)) {
			this.stream = stream;
			playWhenPrepared = false;
			prepare();
		}
		// Shows Pause while playing or while a play request waits for preparation; otherwise shows
		// Play.
		setPauseVisible = (state == 3) || playWhenPrepared;
		setPlayVisible = !setPauseVisible;
	}

	/**
	 * Returns true when playback starts at once, false when it starts once the stream is prepared.
	 */
	public boolean playMedia() {
		if (prepared) {
			mediaPlayer.start();
			setState(3);
			return true;
		}
		playWhenPrepared = true;
		if (!preparing) {
			prepare();
		}
		return false;
	}

	public void pauseMedia() {
		playWhenPrepared = false;
		// Ignored unless the stream is loaded and actually playing, so state 5 is reached only
		// from playing.
		if (prepared && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			setState(5);
		}
	}

	public void stopMedia() {
		playWhenPrepared = false;
		// A prepared player is stopped and one still preparing is reset to cancel the load;
		// clearing both flags makes the next play or setStreamAndPrepare prepare again.
		if (prepared) {
			mediaPlayer.stop();
		} else if (preparing) {
			mediaPlayer.reset();
		}
		prepared = false;
		preparing = false;
		setState(4);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		preparing = false;
		prepared = true;
		// Consumes a waiting play request; without one the stream stays loaded and the state stays
		// 1.
		if (playWhenPrepared) {
			playWhenPrepared = false;
			mp.start();
			setState(3);
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		setState(2);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		playWhenPrepared = false;
		prepared = false;
		preparing = false;
		// reset returns the player to idle so a later prepare() can set a new data source.
		mp.reset();
		setState(4);
		return true;
	}

	private void prepare() {
		prepared = false;
		// The player is created once, with this service as all three listeners; later calls reset
		// it instead, which setDataSource requires.
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnErrorListener(this);
		} else {
			mediaPlayer.reset();
		}
		try {
			mediaPlayer.setDataSource(stream);
			mediaPlayer.prepareAsync();
			// Set only after prepareAsync returns, so a failure leaves preparing false.
			preparing = true;
			setState(1);
		} catch (Exception e) {
			// An unreachable or unknown link ends in the error state, which brings Play back.
			mediaPlayer.reset();
			preparing = false;
			setState(4);
		}
	}

	private void setState(int newState) {
		state = newState;
		// The button flags follow the state: only state 3 shows Pause.
		setPauseVisible = (state == 3);
		setPlayVisible = !setPauseVisible;
		if (listener != null) {
			listener.onStateChange(state);
		}
	}
}
