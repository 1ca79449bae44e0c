/*
 * Plays a radio stream with LibVLC in an activity that shows the channel's title and logo.
 * onCreate reads the channel name, title and logo URL from the launching intent's extras and loads
 * the logo with Glide. It also wires the play and stop buttons to PlayerButtonClickListener, which
 * receives this activity. startPlayback builds a fresh LibVLC, MediaPlayer and Media for a URL and
 * attaches output to the surface view; the next startPlayback or onDestroy releases them. Each
 * window focus gain hides the system bars, and one permission result can chain a second request.
 */
package com.telnoro.xciptv;

import compat.WindowFlagHelper;
import compat.PermissionCompat;

import insets.InsetsHelper;

import ui.PlayerButtonClickListener;
import ui.SurfaceHolderCallback;
import ui.VlcEventListener;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

import stringkit.StringDecoder;

public class RadioPlayerActivity extends Activity  {

	/**
	 * Alias of this activity, used wherever a Context is needed, including from the static
	 * startPlayback through its activity argument.
	 */
	public final RadioPlayerActivity self = this;

	public LibVLC libVlc = null;
	/**
	 * Null until startPlayback runs, which sets libVlc, mediaPlayer, currentMedia and vlcOutput
	 * together. A non-null mediaPlayer is therefore the one check onDestroy and startPlayback make
	 * before releasing all four.
	 */
	public MediaPlayer mediaPlayer = null;

	public SurfaceView videoSurface;
	public SurfaceHolder surfaceHolder;
	public ImageButton playButton;
	public ImageButton stopButton;
	public IVLCVout vlcOutput;

	public Media currentMedia;
	
	public TextView titleView;	
	public ImageView logoView;
	/**
	 * A 300 ms fade with cross-fading enabled, shared by both logo loads in onCreate.
	 */
	public final DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory(300, true);
	public final SurfaceHolderCallback surfaceCallback = new SurfaceHolderCallback();


