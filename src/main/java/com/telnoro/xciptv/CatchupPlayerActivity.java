/*
 * Plays one catch-up program with either an ExoPlayer-style pipeline or LibVLC, picked from a
 * stored preference. onCreate reads the intent extras (signing key, duration in minutes, start
 * time, title), wires views and listeners, chooses the player and aspect mode, and then calls
 * startCatchupPlayback. That method shifts the start time across formats and a stored timezone and
 * builds a signed URL from the saved account. It then either builds the ExoPlayer chain or passes
 * the URL to loadStreamUrl for LibVLC. stopPlayback runs before each new player is built and on
 * back or destroy. The listener and task objects built with this activity use its public fields.
 */
package com.telnoro.xciptv;

import playback.BufferPolicy;
import playback.BufferPolicyBuilder;
import playback.DrmConfig;
import playback.MediaEntry;
import playback.PlaybackController;
import playback.PlayerBuilder;
import playback.StreamLoader;

import datasource.BufferAllocator;
import datasource.DataLoader;
import datasource.LoadErrorPolicy;

import platform.PlatformUtil;

import drm.DrmManager;
import drm.DrmManagerImpl;

import playback.HideTask;
import playback.PlayerEventListener;
import playback.VlcEventListener;

import data.AccountDatabase;

import extractor.ExtractorConfig;

import factories.IndexedFactory;

import models.SavedAccount;

import checks.Checks;


import settings.AppSettings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.leanback.widget.ProgressRunnable;

import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.DialogHelpers;

import text.StringFormat;

import playback.TouchListener;

import source.BaseSource;
import source.ProgressiveSource;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import hls.HlsExtractorConfig;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.HWDecoderUtil;

import stringkit.StringDecoder;

/**
 * onClick is empty, so the control buttons are handled by the ButtonClickListener instances that
 * onCreate attaches, not by this interface.
 */
public class CatchupPlayerActivity extends Activity implements View.OnClickListener {
    /**
     * Self reference passed wherever a Context is needed: getSharedPreferences, the LibVLC
     * constructor and createDataLoader.
     */
    public final CatchupPlayerActivity activity = this;
    /**
     * Null until the ExoPlayer branch of startCatchupPlayback builds it. stopPlayback releases it
     * and sets it back to null, and the D-pad volume keys check for null before touching it.
     */
    public PlaybackController exoPlayer;
    /**
     * Built in the ExoPlayer branch and shared by the media source factory and buildMediaSource.
     * It is cleared together with the player.
     */
    public DataLoader dataSourceFactory;
    public StyledPlayerView playerView;
    public SurfaceView surfaceView;
    public ProgressBar loadingIndicator;
    public FrameLayout videoContainer;
    public FrameLayout volumePanel;
    public FrameLayout infoPanel;
    public FrameLayout gestureArea;
    /**
     * Created in onCreate. startCatchupPlayback sets its timezone from preferences on every call,
     * so the same instance parses and formats in that zone.
     */
    public SimpleDateFormat dateFormat;
    public TextView titleView;
    public TextView clockView;
    public TextView durationView;
    public ImageButton playPauseButton;
    public ImageButton rewindButton;
    public ImageButton forwardButton;
    public SeekBar volumeSeekBar;
    public SeekBar positionSeekBar;
    public String streamUrl;
    public String startTime;
    public String programTitle;
    /**
     * Replaced in onCreate by the duration extra in minutes, then recomputed in
     * startCatchupPlayback as whole minutes after the time shift.
     */
    public String durationMinutes = StringDecoder.decode("ScKit-2cf09ddc61b914917dfa58ce3c376139", "ScKit-da69d793c2a7395c");
    /**
     * Divisor for the position seek bar's maximum. With seekOffset = 1 and a 60-minute program,
     * the maximum is (3600 - 1) / 1 = 3599.
     */
    public final int seekStep = 1;
    /**
     * Default of 3600 seconds, overwritten in onCreate by minutes × 60 before the seek bar or the
     * URL use it.
     */
    public int durationSeconds = 3600;
    public final int seekOffset = 1;
    /**
     * Seconds added to the start time and taken off the duration. With 3600 seconds, the URL
     * duration is (3600 - 1) / 60 = 59 minutes after integer division.
     */
    public int timeShift = 1;
    /**
     * Each handler is created when its task is first posted, so stopPlayback checks the task for
     * null before removing it from the handler.
     */
    public Handler overlayHandler;
    public HideTask overlayHideTask;
    public ProgressRunnable progressRunnable;
    public Handler progressHandler;
    public Handler seekHandler;
    public HideTask seekHideTask;
    /**
     * Taken from an intent extra and passed to Checks.sign together with the assembled URL
     * parameters.
     */
    public String signingKey;
    public int retryCount = 0;
    public SharedPreferences.Editor prefsEditor;
    /**
     * ExoPlayer volume on a 0 to 1 scale, read from the player and moved in steps of 0.1 by the
     * D-pad left and right keys.
     */
    public float volumeLevel;
    public GestureDetector gestureDetector;
    public SharedPreferences prefs;
    /**
     * Looked up in onCreate. Its server, username and password fields are decrypted each time the
     * catch-up URL is built.
     */
    public SavedAccount account;
    public String fallbackUrl = StringDecoder.decode("ScKit-56aa6091761f93b32f7a715fb225f6e6", "ScKit-da69d793c2a7395c");
    public LibVLC libVlc = null;
    public MediaPlayer mediaPlayer = null;
    public Media media;
    /**
     * With ExoPlayer it is passed directly as the view's resize mode (default 3). With LibVLC,
     * loadStreamUrl maps values 0 to 4 to aspect-ratio and scale settings (default 4).
     */
    public int aspectMode = 0;
    /**
     * Starts as the default user agent. onCreate replaces it from preferences unless the stored
     * value equals one specific value. It goes to the ExoPlayer data loader and is appended to a
     * LibVLC media option.
     */
    public String mediaOption = Config.DEFAULT_USER_AGENT;
    public IVLCVout vlcOut;

