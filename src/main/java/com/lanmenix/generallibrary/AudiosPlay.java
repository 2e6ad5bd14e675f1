/*
 * Shows one audio item chosen by the "title" extra and drives its playback through a bound
 * MediaService. The static title is an index into parallel Constants arrays for name, stream,
 * image and description. init sets it and builds the screen in onCreate, and onResume reads it
 * again, resolves the stream and binds the service. On connection the service is given that stream
 * and a listener, and it reports back through onStateChange, which toggles the play and pause
 * buttons alongside the buttons' own service calls. prefsReward, reached from stop, back and two
 * of the reported states, records a reward once playback has run long enough.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class AudiosPlay extends BaseActivity implements View.OnClickListener, MediaService.MediaStateListener{
    /**
     * Static, so the value outlives any one instance. title() in init resets it from the intent
     * before setScreen reads it.
     */
    static int title;
    protected static boolean playPauseInvisible;

    private MediaService mediaService;
    /**
     * A value of 0 means playback has not started on this screen, and prefsReward then records
     * nothing.
     */
    private long startTime = 0;
    private static ProgressDialog pd;

    private ServiceConnection conn = new ServiceConnection(){

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Stops the service from calling back into this activity; the mediaService field keeps
            // its reference.
            mediaService.setMediaStateListener(null);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mediaService = ((MediaService.LocalBinder) binder).getMediaServiceInstance();
            mediaService.setMediaStateListener(AudiosPlay.this);
            // Resolved from title at connect time, so title must already hold the id that
            // getExtras read.
            String stream = getResources().getString(getAudioLink());
            mediaService.setStreamAndPrepare(stream);

            // The service's two flags are one-shot hints. They choose which button shows on
            // connect and are then both cleared, so a later connection shows play unless the
            // service raises them again.
            if (mediaService.setPauseVisible) {
                setPauseVisible();
                }
                else {
                setPlayVisible();
                }
            mediaService.setPlayVisible = false;
            mediaService.setPauseVisible = false;
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        getExtras();
    }

    @Override
    protected void onDestroy() {
        // One unbind releases every bind made with conn. On rotation the new screen binds first
        // and the system then drops this one, so playback carries on.
        if (!isChangingConfigurations()) {
            unbindService(conn);
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the existing fragment, so one is added only
        // when there is no saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, new Fragment())
                    .commit();
        }

        // Volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        init();
    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration()
    {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.audiosplay);
        return navDrawerActivityConfiguration;
    }

    /**
     * Order matters here: title() must run before setScreen, which indexes the Constants arrays
     * with title.
     */
    private void init(){
        setOnClickListeners();
        title();
        setScreen();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btnPlay) {
            String audioTitle = getResources().getString(getAudioTitle());
            if (isOnline()) {
                if (mediaService != null) {
                setPauseVisible();
                // No dialog is needed if playMedia reports playing or the service state is already
                // 3. Otherwise a cancelable spinner shows until onStateChange receives state 3 and
                // dismisses it. Taps made before the service connects do nothing here.
                boolean isPlayingNow = mediaService.playMedia();
                if (isPlayingNow || MediaService.getState() == 3) {

                }
                else {
                    pd = ProgressDialog.show(this, audioTitle,
                            "Connecting to internet...\n\n...streaming audio...", true, true);
                }
            }
            }
            else {
                Toast t = Toast.makeText(this, "INTERNET ACCESS NOT AVAILABLE", Toast.LENGTH_LONG);
                t.show();
            }
        }
        else if (id == R.id.btnPause) {
            if (mediaService != null){
                setPlayVisible();
                mediaService.pauseMedia();
            }
        }
        else if (id == R.id.btnStop) {
            if (mediaService != null) {
                setPlayVisible();
                mediaService.stopMedia();
            }
            // Runs even when no service is bound, but records nothing unless startTime has been
            // set.
            prefsReward();
        }

        else if (id == R.id.btnTranscript) {
            Intent intent = new Intent(this, Article.class);
            intent.putExtra("titleArticle", Constants.TRANSCRIPT);
            startActivity(intent);
        }
    }
    @Override
    public void onStateChange(final int state) {
        Log.d("AudiosPlay", "Audio State: " + Integer.toString(state));
        // The service may call from another thread, so view and dialog changes are posted to the
        // UI thread. States 2 and 4 restore the play button and try the reward. State 3 stamps
        // startTime and closes the connecting dialog, and any other value changes nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (state) {
                    case 2:
                        setPlayVisible();
                        prefsReward();
                        break;
                    case 3:

                        // Each state 3 resets the start, so the reward minute counts from the
                        // latest one.
                        startTime = System.currentTimeMillis();
                        if (pd != null) {
                            if(pd.isShowing()){
                                pd.dismiss();
                            }
                        }
                        break;
                    case 4:
                        setPlayVisible();
                        prefsReward();
                        break;
                }
            }
        });
    }

    private void setScreen() {
        // Shown unless Settings.nodialog reports true; the dialog's "Don't Remind" button commits
        // the "nodialog" preference.
        if (!Settings.nodialog(getBaseContext())) {
            openDialog();
        }
        ImageView image = (ImageView) findViewById(R.id.image);

        // Image height is capped at 100 in portrait on a small screen, 125 on other portrait
        // screens, and 200 otherwise.
        if ((getOrientation() == PORTRAIT) && (
                getDeviceSize() == Configuration.SCREENLAYOUT_SIZE_SMALL)) {
            image.setMaxHeight(100);
        }
        else if (getOrientation() == PORTRAIT) {
            image.setMaxHeight(125);
        }
        else {
            image.setMaxHeight(200);
        }

        Button btnTranscript = (Button) findViewById(R.id.btnTranscript);
        btnTranscript.setOnClickListener(this);

        // The transcript button always gets the click listener, but it and its frame are made
        // visible only for these three ids. For other ids they keep the layout's visibility.
        if ((title == Constants.ASSISTANCE) || (title == Constants.SPORTSMOTIVATION) || (title == Constants.ASSISTANCE2)) {
            btnTranscript.setVisibility(View.VISIBLE);
            LinearLayout btnTranscriptFrame = (LinearLayout) findViewById(R.id.btnTranscriptFrame);
            btnTranscriptFrame.setVisibility(View.VISIBLE);
        }

        if (image != null) {
            image.setBackgroundResource(getImage());
        }

        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        if (txtTitle != null) {
            txtTitle.setText(getAudioTitle());
        }

        TextView txtDescription = (TextView) findViewById(R.id.txtRelaxation2);
        if (txtDescription != null) {
            txtDescription.setText(getDescription());
        }
    }

    /**
     * Play and pause get their listeners in setPlayVisible and setPauseVisible instead, at the
     * moment each button is shown.
     */
    private void setOnClickListeners() {
        initAll();

        Button btnStop = (Button) findViewById(R.id.btnStop);
        btnStop.setOnClickListener(this);

        TextView txtRead = (TextView) findViewById(R.id.txtRead);
        txtRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.calmaudio.example/articles/relaxation.htm"));
                startActivity(intentWebLaunch);
            }
        });
    }

    /**
     * Runs on every resume, so each return to the screen binds again with the same conn. A missing
     * "title" key reads as 0. Without extras nothing is bound, so mediaService stays null and
     * play, pause and stop leave playback alone.
     */
    private void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getInt("title");
            String stream = getResources().getString(getAudioLink());
            startMediaService(stream);
        }
    }

    private void title() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getInt("title");
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. The stream and title travel in
     * the binding intent's extras.
     */
    private void startMediaService(String stream){
        Intent i = new Intent(AudiosPlay.this, MediaService.class);
        i.putExtra("stream_key", stream);
        i.putExtra("title", title);
        bindService(i, conn, BIND_AUTO_CREATE);
    }

    private void setPlayVisible(){
        Button playButton = (Button) findViewById(R.id.btnPlay);
        playButton.setVisibility(View.VISIBLE);
        playButton.setOnClickListener(this);

        Button pauseButton = (Button) findViewById(R.id.btnPause);
        pauseButton.setVisibility(View.GONE);
    }

    private void setPauseVisible(){
        Button playButton = (Button) findViewById(R.id.btnPlay);
        playButton.setVisibility(View.GONE);

        Button pauseButton = (Button) findViewById(R.id.btnPause);
        pauseButton.setVisibility(View.VISIBLE);
        pauseButton.setOnClickListener(this);
    }

    protected void setPlayPauseNotVisible() {
        Button playButton = (Button) findViewById(R.id.btnPlay);
        playButton.setVisibility(View.GONE);

        Button pauseButton = (Button) findViewById(R.id.btnPause);
        pauseButton.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only the first back event is handled: it tries the reward and closes the screen.
        // Held-key repeats, with a repeat count above 0, and all other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            prefsReward();
            finish();
            handled = true;
        }
        if (!handled) {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    protected void openDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_terms,null);
        TextView text = (TextView) layout.findViewById(R.id.terms);
        text.setText(getString(R.string.download));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        builder.setTitle("DOWNLOAD INFO");

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {}
                })
                .setNegativeButton("Don't Remind", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Utilities.commitPrefs("nodialog", true, AudiosPlay.this);
                    }
                })

                .show();
    }

    /**
     * title must be a valid index into each of these four Constants arrays. For example, title 5
     * selects element 5 of each for the name, stream, image and description.
     */
    private int getAudioTitle() {return Constants.AUDIO_TITLES[title];}
    private int getAudioLink() {return Constants.AUDIO_LINKS[title];}
    private int getImage() {
        return Constants.AUDIO_DRAWABLES[title];
    }
    private int getDescription() {return Constants.AUDIO_STRINGS[title];}

    /**
     * Example: a stop 90000 ms after the latest state 3 records "health_audio" under "rewards",
     * while exactly 60000 ms does not. Stop, back and states 2 and 4 all call this, so one session
     * can commit it more than once.
     */
    private void prefsReward(){
        long stopTime = System.currentTimeMillis();
        // The reward is recorded only when playback has started and more than 60000 ms (one
        // minute) has passed since startTime.
        if (startTime != 0 && stopTime - startTime > 60000) {
            Utilities.commitPrefs("rewards", "health_audio", this);
        }
    }

    @Override
    String getWebAddress() {return "http://www.calmaudio.example/downloads.htm";}
}