	public String channelName ;
	public String channelTitle ;
	public String logoUrl;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_radio);

		// Display cutout mode exists only from Android P, and the edited attributes take effect
		// only once they are written back with setAttributes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
		    WindowManager.LayoutParams attributes = getWindow().getAttributes();
		    WindowFlagHelper.applyCutoutMode(attributes);
		    getWindow().setAttributes(attributes);
		}

		ImageView background = findViewById(R.id.mainbg);

        if(Methods.isPlayerMode(self)){
        	background.setBackgroundResource(R.drawable.ic_background_hk);
        }else{
        	background.setBackgroundResource(R.drawable.bg_backup);
        }

		this.titleView = findViewById(R.id.title);
		this.logoView = findViewById(R.id.logo);

		videoSurface = findViewById(R.id.playerSurface);

		playButton = findViewById(R.id.btn_play);
		stopButton = findViewById(R.id.btn_stop);

		// Starts idle: only play is usable, and stop is disabled and dimmed to 30% opacity. The
		// two listeners differ only in their index, 0 for play and 1 for stop.
		playButton.setEnabled(true);
		stopButton.setEnabled(false);
		playButton.setAlpha(1f);
		stopButton.setAlpha(0.3f);
		playButton.setOnClickListener(new PlayerButtonClickListener(this,0));
		stopButton.setOnClickListener(new PlayerButtonClickListener(this,1));

		// The launching intent must carry extras; otherwise getExtras returns null and the
		// getString calls throw. A missing logo URL key gives null, which makes the equals check
		// below throw.
		Bundle data = getIntent().getExtras();
		this.channelName = data.getString(StringDecoder.decode("ScKit-0839bd100a05be269fe518faf6f0b604", "ScKit-e40e8f9740ff7959"));
		// replaceAll treats its first argument as a regular expression, so every match of that
		// pattern is removed from the name, not only a literal substring.
		this.channelName = this.channelName.replaceAll(StringDecoder.decode("ScKit-9cb98c5d17a0c4eab16feed4e04c0dde", "ScKit-e40e8f9740ff7959"), "");
		this.channelTitle = data.getString(StringDecoder.decode("ScKit-b1cdfcb23b88d4528b7bb1b5b28bd742", "ScKit-e40e8f9740ff7959"));
		this.logoUrl = data.getString(StringDecoder.decode("ScKit-a250ffebce7796d720e997557b0add04", "ScKit-e40e8f9740ff7959"));

		// An empty logo URL shows the bundled live icon without a network load. Both branches
		// apply the same transform built from crossFadeFactory.
		if(logoUrl.equals("")){

            Glide.with(self)
                    .load(R.drawable.ic_live_foreground)
                    .g()
					.transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .into(this.logoView);
            
         }else{

             // For a remote logo, the placeholder shows while the image loads and the same poster
             // replaces it if the load fails, so the view is not left blank.
             Glide.with(self)
             .load(this.logoUrl)
             .g()
 			.transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
             .placeholder(R.drawable.default_poster_land)
             .error(R.drawable.default_poster_land)
             .into(this.logoView);
             
         }            
            
		
		// Only the display title goes on screen; the cleaned channel name is only logged.
		Log.d(StringDecoder.decode("ScKit-b37e7fa04c209f9e9ae760caa4d1191d", "ScKit-e40e8f9740ff7959"), StringDecoder.decode("ScKit-ba9d38c589b4646c69bde8436a20901e", "ScKit-e40e8f9740ff7959") + this.channelName);
		this.titleView.setText(this.channelTitle);
		Log.d(StringDecoder.decode("ScKit-b37e7fa04c209f9e9ae760caa4d1191d", "ScKit-e40e8f9740ff7959"), StringDecoder.decode("ScKit-44bbad005e3a42447a7c65ed71b85fb0c3dd0475940c47ec132e4a81a44877e0", "ScKit-e40e8f9740ff7959"));

	}


	public void onClick(View v) {
	}


	@Override
	public final void onDestroy() {
		super.onDestroy();
		Log.v(StringDecoder.decode("ScKit-3f8b3940a00e442031c4f520aa4a256d", "ScKit-dc157e5e2f7a0ccb"), StringDecoder.decode("ScKit-0afc1dd15e491e49e91970fd24460a9d", "ScKit-dc157e5e2f7a0ccb"));

		// The player is read into a local once. Views are detached first, then the player, the
		// media and finally the LibVLC instance that created both are released.
		MediaPlayer mp = this.mediaPlayer;
		if (null != mp) {
			this.vlcOutput.detachViews();
			mp.release();
			this.currentMedia.release();
			this.libVlc.release();
		}

	}
	
	/**
	 * The player is not paused here; in this class it runs until onDestroy or the next
	 * startPlayback.
	 */
	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
	}


	/**
	 * Needs onCreate to have run first, because videoSurface must already be found. Any earlier
	 * player, with its media and LibVLC, is released first, so repeated calls never leave two
	 * players running. Each call builds a new LibVLC from the three decoded options.
	 */
	public static void startPlayback(RadioPlayerActivity activity, String url) {
		
		
		// Detaching first frees the surface for the new output attached below. LibVLC is released
		// last because the player and media were created from it.
		if(null != activity.mediaPlayer) {
			activity.vlcOutput.detachViews();
			activity.mediaPlayer.release();
			activity.currentMedia.release();
			activity.libVlc.release();
		}
		
		ArrayList<String> args = new ArrayList<String>();
		args.add(StringDecoder.decode("ScKit-24084e9cb95fe62e23c67c2d749a3fc2", "ScKit-2b56a914402cafd8"));
		args.add(StringDecoder.decode("ScKit-aa2192d1d1e1d3daed4b3e2e927ebb20f049e267dc7ba13e7371576dc22f638e", "ScKit-2b56a914402cafd8"));
		args.add(StringDecoder.decode("ScKit-735b430b4d07b3df95b814c21c00907774c8d3b23c68d5520931202e214b2d61", "ScKit-2b56a914402cafd8"));
				
		activity.libVlc = new LibVLC(activity.self,args);
		activity.surfaceHolder = activity.videoSurface.getHolder();
		activity.surfaceHolder.setKeepScreenOn(true);
		
		activity.surfaceHolder.addCallback(activity.surfaceCallback);

		activity.mediaPlayer = new MediaPlayer(activity.libVlc);

		// This is set on LibVLC before the Media is created, so requests for this URL carry
		// Config.USER_AGENT as both the application name and the HTTP user agent.
		activity.libVlc.setUserAgent(Config.USER_AGENT, Config.USER_AGENT);
		
		activity.currentMedia = new Media(activity.libVlc, Uri.parse(url));
		
		activity.mediaPlayer.setMedia(activity.currentMedia);
		activity.vlcOutput = activity.mediaPlayer.getVLCVout();
		// Output is bound to the surface and attached before play(), so rendering has a target
		// from the start; the same url is also handed to VlcEventListener.
		activity.vlcOutput.setVideoView(activity.videoSurface);
		activity.vlcOutput.attachViews();
		activity.mediaPlayer.setEventListener(new VlcEventListener(activity,url));
		activity.mediaPlayer.play();
		
	}
	


	@Override
	public final void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 3 can issue a follow-up request under code 2, so the answer to that second
        // request comes back into case 2.
        switch (requestCode) {

            case 2: {
                Log.d(StringDecoder.decode("ScKit-3f8b3940a00e442031c4f520aa4a256d", "ScKit-dc157e5e2f7a0ccb"), StringDecoder.decode("ScKit-6fcb84858d404a919e54308baf1e880ea7049ae7c9b576090f89b6652a574f5a", "ScKit-22f2406f6dbfa1ce"));
                // Only the first result is checked. An empty array, as when the request is
                // interrupted, counts as not granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Log.v(StringDecoder.decode("ScKit-3f8b3940a00e442031c4f520aa4a256d", "ScKit-dc157e5e2f7a0ccb"), StringDecoder.decode("ScKit-92f657ec2322909e791a4545da5ed22d", "ScKit-dc157e5e2f7a0ccb") + permissions[0] + StringDecoder.decode("ScKit-0d983af37e1020b6889e849c28874fef", "ScKit-dc157e5e2f7a0ccb") + +grantResults[0]);
                }
                break;
            }

            case 3: {
                Log.d(StringDecoder.decode("ScKit-3f8b3940a00e442031c4f520aa4a256d", "ScKit-dc157e5e2f7a0ccb"), StringDecoder.decode("ScKit-a6934a321b794a489957c97e0b5bd1fbb19e366baf983a37a33d893c58bb96a1", "ScKit-dc157e5e2f7a0ccb"));
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Log.v(StringDecoder.decode("ScKit-3f8b3940a00e442031c4f520aa4a256d", "ScKit-dc157e5e2f7a0ccb"), StringDecoder.decode("ScKit-92f657ec2322909e791a4545da5ed22d", "ScKit-dc157e5e2f7a0ccb") + permissions[0] + StringDecoder.decode("ScKit-0d983af37e1020b6889e849c28874fef", "ScKit-dc157e5e2f7a0ccb") + +grantResults[0]);

                    // Runtime permission checks exist only from Android M. Below that, permissions
                    // are granted at install, so this branch only logs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        if (checkSelfPermission(StringDecoder.decode("ScKit-1e9d71a7f8f44c9397decd517a7ced210601571b2cdebd162f0ae28fc9a7e332dae1232847b0aedfe56f9024caf5b7c5", "ScKit-22f2406f6dbfa1ce"))
                                == PackageManager.PERMISSION_GRANTED) {

                            Log.v(StringDecoder.decode("ScKit-3d405d4b064d36aacaf155e686ff8ba7", "ScKit-22f2406f6dbfa1ce"), StringDecoder.decode("ScKit-5b24568452bb6f9ab0f3852ee0b84e3b91dbbd544609dfcfa185779d59ee8f13", "ScKit-dc157e5e2f7a0ccb"));

                        } else {
                            Log.v(StringDecoder.decode("ScKit-3d405d4b064d36aacaf155e686ff8ba7", "ScKit-22f2406f6dbfa1ce"), StringDecoder.decode("ScKit-ecda8d1184555c4a6691aa7b8bf9236262f9e56c4696038c7453b3b9fe5ac8d1", "ScKit-22f2406f6dbfa1ce"));

                            PermissionCompat.requestPermissions(this, new String[]{StringDecoder.decode("ScKit-1e9d71a7f8f44c9397decd517a7ced210601571b2cdebd162f0ae28fc9a7e332dae1232847b0aedfe56f9024caf5b7c5", "ScKit-22f2406f6dbfa1ce")}, 2);

                        }
                    } else {
                        Log.v(StringDecoder.decode("ScKit-3d405d4b064d36aacaf155e686ff8ba7", "ScKit-22f2406f6dbfa1ce"), StringDecoder.decode("ScKit-5b24568452bb6f9ab0f3852ee0b84e3b91dbbd544609dfcfa185779d59ee8f13", "ScKit-dc157e5e2f7a0ccb"));

                    }
                }
                break;
            }

        }
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Runs on every focus gain, so the bars are hidden again whenever the window regains
		// focus; losing focus does nothing.
		if (hasFocus) {

		    if(Methods.isEmulatorDevice() && Methods.isTelevision(self)) {

                //just take it default

            }else {
		        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

			        InsetsHelper.prepareWindow(getWindow());
			        // getInsetsController may return null, so it is checked before use.
			        if (getWindow().getInsetsController() != null) {
				        getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
				        InsetsHelper.applyInsetsController(getWindow().getInsetsController());
			        }
		        } else {
				        // Each setSystemUiVisibility call replaces the whole flag set, so the
				        // flags left in force are those of the second call, which uses non-sticky
				        // immersive mode.
				        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
						        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
				        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						        | View.SYSTEM_UI_FLAG_FULLSCREEN
						        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						        | View.SYSTEM_UI_FLAG_IMMERSIVE);

			        }
            }

        }
    }
	
}