    /**
     * Picks a media source from the type that PlatformUtil.inferContentType derives from the last
     * path segment. Types 0, 1, 2 and 4 are handled. Any other value, including 3, throws IllegalStateException.
     */
    public static BaseSource buildMediaSource(Uri uri, DataLoader dataSourceFactory) {
        // Used only by the progressive branch. The mode is set under the instance's own lock and
        // two flag values are added before the switch.
        final ExtractorConfig extractorsFactory = new ExtractorConfig();
        synchronized (extractorsFactory) {
            extractorsFactory.mode = 1;
        }
        extractorsFactory.addFlags(8);
        extractorsFactory.addFlags(1);
        // Only the last path segment is examined, so query parameters on the URI do not affect
        // which branch is taken.
        final int type = PlatformUtil.inferContentType(uri.getLastPathSegment());
        switch (type) {
            case 0: { // DASH
                final DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(dataSourceFactory);
                return dashFactory.createMediaSource(MediaEntry.fromUri(uri));
            }
            case 1: { // SmoothStreaming
                final SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(dataSourceFactory);
                return ssFactory.createMediaSource(MediaEntry.fromUri(uri));
            }
            case 2: { // HLS
                final HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
                // Lets the HLS source prepare from playlist information without first loading
                // media chunks. The extractor factory is given fixed arguments.
                hlsFactory.allowChunklessPreparation = true;
                hlsFactory.extractorFactory = new HlsExtractorConfig(9, false);
                return hlsFactory.createMediaSource(MediaEntry.fromUri(uri));
            }
            case 4: { // progressive
                IndexedFactory extractorFactory = new IndexedFactory(extractorsFactory, 19);
                Object drmLock = new Object();
                LoadErrorPolicy loadErrorPolicy = new LoadErrorPolicy();
                MediaEntry mediaItem = MediaEntry.fromUri(uri);
                DrmConfig drmConfig = mediaItem.localConfig.drmConfig;
                DrmManager drmSessionManager;
                // A DRM session manager is built only when the media item carries a DRM config and
                // the SDK level is at least 18. Otherwise the default DrmManager.NONE is used.
                if (drmConfig != null && PlatformUtil.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    synchronized (drmLock) {
                        DrmManagerImpl frameworkManager = null;
                        if (!PlatformUtil.areEqual(drmConfig, null)) {
                            frameworkManager = drm.DrmManagerProvider.create(drmConfig);
                        }
                        drmSessionManager = frameworkManager;
                    }
                } else {
                    drmSessionManager = DrmManager.NONE;
                }
                // The media item, data loader, extractor factory, DRM manager and error policy
                // built above all go into one progressive source. The last argument is a fixed
                // constant.
                return new ProgressiveSource(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576);
            }
            default: {
                // The unhandled type number is formatted into the exception message, so the caller
                // of buildMediaSource gets an IllegalStateException rather than a null source.
                throw new IllegalStateException(Checks.formatError(StringDecoder.decode("ScKit-6f9bb64c48974be2f68de3730dd4138c334524078815c8d334d870586aabf34f", "ScKit-8166e6e08978f3bb"), type));
            }
        }
    }

    /**
     * Restarts the 6000 ms countdown that hides the controls. Repeated calls cancel the pending
     * HideTask first, so only the most recent schedule fires, six seconds after the last call.
     */
    public final void scheduleOverlayHide() {
        if (overlayHideTask != null) {
            // The removal must use the old handler before the field is replaced, because a
            // Runnable can only be removed from the Handler that posted it.
            overlayHandler.removeCallbacks(overlayHideTask);
        }
        // A Handler created this way binds to the calling thread's Looper, here the UI thread.
        overlayHandler = new Handler();
        overlayHideTask = new HideTask(this, 1);
        overlayHandler.postDelayed(overlayHideTask, 6000);
    }

    /**
     * LibVLC path. It cleans the URL, releases any earlier player, builds the LibVLC option list,
     * creates the library, player and media, applies the aspect mode, attaches the SurfaceView,
     * restores volume and starts playback. It is also the fallback for both non-ExoPlayer branches
     * of startCatchupPlayback.
     */
    public final void loadStreamUrl(String url) {
        String removePattern;
        Log.d(StringDecoder.decode("ScKit-e8ffaf094876be0bd52b228b973125fd", "ScKit-8166e6e08978f3bb"), StringDecoder.decode("ScKit-9bb5b6cefb0bdff4e757b4c075b57e9704e2be2c31d1ac1168f96bb46b79e22e", "ScKit-8166e6e08978f3bb"));
        removePattern = StringDecoder.decode("ScKit-9061eaa1c18ec2dec7d55eb32afa9a60", "ScKit-8166e6e08978f3bb");
        // replaceAll treats the decoded pattern as a regular expression and deletes every match,
        // not just the first.
        streamUrl = url.replaceAll(removePattern, "");
        // Releases any previous player, its media and LibVLC instance before new ones are created
        // for the new URL.
        stopPlayback();
        ArrayList<String> vlcArgs = new ArrayList<>();

        vlcArgs.add(StringDecoder.decode("ScKit-583ce74593deaead6ebcb745b7db08056b75e48a56baf252d40f9b41ee2f85f8", "ScKit-8166e6e08978f3bb"));
        vlcArgs.add(StringDecoder.decode("ScKit-0b0311768dbd5392adf168ebf6719bac66883845e19ceb815979621d55d0c984", "ScKit-8166e6e08978f3bb"));
        vlcArgs.add(StringDecoder.decode("ScKit-341afabf0359f496c4cda6e9d565ccd8", "ScKit-8166e6e08978f3bb"));


        vlcArgs.add(StringDecoder.decode("ScKit-89a312fbaba650fb0995440c15d10b3e354c676b74f60a5a5cf2298568a5002a", "ScKit-45c115fa413f7a53"));

        // One of two audio-output options is added, depending on whether the device reports OpenSL
        // ES as its audio output.
        if (HWDecoderUtil.getAudioOutputFromDevice() == HWDecoderUtil.AudioOutput.OPENSLES) {
            vlcArgs.add(StringDecoder.decode("ScKit-3bf8c7d4db8aa266611b305bb016ce12", "ScKit-45c115fa413f7a53"));
        } else {
            vlcArgs.add(StringDecoder.decode("ScKit-caaeff4d886f1b7bc1b5ee04b7136c0a8dc8e97abad25146b5485e62ccf026a9", "ScKit-45c115fa413f7a53"));
        }


        vlcArgs.add(StringDecoder.decode("ScKit-18046b3f8b480ad65b09df3996b99ea91becbea090642b0e241c230b7f83d887", "ScKit-45c115fa413f7a53"));

        vlcArgs.add(StringDecoder.decode("ScKit-04ed46ece59d6348681e8f550ea2669fef80cfd5eeb681097ad065fb26fd69da", "ScKit-45c115fa413f7a53"));
        vlcArgs.add(StringDecoder.decode("ScKit-e361d1eb57fa23308ca230da3ef22e08136aaf3cdf257308fafd499b62b91981", "ScKit-45c115fa413f7a53"));
        vlcArgs.add(StringDecoder.decode("ScKit-ecc91f4c0cb98718f98b44c0c365d1f3b85463d28ae77ed2552b8581df4358d6", "ScKit-45c115fa413f7a53"));
        vlcArgs.add(StringDecoder.decode("ScKit-2e52c0b888b2b0661ef830bdbba53ffbb2599eb07189351174805213873a770f", "ScKit-45c115fa413f7a53"));
        vlcArgs.add(StringDecoder.decode("ScKit-471c03a4a93c319238b352cfa58f5cef354c676b74f60a5a5cf2298568a5002a", "ScKit-45c115fa413f7a53"));
        vlcArgs.add(StringDecoder.decode("ScKit-d357399e41791af77fbe94576182e17e7da810b7b9017064662f8a727a6bbd89", "ScKit-45c115fa413f7a53"));
        vlcArgs.add(StringDecoder.decode("ScKit-ace2494950d19a527800f70a38ee1833aae1d8c7d87723fc288085ae81ffd1fe", "ScKit-45c115fa413f7a53"));
        // LibVLC reads its options only when it is constructed, so every argument must be added to
        // the list before this line.
        libVlc = new LibVLC(activity, vlcArgs);
        surfaceView.getHolder().setKeepScreenOn(true);
        mediaPlayer = new MediaPlayer(libVlc);
        media = new Media(libVlc, Uri.parse(streamUrl));



        String playbackOption = StringDecoder.decode("ScKit-730014c41816702a067b14fb84915fa5ee0fa2f6a698d727e03bc6a3caa37b14", "ScKit-4502cae69d4c3898");
        media.addOption(playbackOption);
        media.addOption(playbackOption);
        media.addOption(StringDecoder.decode("ScKit-1c9ae88ffafdafa1c6eacbdbfada16b6078dac5a555b4c586490388e76e80c23", "ScKit-4502cae69d4c3898") + mediaOption);

        mediaPlayer.setMedia(media);

        // The video window is sized from screen dimensions held in static fields of
        // CategoriesActivity, so those fields must already be set when this runs.
        mediaPlayer.getVLCVout().setWindowSize(CategoriesActivity.screenWidthRaw, CategoriesActivity.screenHeightPixels);
        // The stored aspect-ratio preference and scale 0 are applied first. Modes 0 to 3 then
        // override them. Mode 4 keeps scale 0 and builds a ratio from screen width and height
        // joined by a separator. Any other mode leaves the stored ratio in place.
        mediaPlayer.setAspectRatio(prefs.getString(StringDecoder.decode("ScKit-15347c9e48738efdee826d39d283060543f48469a0abe0445b84624e2bd03051", "ScKit-4502cae69d4c3898"), null));
        mediaPlayer.setScale(0);
        if (aspectMode == 0) {
            mediaPlayer.setAspectRatio(null);
            mediaPlayer.setScale(0);

        } else if (aspectMode == 1) {
            mediaPlayer.setAspectRatio(StringDecoder.decode("ScKit-57862a2060a15b9cc798c3685f7222d0", "ScKit-4502cae69d4c3898"));
            mediaPlayer.setScale(0);

        } else if (aspectMode == 2) {
            mediaPlayer.setAspectRatio(StringDecoder.decode("ScKit-d9c1ec02d8933834fc7d0c8fca401557", "ScKit-4502cae69d4c3898"));
            mediaPlayer.setScale(0);

        } else if (aspectMode == 3) {
            mediaPlayer.setAspectRatio(null);
            mediaPlayer.setScale(1);

        } else if (aspectMode == 4) {
            mediaPlayer.setAspectRatio("" + CategoriesActivity.screenWidthRaw + StringDecoder.decode("ScKit-05238c5a6ac9fb62e7cde48732237618", "ScKit-4502cae69d4c3898") + CategoriesActivity.screenHeightPixels);
        }

        // Kept in a field so that stopPlayback can detach the views before releasing the player.
        vlcOut = mediaPlayer.getVLCVout();
        vlcOut.setVideoView(surfaceView);
        vlcOut.attachViews();
        mediaPlayer.setEventListener(new VlcEventListener(this));
        float prefVolume;
        // The volume is stored as a string. The parsed float is truncated to an int, so the
        // default 90.5 becomes 90 and a stored "75" becomes 75. The player and the volume seek bar
        // get the same integer.
        if (prefs.contains(StringDecoder.decode("ScKit-9aab6ba465ecef175691d7952e153334", "ScKit-4502cae69d4c3898"))) {
            prefVolume = Float.parseFloat(prefs.getString(StringDecoder.decode("ScKit-9aab6ba465ecef175691d7952e153334", "ScKit-4502cae69d4c3898"), null));
        } else {
            prefVolume = 90.5f;

        }

        mediaPlayer.setVolume((int) prefVolume);

        volumeSeekBar.setProgress((int) prefVolume);
        // Play is called only after the media, output view, event listener and volume are all in
        // place.
        mediaPlayer.play();


    }

    /**
     * Derives the catch-up start and length, builds a signed stream URL and starts the chosen
     * player. The start date is parsed with one pattern and reformatted with another, read back in
     * the stored timezone, shifted by timeShift seconds, formatted again, and then converted back
     * to the first pattern in the default zone.
     */
    public final void startCatchupPlayback(String startDate) {
        String encoding = StringDecoder.decode("ScKit-60998f01b29606cc63592b8900194ec3", "ScKit-ff0db1453f5c6564");
        DateFormat inputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-4cfb1a05794c5695b100349f46c393040754b04d695b823b667ada9dbb9f1815", "ScKit-ff0db1453f5c6564"));
        DateFormat outputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-2e827171ba6a4fdf9c47a263dc14f84ee53ffcd3a51900e9a12b5c5014d50691", "ScKit-ff0db1453f5c6564"));
        Date parsedStartTime = null;
        // A ParseException here or in the later parses is swallowed, which leaves that Date null
        // for the following step.
        try {
            parsedStartTime = inputFormat.parse(startDate);
        } catch (ParseException ignored) {
        }
        String formattedStartTime = outputFormat.format(parsedStartTime);
        String serverDateTime = null;
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown stored
        // zone silently becomes GMT.
        String timezone = prefs.getString(StringDecoder.decode("ScKit-87728c1ea5f2b24b35fd95eafb3f57b7", "ScKit-ff0db1453f5c6564"), null);
        dateFormat.setTimeZone(TimeZone.getTimeZone(timezone));
        Date parsedServerTime = null;
        try {
            parsedServerTime = dateFormat.parse(formattedStartTime);
        } catch (ParseException ignored) {
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsedServerTime);
        // With timeShift = 1, a start of 20:00:00 in the stored zone becomes 20:00:01 before it is
        // formatted.
        calendar.add(Calendar.SECOND, timeShift);
        serverDateTime = dateFormat.format(calendar.getTime());
// Format and finalize parameters
        DateFormat serverFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-2e827171ba6a4fdf9c47a263dc14f84ee53ffcd3a51900e9a12b5c5014d50691", "ScKit-ff0db1453f5c6564"));
        DateFormat storageFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-4cfb1a05794c5695b100349f46c393040754b04d695b823b667ada9dbb9f1815", "ScKit-ff0db1453f5c6564"));
        Date serverParsedTime = null;
        try {
            serverParsedTime = serverFormat.parse(serverDateTime);
        } catch (ParseException ignored) {
        }
        String finalStartTime = storageFormat.format(serverParsedTime);
        // The length sent to the server is whole minutes after the shift. For example, 5400
        // seconds gives (5400 - 1) / 60 = 89.
        durationMinutes = String.valueOf((durationSeconds - timeShift) / 60);

        // Both values are decrypted first. If the charset named by the decoded string is
        // unsupported, the exception is ignored and the raw decrypted values are used.
        String encodedServer = Encrypt.decrypt(account.extra);
        String encodedUser = Encrypt.decrypt(account.username);
        // Only server and user go through URL encoding. The password is appended as Encrypt
        // decrypts it.
        try {
            encodedServer = URLEncoder.encode(encodedServer, encoding);
            encodedUser = URLEncoder.encode(encodedUser, encoding);
        } catch (UnsupportedEncodingException ignored) {
        }

        String password = Encrypt.decrypt(account.password);
        String baseSeparator = StringDecoder.decode("ScKit-563b161f937a65c14c7fab22018c825c", "ScKit-12d24c60998e822c");
        String delimiter = StringDecoder.decode("ScKit-10b30e69b47f0ffa6c8e0da317a8c46a", "ScKit-12d24c60998e822c");

        // The order of parts is fixed: password, separator, server, then user, duration and start
        // time, with a delimiter after each. Reordering them changes the URL that gets signed.
        StringBuilder urlParams = new StringBuilder();
        urlParams.append(password);
        urlParams.append(baseSeparator);
        urlParams.append(encodedServer);
        urlParams.append(delimiter);
        urlParams.append(encodedUser);
        urlParams.append(delimiter);
        StringFormat.appendParts(urlParams, durationMinutes, delimiter, finalStartTime, delimiter);

        String suffix = StringDecoder.decode("ScKit-3dabe9d70836a69c5928b9a944f2c166", "ScKit-12d24c60998e822c");
        // Checks.sign turns the built parameters, the signing key and a suffix into the URL. The
        // decoded pattern is then removed from every match in it.
        streamUrl = Checks.sign(urlParams, signingKey, suffix);
        String stripPattern = StringDecoder.decode("ScKit-cc2bf6ef27400e1e88e43437e98eab74", "ScKit-12d24c60998e822c");
        streamUrl = streamUrl.replaceAll(stripPattern, "");
        String formatKey = StringDecoder.decode("ScKit-517f998e4265c3afc2571b1c02c8f3320e83011defcd5f9c4db697deae44eaca", "ScKit-12d24c60998e822c");
        String formatExo = StringDecoder.decode("ScKit-87224d85ac83038b53853b53b01699df", "ScKit-12d24c60998e822c");
        String formatVlc = StringDecoder.decode("ScKit-d9e23a535956c427c256c46a6cee8229", "ScKit-22f24e70f7818737");

// Start playback
        if (Checks.matchesEither(formatKey, formatExo, formatExo)) {
            String finalUrl = streamUrl.replaceAll(stripPattern, "");
            Log.d(StringDecoder.decode("ScKit-0c130fa40d14ec346c3e30006373b6c6", "ScKit-12d24c60998e822c"), StringDecoder.decode("ScKit-c9e15117d9aa0f5c7e970ff056af08ef48f8293d13bbce88ee695ac9403d13eb", "ScKit-12d24c60998e822c"));
            // The pause icon and the formatted total duration are set before the player exists, so
            // the UI looks like it is playing while the source prepares.
            playPauseButton.setBackgroundResource(R.drawable.ic_pause_white_24dp);
            durationView.setText(Methods.formatSeconds(durationSeconds));
            // Releases any earlier player and clears pending callbacks so that two players never
            // run at once.
            stopPlayback();
            BufferPolicyBuilder builder = new BufferPolicyBuilder();
            builder.setAllocator(new BufferAllocator());
            builder.checkNotBuilt();
            builder.setBufferDurations(2500, 40000, 2500, 2500);
            builder.prioritizeTimeOverSize();
            BufferPolicy loadControl = builder.build();
            StreamLoader renderersFactory = new StreamLoader(this);
            renderersFactory.decoderFallback = true;
            renderersFactory.extensionMode = 2;
            dataSourceFactory = network.SourceFactories.createDataLoader(activity, mediaOption);
            source.SourceFactory mediaSourceFactory = new source.SourceFactory(dataSourceFactory);
            mediaSourceFactory.adViewProvider = playerView;
            tracks.TrackParamsBuilder paramsBuilder = new tracks.TrackParamsBuilder(this);
            tracks.TrackParams trackParams = new tracks.TrackParams(paramsBuilder);
            selection.SelectionFactory selectionFactory = new selection.SelectionFactory(0, 0);
            tracks.TrackSelectorImpl trackSelector = new tracks.TrackSelectorImpl(this, selectionFactory);
            trackSelector.setParameters(trackParams);
            PlayerBuilder playerBuilder = new PlayerBuilder(this);
            playerBuilder.setRenderersFactory(renderersFactory);
            playerBuilder.setMediaSourceFactory(mediaSourceFactory);
            playerBuilder.setTrackSelector(trackSelector);
            playerBuilder.setLoadControl(loadControl);
            // The player is built from the renderer factory, media source factory, track selector
            // and buffer policy set above. The listener gets the cleaned URL, and the view is
            // attached before the source is set.
            exoPlayer = playerBuilder.build();
            PlayerEventListener eventListener = new PlayerEventListener(this, finalUrl);
            exoPlayer.addListener(eventListener);
            playerView.setPlayer(exoPlayer);
            // buildMediaSource can throw IllegalStateException for content types it does not
            // handle, which would escape this method after the player is already built.
            final BaseSource mediaSource = buildMediaSource(Uri.parse(streamUrl), dataSourceFactory);
            exoPlayer.setMediaSource(mediaSource);
            exoPlayer.prepare();
            String volumeKey = StringDecoder.decode("ScKit-3b60bae96796f5ec39e73f0f2a9b584e", "ScKit-22f24e70f7818737");
            // The stored volume is a whole-number string from 0 to 100. "80" becomes 0.8. With no
            // stored value, the volume is 0.5 and the seek bar shows 50. A non-numeric value
            // throws NumberFormatException from Integer.parseInt.
            int volumePercent = 50;
            if (prefs.getString(volumeKey, null) == null) {
                exoPlayer.setVolume(0.5F);
            } else {
                volumePercent = Integer.parseInt(prefs.getString(volumeKey, null));
                exoPlayer.setVolume(volumePercent / 100.0F);
            }
            volumeSeekBar.setProgress(volumePercent);
            exoPlayer.setPlayWhenReady(true);
            // Progress updates start only for a positive duration. Posting with zero delay runs
            // the first update on the next pass of the UI looper.
            if (durationSeconds > 0) {
                progressHandler = new Handler();
                progressRunnable = new ProgressRunnable(this);
                progressHandler.postDelayed(this.progressRunnable, 0);
            }
        } else if (Checks.matchesEither(formatKey, formatExo, formatVlc)) {
            loadStreamUrl(streamUrl);
        } else {
            loadStreamUrl(streamUrl);
        }
    }

    /**
     * The player is chosen by the same stored setting as in startCatchupPlayback. ExoPlayer is
     * released and nulled, so a repeat call does nothing to it. VLC's views are detached and its
     * player, media and LibVLC instance released.
     */
    public final void stopPlayback() {
        if (Checks.matchesEither(StringDecoder.decode("ScKit-34052a1b1ec68dce40c0713c190f76e642b27894ced7f43f669d7a198d0950d7", "ScKit-22f24e70f7818737"), StringDecoder.decode("ScKit-4a3ffc471ae1577aec39cab99df5aeaf", "ScKit-22f24e70f7818737"), StringDecoder.decode("ScKit-4a3ffc471ae1577aec39cab99df5aeaf", "ScKit-22f24e70f7818737"))) {
            if (exoPlayer != null) {
                Log.d(StringDecoder.decode("ScKit-7068bf67e3af9fc93371742aaeb6b3bc", "ScKit-22f24e70f7818737"), StringDecoder.decode("ScKit-3362d64bf9640acc2bfb11c50d582f5b", "ScKit-22f24e70f7818737"));
                exoPlayer.stop();
                exoPlayer.release();
                exoPlayer = null;
                dataSourceFactory = null;
            }
        } else {
            if (mediaPlayer != null) {
                // Views are detached from the output before the player, media and LibVLC instance
                // are released, in that order.
                vlcOut.detachViews();
                mediaPlayer.release();
                media.release();
                libVlc.release();
            }
        }
        // All three tasks are removed so that none of them fires against a released player. Each
        // check is on the task because its handler is only created together with it.
        if (seekHideTask != null) {
            seekHandler.removeCallbacks(seekHideTask);
        }
        if (overlayHideTask != null) {
            overlayHandler.removeCallbacks(overlayHideTask);
        }
        if (progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * Attached to the controller area in onCreate. It is constructed with this activity and a
     * fixed index.
     */
    public final TouchListener touchListener = new TouchListener(this, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for as long as this window is showing, independent of the player.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_catchup_player);
        // On API 28 and later, the cutout mode is applied to a copy of the window attributes,
        // which only takes effect once it is written back with setAttributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            compat.WindowFlagHelper.applyCutoutMode(lp);
            getWindow().setAttributes(lp);
        }
        // Created before startCatchupPlayback, which sets its timezone and uses it both to parse
        // and to format.
        dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-f77d3e2fde155d6d292e06a55f753380b69ad3a7dba330bf432f179c53cbd75c", "ScKit-53f07fefb3d0b56e"));
        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        final AccountDatabase accountStore = new AccountDatabase(this, 0);
        String defaultMode = StringDecoder.decode("ScKit-f287678a331e6e73a1139f461107ef08", "ScKit-53f07fefb3d0b56e");
        String storeKey = StringDecoder.decode("ScKit-093d202167a602cab6e728f059e2773b", "ScKit-53f07fefb3d0b56e");
        // The saved account is found using a decoded store key and default mode. Its fields feed
        // the URL built in startCatchupPlayback.
        account = DialogHelpers.findSavedAccount(storeKey, defaultMode, accountStore);
        prefsEditor = prefs.edit();
        this.gestureDetector = new GestureDetector(this, new playback.GestureListener(this, 0));
        final Bundle extras = getIntent().getExtras();
        String intExtra = StringDecoder.decode("ScKit-01b9d57c0cef7cf416a1a39f87af2762", "ScKit-53f07fefb3d0b56e");
        String signingExtra = StringDecoder.decode("ScKit-12535ac49eec40e797b2006cf534934a", "ScKit-53f07fefb3d0b56e");
        String durationExtra = StringDecoder.decode("ScKit-712c593e5dc4cc1d28c7eaab6416f1c9", "ScKit-53f07fefb3d0b56e");
        String startExtra = StringDecoder.decode("ScKit-76540e88f212fec600dff9d4f876e497", "ScKit-09f08ac720f7297c");
        String nameExtra = StringDecoder.decode("ScKit-2ba81705ced1f1da71c1725e121227b8", "ScKit-09f08ac720f7297c");
        Integer.parseInt(extras.getString(intExtra));
        this.signingKey = extras.getString(signingExtra);
        this.durationMinutes = extras.getString(durationExtra);
        this.startTime = extras.getString(startExtra);
        this.programTitle = extras.getString(nameExtra);
        // Converts the minutes extra to seconds: "90" gives 5400. A missing or non-numeric extra
        // throws here. This must run before the seek bar maximum is set.
        this.durationSeconds = Integer.parseInt(this.durationMinutes) * 60;
        String durationLogPrefix = StringDecoder.decode("ScKit-d935bde30ccc0246c08c2c5837995a009d02915da98f37864189a2095d55b3259ce64f2dae494a6c56cee9c2c3dae00c", "ScKit-09f08ac720f7297c");
        String logTag = StringDecoder.decode("ScKit-7ff8056c445ad953b59034fbb1f4ad54", "ScKit-09f08ac720f7297c");
        Log.d(logTag, durationLogPrefix + this.durationMinutes);
        this.loadingIndicator = findViewById(R.id.progress_bar);
        this.loadingIndicator.setVisibility(View.INVISIBLE);
        this.videoContainer = findViewById(R.id.video_frame);
        this.volumePanel = findViewById(R.id.volume_panel);
        this.volumePanel.setVisibility(View.GONE);
        this.infoPanel = findViewById(R.id.controls_root);
        this.infoPanel.setVisibility(View.GONE);
        this.gestureArea = findViewById(R.id.controller_buttons_layout);
        this.gestureArea.setOnTouchListener(touchListener);
        this.gestureArea.setFocusable(true);
        this.titleView = findViewById(R.id.exo_prog_desc);
        this.clockView = findViewById(R.id.exo_clock);
        this.durationView = findViewById(R.id.exo_duration);
        this.playPauseButton = findViewById(R.id.exo_play);
        this.rewindButton = findViewById(R.id.exo_rew);
        this.forwardButton = findViewById(R.id.exo_ffwd);
        this.volumeSeekBar = findViewById(R.id.volume_seekbar);
        this.volumeSeekBar.setMax(100);
        this.positionSeekBar = findViewById(R.id.seek_bar);
        // With 5400 seconds, the position seek bar runs from 0 to (5400 - 1) / 1 = 5399.
        this.positionSeekBar.setMax((this.durationSeconds - this.seekOffset) / this.seekStep);
        this.positionSeekBar.setFocusable(false);
        this.playerView = findViewById(R.id.player_view);
        this.surfaceView = findViewById(R.id.surface);
        String vlcOptionKey = StringDecoder.decode("ScKit-2d81092e74842eec08125976370f9600", "ScKit-09f08ac720f7297c");
        String vlcOptionValue = StringDecoder.decode("ScKit-c8174cd69eac19dfa752f3400eb478e3", "ScKit-c467b685b383a416");
        // The stored option replaces the default only when it exists and differs from one specific
        // decoded value.
        if (prefs.contains(vlcOptionKey) && !prefs.getString(vlcOptionKey, null).equals(vlcOptionValue)) {
            mediaOption = prefs.getString(vlcOptionKey, null);
        }
        String playerKey = StringDecoder.decode("ScKit-6067024c3730ef559b0b1e95828ed8e70b066447bb9c881d64f3855db02d065b", "ScKit-c467b685b383a416");
        String vlcPlayerValue = StringDecoder.decode("ScKit-9838bc00085479023dbc3576d1033701", "ScKit-c467b685b383a416");
        String currentPlayerKey = StringDecoder.decode("ScKit-0bea0fc6fb1bd07c174348f23c5f1f6fcb9610f3194390e910d4a12e6191d0a4", "ScKit-c467b685b383a416");
        String exoplayerValue = StringDecoder.decode("ScKit-b77ef241c62ac49c2fd3d9d4297408b2", "ScKit-c467b685b383a416");
        // The current-player setting is written to AppSettings: ExoPlayer only when the saved
        // value equals exoplayerValue, and LibVLC otherwise, including when nothing is saved.
        if (prefs.contains(playerKey)) {
            String savedPlayer = prefs.getString(playerKey, null);
            if (savedPlayer.equals(exoplayerValue)) {
                AppSettings.store().putString(currentPlayerKey, exoplayerValue);
            } else {
                AppSettings.store().putString(currentPlayerKey, vlcPlayerValue);
            }
        } else {
            AppSettings.store().putString(currentPlayerKey, vlcPlayerValue);
        }
        // ExoPlayer branch: the built-in controller is off, the resize mode comes from the stored
        // aspect mode or defaults to 3, and the VLC surface is hidden. The LibVLC branch reads a
        // different aspect key, defaults to 4 and hides the player view.
        if (Checks.matchesEither(currentPlayerKey, exoplayerValue, exoplayerValue)) {
            playerView.setUseController(false);
            String aspectKey = StringDecoder.decode("ScKit-b659485c0c7ceadf1c6f14ac556fe695cb9610f3194390e910d4a12e6191d0a4", "ScKit-c467b685b383a416");
            if (prefs.contains(aspectKey)) {
                aspectMode = Integer.parseInt(prefs.getString(aspectKey, null));
            } else {
                aspectMode = 3;
            }
            playerView.setResizeMode(aspectMode);
            playerView.setUseController(false);
            surfaceView.setVisibility(View.GONE);
        } else if (Checks.matchesEither(currentPlayerKey, exoplayerValue, vlcPlayerValue)) {
            AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(StringDecoder.decode("ScKit-edc8a587791496c56ce47a1bf3462a73", "ScKit-c467b685b383a416"));
            String aspectKey = StringDecoder.decode("ScKit-73395754a53c24355b543d9afcd5ca04b758f83f760f3e960c8a26c5b4a4ac31", "ScKit-c8ff102848672e6e");
            if (prefs.contains(aspectKey)) {
                aspectMode = Integer.parseInt(prefs.getString(aspectKey, null));
            } else {
                aspectMode = 4;
            }
            playerView.setVisibility(View.GONE);
        }
        // Indices 0, 1 and 2 select play/pause, rewind and fast-forward in the shared button
        // listener. Seek bar listener 0 is for position and 1 is for volume.
        this.playPauseButton.setOnClickListener(new playback.ButtonClickListener(this, 0));
        this.rewindButton.setOnClickListener(new playback.ButtonClickListener(this, 1));
        this.forwardButton.setOnClickListener(new playback.ButtonClickListener(this, 2));
        this.positionSeekBar.setOnSeekBarChangeListener(new playback.SeekBarListener(this, 0));
        this.volumeSeekBar.setOnSeekBarChangeListener(new playback.SeekBarListener(this, 1));
        this.titleView.setText(this.programTitle);
        // Starts playback only after the aspect mode, media option, account and views are ready,
        // because the catch-up URL and player setup depend on all of them.
        startCatchupPlayback(this.startTime);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.v(StringDecoder.decode("ScKit-88eedd4d107664b08161d55a457622ea", "ScKit-c8ff102848672e6e"), StringDecoder.decode("ScKit-a65ae1946462b623f60d76c11719bafe", "ScKit-c8ff102848672e6e"));
        // Releases the active player and cancels pending hide and progress tasks when the activity
        // is torn down.
        this.stopPlayback();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        String keyMessage = StringDecoder.decode("ScKit-839815a166688d247d135ce53d621432", "ScKit-c8ff102848672e6e") + keyCode;
        String keyTag = StringDecoder.decode("ScKit-9dc2dd3d597aca743b640a331d025e9f", "ScKit-cc1a331a8ec4682b");
        Log.i(keyTag, keyMessage);
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            String volumeKey = StringDecoder.decode("ScKit-5cd453f0f83293773e829b959c1b664b", "ScKit-cc1a331a8ec4682b");
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    Log.d(keyTag, StringDecoder.decode("ScKit-3df2cad758d84646a73d1922ae95f3b52f5cb1d8dd5dcf2211ad2045e2bffd55", "ScKit-cc1a331a8ec4682b"));
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    Log.d(keyTag, StringDecoder.decode("ScKit-82227dee20e49e590d859769628f5f2dc3d7e63197e47d7a34634a04e9b3b9f3", "ScKit-cc1a331a8ec4682b"));
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    Log.d(keyTag, StringDecoder.decode("ScKit-f68eed2e56c1e17d6ae47338650db652c3d7e63197e47d7a34634a04e9b3b9f3", "ScKit-cc1a331a8ec4682b"));
                    if (!infoPanel.isShown() && exoPlayer != null) {
                        // Lower the ExoPlayer volume by one step and remember it (VLC mode has none)
                        exoPlayer.verifyApplicationThread();
                        // Example: a volume of 0.5 steps to 0.4, the seek bar shows 40, and "40"
                        // is committed, so the next startCatchupPlayback restores 0.4.
                        volumeLevel = exoPlayer.getVolume();
                        volumeSeekBar.setProgress((int) (volumeLevel * 100.0F));
                        volumePanel.setVisibility(View.VISIBLE);
                        if (volumeLevel > 0.0F) {
                            volumeLevel = volumeLevel - 0.1F;
                            exoPlayer.setVolume(volumeLevel);
                            volumeSeekBar.setProgress((int) (volumeLevel * 100.0F));
                            prefsEditor.putString(volumeKey, String.valueOf((int) (volumeLevel * 100.0F)));
                            prefsEditor.commit();
                        }
                    }
                    Log.d(keyTag, String.valueOf(volumeLevel));
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    Log.d(keyTag, StringDecoder.decode("ScKit-d885cc30d87d839c02cdd5b30d3a1abe792dd30a1358cc71f0919a5734e7a9ba", "ScKit-cc1a331a8ec4682b"));
                    if (!infoPanel.isShown() && exoPlayer != null) {
                        // Raise the ExoPlayer volume by one step and remember it (VLC mode has none)
                        exoPlayer.verifyApplicationThread();
                        // Example: 0.5 steps to 0.6 and "60" is committed. The change is skipped
                        // once the level reaches 1.0.
                        volumeLevel = exoPlayer.getVolume();
                        volumeSeekBar.setProgress((int) (volumeLevel * 100.0F));
                        volumePanel.setVisibility(View.VISIBLE);
                        if (volumeLevel < 1.0F) {
                            volumeLevel = volumeLevel + 0.1F;
                            exoPlayer.setVolume(volumeLevel);
                            volumeSeekBar.setProgress((int) (volumeLevel * 100.0F));
                            prefsEditor.putString(volumeKey, String.valueOf((int) (volumeLevel * 100.0F)));
                            prefsEditor.commit();
                        }
                    }
                    Log.d(keyTag, String.valueOf(volumeLevel));
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    Log.i(keyTag, StringDecoder.decode("ScKit-2fec267eef1365dce07fa50f3309a835ad59cfc5589983ef8096f5d38ca9ec7b7920a7f9e0ab6ed8b620bcfede4d5fb0", "ScKit-cc1a331a8ec4682b"));
                    // Acts only when the controls are hidden: the panel ends up visible, focus
                    // moves to play/pause, and the panel hides again after six seconds unless this
                    // is rescheduled.
                    if (!infoPanel.isShown()) {
                        if (infoPanel.isShown()) {
                            infoPanel.setVisibility(View.GONE);
                        } else {
                            infoPanel.setVisibility(View.VISIBLE);
                        }
                        playPauseButton.requestFocus();
                        scheduleOverlayHide();
                    }
                    return true;
                default:
                    return super.onKeyUp(keyCode, event);
            }
        }
        Log.d(keyTag, StringDecoder.decode("ScKit-f2e72b4c6a510147233bf22a33ad98d7c3d7e63197e47d7a34634a04e9b3b9f3", "ScKit-cc1a331a8ec4682b"));
        // The first Back closes an open control panel and returns focus to the controller area.
        // Back with the panel closed releases playback and finishes the activity.
        if (infoPanel.isShown()) {
            infoPanel.setVisibility(View.GONE);
            gestureArea.requestFocus();
        } else {
            stopPlayback();
            finish();
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.v(StringDecoder.decode("ScKit-29f90b3b5a2d56aa66c4a4fea7075c27", "ScKit-9d2121dca19d6681"), StringDecoder.decode("ScKit-d123c6b62b27bf7d95c6746f38b391da", "ScKit-9d2121dca19d6681"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.v(StringDecoder.decode("ScKit-29f90b3b5a2d56aa66c4a4fea7075c27", "ScKit-9d2121dca19d6681"), StringDecoder.decode("ScKit-fc58dd05fefcf6558b9eb4b1d4bd3183", "ScKit-9d2121dca19d6681"));
        // Only the button icon changes here and in onStop. Neither method pauses or resumes the
        // player.
        this.playPauseButton.setBackgroundResource(R.drawable.ic_pause_white_24dp);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Log.v(StringDecoder.decode("ScKit-29f90b3b5a2d56aa66c4a4fea7075c27", "ScKit-9d2121dca19d6681"), StringDecoder.decode("ScKit-13ed8b5bd5d82b79b02495b35feb015b", "ScKit-9d2121dca19d6681"));
    }

    /**
     * Intentionally empty: button clicks are routed through the listeners set in onCreate.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.v(StringDecoder.decode("ScKit-29f90b3b5a2d56aa66c4a4fea7075c27", "ScKit-9d2121dca19d6681"), StringDecoder.decode("ScKit-c57e4442d4e2395d35464197b7971956", "ScKit-9d2121dca19d6681"));
        this.playPauseButton.setBackgroundResource(R.drawable.ic_play_arrow_white_24dp);
    }
}
