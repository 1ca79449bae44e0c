/*
 * Plays up to four streams at once in a two-by-two grid. Each pane is driven either by a
 * PlaybackController built through PlayerBuilder or by a LibVLC MediaPlayer, and useExoPlayer
 * picks the engine once in onCreate. onCreate loads preferences and the account's saved row, binds
 * and sizes the views, attaches the numbered listeners, calls layoutScreens and then hands each
 * non-empty saved address to playInPane. Every pane owns a parallel set of numbered fields; each
 * start method first releases its pane, and releasePlayerN undoes a start. The visibility of the
 * overlays, the menu and the channel list decides whether the four quadrant menu buttons take
 * clicks.
 */
package com.telnoro.xciptv;

import playback.BufferPolicy;
import playback.BufferPolicyBuilder;
import playback.DrmConfig;
import insets.InsetsHelper;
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
import drm.DrmManagerProvider;

import handlers.ActionClickListener;
import handlers.ButtonFocusListener;
import handlers.ChannelLoadTask;
import handlers.DialogButtonListener;
import handlers.FrameTouchListener;
import handlers.GestureHandler;
import handlers.PanelClickListener;

import data.ListsDatabase;
import data.AccountDatabase;
import data.AppDatabaseHelper;
import data.AppStorage;

import extractor.ExtractorConfig;

import models.SavedAccount;

import checks.Checks;


import factories.IndexedFactory;

import selection.SelectionFactory;

import tracks.TrackParams;
import tracks.TrackParamsBuilder;
import tracks.TrackSelectorImpl;

import hls.HlsExtractorConfig;

import network.SourceFactories;

import widgets.ViewHelper;

import focus.FocusHandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.DialogHelpers;
import com.google.android.gms.internal.ads.MultiScreenRow;

import source.BaseSource;
import source.ProgressiveSource;
import source.SourceFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.HWDecoderUtil;

import stringkit.StringDecoder;

/**
 * The handler classes and the static helpers are given this instance, and they work on its public
 * fields. Members ending in 1 to 4 belong to the top-left, top-right, bottom-left and bottom-right
 * panes in that order, matching the gravities that layoutScreens gives videoFrame1 to videoFrame4.
 */
public class MultiScreenActivityEXO extends Activity {
    public static final int DEFAULT_STATE = 0;
    public String mediaUrl1;
    public ImageButton zoomButton4;
    public TextView titleText4;
    public String mediaUrl2;
    public ImageButton layoutButton1;
    /**
     * displayHeight and displayWidth are set in onCreate to the same real display metrics as
     * screenHeight and screenWidth. layoutScreens sizes the video frames from the display pair and
     * the menu buttons from the screen pair, so the two pairs must stay equal for the frames and
     * buttons to line up.
     */
    public int displayHeight;
    public String mediaUrl3;
    public ImageButton layoutButton2;
    public int displayWidth;
    public String mediaUrl4;
    public ImageButton layoutButton3;
    /**
     * Set in onCreate to the display width divided by 12 with integer division; a 1920-pixel-wide
     * display gives 160.
     */
    public int largeIconSize;
    public StyledPlayerView playerView1;
    public ImageButton optionButton1;
    /**
     * Side length, in pixels, of the square channel, zoom, bottom and volume buttons. It is the
     * display width divided by 14 with integer division, so 1920 gives 137 (the .14 is dropped).
     */
    public int iconSize;
    public StyledPlayerView playerView2;
    public ImageButton optionButton2;
    public StyledPlayerView playerView3;
    public ImageButton optionButton3;
    public StyledPlayerView playerView4;
    public ImageButton optionButton4;
    public JSONArray channelsJson;
    public PlaybackController exoPlayer1;
    public ImageButton closeButton;
    public PlaybackController exoPlayer2;
    public Button menuButton1;
    public PlaybackController exoPlayer3;
    public Button menuButton2;
    public PlaybackController exoPlayer4;
    public Button menuButton3;
    /**
     * Holds the loader created for pane 1's current ExoPlayer start, and the same loader is passed
     * to buildMediaSource for that start. releasePlayer1 clears it together with exoPlayer1, so it
     * is non-null only while pane 1 has a live PlaybackController.
     */
    public DataLoader dataSourceFactory1;
    public Button menuButton4;
    public DataLoader dataSourceFactory2;
    public int screenHeight;
    public DataLoader dataSourceFactory3;
    public int screenWidth;
    public DataLoader dataSourceFactory4;
    /**
     * densityDpi divided by 160 with integer division. For example, 320 dpi gives 2, 480 gives 3
     * and 240 gives 1 because 1.5 is cut to 1. Below 160 dpi the result is 0, and layoutScreens
     * then uses zero margins and full half-screen frames.
     */
    public int densityScale;
    public SurfaceView surfaceView1;
    public SurfaceView surfaceView2;
    public SurfaceView surfaceView3;
    public SurfaceView surfaceView4;
    public MediaPlayer vlcPlayer1;
    public MediaPlayer vlcPlayer2;
    public MediaPlayer vlcPlayer3;
    public MediaPlayer vlcPlayer4;
    public LibVLC libVlc1;
    public LibVLC libVlc2;
    public LibVLC libVlc3;
    public LibVLC libVlc4;
    public FrameLayout videoFrame1;
    public FrameLayout videoFrame2;
    public FrameLayout videoFrame3;
    public FrameLayout videoFrame4;
    public FrameLayout overlayFrame1;
    /**
     * Built in onCreate around GestureHandler mode 1. It is stored here so that code outside
     * onCreate can feed it touch events.
     */
    public GestureDetector gestureDetector;
    public FrameLayout overlayFrame2;
    /**
     * progressBar and the two list views are only bound in onCreate; other classes that receive
     * this instance reach them through these fields.
     */
    public ProgressBar progressBar;
    public FrameLayout overlayFrame3;
    public ListView channelList;
    public FrameLayout overlayFrame4;
    public ListView channelDetailList;
    public FrameLayout menuFrame;
    public AppDatabaseHelper databaseHelper;
    public FrameLayout channelListFrame;
    public ListsDatabase parentalLists;
    public ImageButton channelButton1;
    public ListsDatabase historyLists;
    public ImageButton channelButton2;
    public AppStorage storage;
    public ImageButton channelButton3;
    public SavedAccount account;
    public ImageButton channelButton4;
    /**
     * The account's row from storage, or null when the query finds no row or throws. onCreate
     * reads url1 to url4 and title1 to title4 from it only when storage.queryValue for the account
     * matches the expected marker.
     */
    public MultiScreenRow savedPanes;
    public ImageButton bottomButton1;
    public ImageButton bottomButton2;
    public ArrayList categories;
    public ImageButton bottomButton3;
    public ArrayList channels;
    public ImageButton bottomButton4;
    public ImageButton volumeButton1;
    public ImageButton volumeButton2;
    public ImageButton volumeButton3;
    public ImageButton volumeButton4;
    public ImageButton zoomButton1;
    public TextView titleText1;
    public ImageButton zoomButton2;
    public TextView titleText2;
    public SharedPreferences prefs;
    public ImageButton zoomButton3;
    public TextView titleText3;
    /**
     * A final reference to the activity itself. It serves as the Context for preferences, dialogs,
     * LibVLC, data loaders and track selection.
     */
    public final MultiScreenActivityEXO activity = this;
    /**
     * vlcArg1 and vlcArg2 open every LibVLC option list, and mediaOption is the first option added
     * to every Media. All three start with one shared decoded default. onCreate replaces them with
     * preference-built strings only when VLC is the engine and the option preference holds a
     * non-null value.
     */
    public String vlcArg1;
    public String vlcArg2;
    public String mediaOption;
    public String placeholderText1;
    public String placeholderText2;
    /**
     * Per-pane ExoPlayer volume, applied each time that pane's player is built. Because the fields
     * start at 0, every pane starts muted, and a restart keeps whatever level was last stored
     * here.
     */
    public float exoVolume1;
    public float exoVolume2;
    public float exoVolume3;
    public float exoVolume4;
    /**
     * Per-pane LibVLC volume, applied right after play() in each startVlcPlayerN; muteAll sets all
     * four to 0.
     */
    public int vlcVolume1;
    public int vlcVolume2;
    public int vlcVolume3;
    public int vlcVolume4;
    public int offset1;
    public int offset2;
    public int offset3;
    public int offset4;
    public int selectedPane;
    public ArrayList cacheA;
    public ArrayList cacheB;
    public final String tagA;
    public String tagB;
    public String tagC;
    public final String tagD;
    /**
     * Filled in onCreate by parsing a stored preference string as an int when readSavedValue holds
     * and the Checks.matches test passes. showCountDialog appends it to the dialog text.
     */
    public int savedValue;
    public final boolean readSavedValue;
    /**
     * Defaults to true and is changed only in onCreate from a preference. Both playInPane and
     * releasePlayerN branch on it, so it has to keep the same value while any pane plays;
     * otherwise a release would look at the other engine's fields and leave the live player
     * running.
     */
    public boolean useExoPlayer;
    /**
     * Starts as Config.DEFAULT_USER_AGENT and may be replaced in onCreate by a stored value. Every
     * ExoPlayer data loader and every VLC Media built after onCreate uses it.
     */
    public String userAgent;
    /**
     * Built once per activity with pane indices 0 to 3, and onCreate attaches them to videoFrame1
     * to videoFrame4 in that order.
     */
    public final FrameTouchListener touchListener1;
    public final FrameTouchListener touchListener2;
    public final FrameTouchListener touchListener3;
    public final FrameTouchListener touchListener4;

    /**
     * Fills the defaults before onCreate runs. All eight volumes start at 0, selectedPane is 0,
     * useExoPlayer is true, the VLC argument strings share one decoded default, and the two
     * placeholder texts share another.
     */
    public MultiScreenActivityEXO() {
        String defaultArg = StringDecoder.decode("ScKit-389893cb8f750c53d1e8131841e5c253",
                "ScKit-2a7c35acd3942a89");
        vlcArg1 = defaultArg;
        vlcArg2 = defaultArg;
        mediaOption = defaultArg;
        // The chained assignment stores one decoded string in both placeholder fields.
        placeholderText2 = placeholderText1 = StringDecoder.decode("ScKit-3c04eb352e83c37a7f1bb08c423a7393",
                "ScKit-9a79dcaf404a3c59");
        exoVolume1 = 0.0F;
        exoVolume2 = 0.0F;
        exoVolume3 = 0.0F;
        exoVolume4 = 0.0F;
        vlcVolume1 = 0;
        vlcVolume2 = 0;
        vlcVolume3 = 0;
        vlcVolume4 = 0;
        offset1 = 0;
        offset2 = 0;
        offset3 = 0;
        offset4 = 0;
        selectedPane = 0;
        cacheA = new ArrayList<>();
        cacheB = new ArrayList<>();
        tagA = StringDecoder.decode("ScKit-3c5f4814989291b6f0032b4b0b099c62",
                "ScKit-9a79dcaf404a3c59");
        // tagB and tagC receive the same decoded string through the chained assignment, while tagA
        // and tagD are final and get their own values.
        tagC = tagB = StringDecoder.decode("ScKit-894c6b53b0ee063b58b6704c3cd0856a",
                "ScKit-9a79dcaf404a3c59");
        tagD = StringDecoder.decode("ScKit-1de61c9b5166d0c2556c3dba4d392703",
                "ScKit-9a79dcaf404a3c59");
        savedValue = 0;
        readSavedValue = true;
        useExoPlayer = true;
        userAgent = Config.DEFAULT_USER_AGENT;
        touchListener1 = new FrameTouchListener(this, 0);
        touchListener2 = new FrameTouchListener(this, 1);
        touchListener3 = new FrameTouchListener(this, 2);
        touchListener4 = new FrameTouchListener(this, 3);
    }

    /**
     * Silences every pane whichever engine is in use. The stored volumes are zeroed first, so a
     * pane started later through startExoPlayerN or startVlcPlayerN also comes up silent. Then
     * each live player is set to zero; null players are skipped, which covers panes that never
     * started or were released.
     */
    public static void muteAll(MultiScreenActivityEXO screen) {
        screen.exoVolume1 = 0.0F;
        screen.exoVolume2 = 0.0F;
        screen.exoVolume3 = 0.0F;
        screen.exoVolume4 = 0.0F;
        screen.vlcVolume1 = 0;
        screen.vlcVolume2 = 0;
        screen.vlcVolume3 = 0;
        screen.vlcVolume4 = 0;
        PlaybackController player1 = screen.exoPlayer1;
        if (player1 != null) {
            player1.setVolume(0.0F);
        }
        PlaybackController player2 = screen.exoPlayer2;
        if (player2 != null) {
            player2.setVolume(0.0F);
        }
        PlaybackController player3 = screen.exoPlayer3;
        if (player3 != null) {
            player3.setVolume(0.0F);
        }
        PlaybackController player4 = screen.exoPlayer4;
        if (player4 != null) {
            player4.setVolume(0.0F);
        }
        MediaPlayer vlc1 = screen.vlcPlayer1;
        if (vlc1 != null) {
            vlc1.setVolume(0);
        }
        MediaPlayer vlc2 = screen.vlcPlayer2;
        if (vlc2 != null) {
            vlc2.setVolume(0);
        }
        MediaPlayer vlc3 = screen.vlcPlayer3;
        if (vlc3 != null) {
            vlc3.setVolume(0);
        }
        MediaPlayer vlc4 = screen.vlcPlayer4;
        if (vlc4 != null) {
            vlc4.setVolume(0);
        }
        // All four volume icons change to the muted image, including those of panes that have no
        // player, so the icons match the zeroed stored volumes.
        ViewHelper.setImage(screen, R.drawable.ic_volume_off, screen.volumeButton1);
        ViewHelper.setImage(screen, R.drawable.ic_volume_off, screen.volumeButton2);
        ViewHelper.setImage(screen, R.drawable.ic_volume_off, screen.volumeButton3);
        ViewHelper.setImage(screen, R.drawable.ic_volume_off, screen.volumeButton4);
    }

    /**
     * Opens the layout menu only when it is GONE; calling it again while the menu shows does
     * nothing. The four quadrant-sized menu buttons are made unclickable first, so presses reach
     * the menu and not the pane underneath. The pane overlays are hidden so that only one panel is
     * on screen.
     */
    public static void showMenuFrame(MultiScreenActivityEXO screen) {
        if (screen.menuFrame.getVisibility() == View.GONE) {
            screen.menuButton1.setClickable(false);
            screen.menuButton2.setClickable(false);
            screen.menuButton3.setClickable(false);
            screen.menuButton4.setClickable(false);
            // Focus moves to the first layout button so that remote-control navigation begins
            // inside the menu that is being opened.
            screen.layoutButton1.requestFocus();
            screen.overlayFrame1.setVisibility(View.GONE);
            screen.overlayFrame2.setVisibility(View.GONE);
            screen.overlayFrame3.setVisibility(View.GONE);
            screen.overlayFrame4.setVisibility(View.GONE);
            screen.menuFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the channel list and closes the menu and the overlays, then starts a ChannelLoadTask.
     * The order matters: hideMenus makes the menu buttons clickable again, and the final
     * updateMenuButtons call, seeing the list VISIBLE, makes them unclickable, so taps land on the
     * list and not on a quadrant.
     */
    public static void showChannelList(MultiScreenActivityEXO screen) {
        screen.channelListFrame.setVisibility(View.VISIBLE);
        screen.hideMenus();
        new ChannelLoadTask(screen).execute(new Void[0]);
        screen.updateMenuButtons();
    }

    /**
     * Builds the source for one address and picks the type from what PlatformUtil.inferContentType
     * returns for the last path segment. The nested checks mean 0 goes to DASH, 1 to
     * SmoothStreaming, 2 to HLS and 4 to a ProgressiveSource. Any other result, for example 3,
     * throws IllegalStateException with the number appended to the message. The ExtractorConfig is
     * used only by the progressive branch.
     */
    public static BaseSource buildMediaSource(Uri uri, DataLoader dataLoader) {
        ExtractorConfig extractorConfig = new ExtractorConfig();
        // The config is a new local object, so the lock is taken on something that no other thread
        // holds.
        synchronized (extractorConfig) {
            extractorConfig.mode = 1;
        }
        extractorConfig.addFlags(8);
        extractorConfig.addFlags(1);
        // 0 = DASH, 1 = SmoothStreaming, 2 = HLS, 4 = progressive
        int contentType = PlatformUtil.inferContentType(uri.getLastPathSegment());
        if (contentType != 0) {
            if (contentType != 1) {
                if (contentType != 2) {
                    if (contentType != 4) {
                        String message = Checks.concat(StringDecoder.decode("ScKit-01425a94c73739ea78cae015317daa23bccc47cb489d7ca08ee87bc31aca2feb",
                                "ScKit-0d9684a057488187"), contentType);
                        throw new IllegalStateException(message);
                    }
                    // The progressive branch alone builds an extractor factory, a load error
                    // policy and a DRM manager; the adaptive branches rely on their library
                    // factories for these parts.
                    IndexedFactory extractorsFactory = new IndexedFactory(extractorConfig, 19);
                    Object lock = new Object();
                    LoadErrorPolicy errorPolicy = new LoadErrorPolicy();
                    MediaEntry entry = MediaEntry.fromUri(uri);
                    DrmConfig drmConfig = entry.localConfig.drmConfig;
                    DrmManager drmManager;
                    // A DRM manager is made only when the media entry carries a DRM config and the
                    // platform SDK is at least API 18 (JELLY_BEAN_MR2). Every other case,
                    // including older devices given protected content, uses DrmManager.NONE.
                    if (drmConfig != null && PlatformUtil.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        synchronized (lock) {
                            DrmManagerImpl manager = null;
                            if (!PlatformUtil.areEqual(drmConfig, null)) {
                                manager = DrmManagerProvider.create(drmConfig);
                            }
                            drmManager = manager;
                        }
                    } else {
                        drmManager = DrmManager.NONE;
                    }
                    return new ProgressiveSource(entry, dataLoader, extractorsFactory, drmManager, errorPolicy, 1048576);
                }
                // With chunkless preparation allowed, the HLS source may finish preparing from
                // playlist information without first loading media segments.
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataLoader);
                factory.allowChunklessPreparation = true;
                factory.extractorFactory = new HlsExtractorConfig(9, false);
                return factory.createMediaSource(MediaEntry.fromUri(uri));
            }
            // SmoothStreaming and DASH sources come from their library factories with only the
            // shared data loader, and no extra configuration is set on them.
            return new SsMediaSource.Factory(dataLoader).createMediaSource(MediaEntry.fromUri(uri));
        }
        return new DashMediaSource.Factory(dataLoader).createMediaSource(MediaEntry.fromUri(uri));
    }

    /**
     * Restarts pane 1 with ExoPlayer. The old player is released first, and then a load control,
     * renderers, a data loader, a track selector and the player itself are built. The stored
     * volume is applied, the player is bound to playerView1, the source from buildMediaSource is
     * set, and prepare() and setPlayWhenReady(true) start playback. All four panes use the same
     * buffer figures and builder settings.
     */
    public final void startExoPlayer1(String url) {
        releasePlayer1();
        BufferPolicyBuilder policyBuilder = new BufferPolicyBuilder();
        policyBuilder.setAllocator(new BufferAllocator());
        policyBuilder.checkNotBuilt();
        policyBuilder.setBufferDurations(15360, 20480, 5120, 5120);
        policyBuilder.prioritizeTimeOverSize();
        BufferPolicy bufferPolicy = policyBuilder.build();
        StreamLoader renderers = new StreamLoader(this);
        renderers.decoderFallback = true;
        renderers.extensionMode = 2;
        // The loader is kept in dataSourceFactory1 and also fed to the SourceFactory, and
        // buildMediaSource below is given the same instance, so the player's factory and the
        // explicit source share one loader and one user agent.
        DataLoader dataLoader = dataSourceFactory1 = SourceFactories.createDataLoader(activity, userAgent);
        SourceFactory sourceFactory = new SourceFactory(dataLoader);
        // The pane's own player view is given to the source factory as its ad view provider.
        sourceFactory.adViewProvider = playerView1;
        TrackParamsBuilder paramsBuilder = new TrackParamsBuilder(activity);
        TrackParams params = new TrackParams(paramsBuilder);
        // The track selector is built from default parameters read from the activity context; no
        // size or bitrate limit is set for any pane.
        SelectionFactory selectionFactory = new SelectionFactory(0, 0);
        TrackSelectorImpl trackSelector = new TrackSelectorImpl(activity, selectionFactory);
        trackSelector.setParameters(params);
        PlayerBuilder builder = new PlayerBuilder(this);
        builder.setRenderersFactory(renderers);
        builder.setMediaSourceFactory(sourceFactory);
        builder.setTrackSelector(trackSelector);
        builder.setLoadControl(bufferPolicy);
        (exoPlayer1 = builder.build()).setVolume(exoVolume1);
        playerView1.setPlayer(exoPlayer1);
        // Uri.parse does not check the address, so bad input shows up as an exception from
        // buildMediaSource or as a playback error reported later by the player.
        BaseSource mediaSource = buildMediaSource(Uri.parse(url), dataSourceFactory1);
        exoPlayer1.setMediaSource(mediaSource);
        exoPlayer1.prepare();
        exoPlayer1.setPlayWhenReady(true);
    }

    /**
     * Same sequence as startExoPlayer1, for pane 2 with playerView2, dataSourceFactory2 and
     * exoVolume2.
     */
    public final void startExoPlayer2(String url) {
        releasePlayer2();
        BufferPolicyBuilder policyBuilder = new BufferPolicyBuilder();
        policyBuilder.setAllocator(new BufferAllocator());
        policyBuilder.checkNotBuilt();
        policyBuilder.setBufferDurations(15360, 20480, 5120, 5120);
        policyBuilder.prioritizeTimeOverSize();
        BufferPolicy bufferPolicy = policyBuilder.build();
        StreamLoader renderers = new StreamLoader(this);
        renderers.decoderFallback = true;
        renderers.extensionMode = 2;
        DataLoader dataLoader = dataSourceFactory2 = SourceFactories.createDataLoader(activity, userAgent);
        SourceFactory sourceFactory = new SourceFactory(dataLoader);
        sourceFactory.adViewProvider = playerView2;
        TrackParamsBuilder paramsBuilder = new TrackParamsBuilder(activity);
        TrackParams params = new TrackParams(paramsBuilder);
        SelectionFactory selectionFactory = new SelectionFactory(0, 0);
        TrackSelectorImpl trackSelector = new TrackSelectorImpl(activity, selectionFactory);
        trackSelector.setParameters(params);
        PlayerBuilder builder = new PlayerBuilder(this);
        builder.setRenderersFactory(renderers);
        builder.setMediaSourceFactory(sourceFactory);
        builder.setTrackSelector(trackSelector);
        builder.setLoadControl(bufferPolicy);
        (exoPlayer2 = builder.build()).setVolume(exoVolume2);
        playerView2.setPlayer(exoPlayer2);
        BaseSource mediaSource = buildMediaSource(Uri.parse(url), dataSourceFactory2);
        exoPlayer2.setMediaSource(mediaSource);
        exoPlayer2.prepare();
        exoPlayer2.setPlayWhenReady(true);
    }

    /**
     * Same sequence as startExoPlayer1, for pane 3 with playerView3, dataSourceFactory3 and
     * exoVolume3.
     */
    public final void startExoPlayer3(String url) {
        releasePlayer3();
        BufferPolicyBuilder policyBuilder = new BufferPolicyBuilder();
        policyBuilder.setAllocator(new BufferAllocator());
        policyBuilder.checkNotBuilt();
        policyBuilder.setBufferDurations(15360, 20480, 5120, 5120);
        policyBuilder.prioritizeTimeOverSize();
        BufferPolicy bufferPolicy = policyBuilder.build();
        StreamLoader renderers = new StreamLoader(this);
        renderers.decoderFallback = true;
        renderers.extensionMode = 2;
        DataLoader dataLoader = dataSourceFactory3 = SourceFactories.createDataLoader(activity, userAgent);
        SourceFactory sourceFactory = new SourceFactory(dataLoader);
        sourceFactory.adViewProvider = playerView3;
        TrackParamsBuilder paramsBuilder = new TrackParamsBuilder(activity);
        TrackParams params = new TrackParams(paramsBuilder);
        SelectionFactory selectionFactory = new SelectionFactory(0, 0);
        TrackSelectorImpl trackSelector = new TrackSelectorImpl(activity, selectionFactory);
        trackSelector.setParameters(params);
        PlayerBuilder builder = new PlayerBuilder(this);
        builder.setRenderersFactory(renderers);
        builder.setMediaSourceFactory(sourceFactory);
        builder.setTrackSelector(trackSelector);
        builder.setLoadControl(bufferPolicy);
        (exoPlayer3 = builder.build()).setVolume(exoVolume3);
        playerView3.setPlayer(exoPlayer3);
        BaseSource mediaSource = buildMediaSource(Uri.parse(url), dataSourceFactory3);
        exoPlayer3.setMediaSource(mediaSource);
        exoPlayer3.prepare();
        exoPlayer3.setPlayWhenReady(true);
    }

    /**
     * Same sequence as startExoPlayer1, for pane 4 with playerView4, dataSourceFactory4 and
     * exoVolume4.
     */
    public final void startExoPlayer4(String url) {
        releasePlayer4();
        BufferPolicyBuilder policyBuilder = new BufferPolicyBuilder();
        policyBuilder.setAllocator(new BufferAllocator());
        policyBuilder.checkNotBuilt();
        policyBuilder.setBufferDurations(15360, 20480, 5120, 5120);
        policyBuilder.prioritizeTimeOverSize();
        BufferPolicy bufferPolicy = policyBuilder.build();
        StreamLoader renderers = new StreamLoader(this);
        renderers.decoderFallback = true;
        renderers.extensionMode = 2;
        DataLoader dataLoader = dataSourceFactory4 = SourceFactories.createDataLoader(activity, userAgent);
        SourceFactory sourceFactory = new SourceFactory(dataLoader);
        sourceFactory.adViewProvider = playerView4;
        TrackParamsBuilder paramsBuilder = new TrackParamsBuilder(activity);
        TrackParams params = new TrackParams(paramsBuilder);
        SelectionFactory selectionFactory = new SelectionFactory(0, 0);
        TrackSelectorImpl trackSelector = new TrackSelectorImpl(activity, selectionFactory);
        trackSelector.setParameters(params);
        PlayerBuilder builder = new PlayerBuilder(this);
        builder.setRenderersFactory(renderers);
        builder.setMediaSourceFactory(sourceFactory);
        builder.setTrackSelector(trackSelector);
        builder.setLoadControl(bufferPolicy);
        (exoPlayer4 = builder.build()).setVolume(exoVolume4);
        playerView4.setPlayer(exoPlayer4);
        BaseSource mediaSource = buildMediaSource(Uri.parse(url), dataSourceFactory4);
        exoPlayer4.setMediaSource(mediaSource);
        exoPlayer4.prepare();
        exoPlayer4.setPlayWhenReady(true);
    }

    /**
     * Restarts pane 1 with LibVLC. Every match of a decoded regular expression is removed from the
     * address, and the result is stored in mediaUrl1 before the old player is released. A new
     * LibVLC instance is then built from the argument list, followed by a MediaPlayer, and a Media
     * holding per-item options. The video is attached to surfaceView1, playback starts, and then
     * the stored volume, the window size and the fit-to-window scale are applied.
     */
    public final void startVlcPlayer1(String url) {
        // replaceAll treats its first argument as a regular expression, so characters such as a
        // dot or a question mark in the pattern carry regex meaning and are not matched literally.
        mediaUrl1 = url.replaceAll(StringDecoder.decode("ScKit-b7ece1f02242e295f208da28eb1d4cd2",
                "ScKit-f2bc07100680a222"), "");
        releasePlayer1();
        ArrayList<String> options = new ArrayList<>();
        // The two configurable arguments always come first, ahead of the fixed options, so they
        // are in place before LibVLC reads its arguments.
        options.add(vlcArg1);
        options.add(vlcArg2);
        options.add(StringDecoder.decode("ScKit-d3d235306e1c02f637084e287765afaee02c1c1928eb4a12c8bff6f9829df27a",
                "ScKit-f2bc07100680a222"));
        options.add(StringDecoder.decode("ScKit-cd12efc7813093e87fb06c9bb38fbc6aca31b151dd019addaf2797601e398c24",
                "ScKit-f2bc07100680a222"));
        options.add(StringDecoder.decode("ScKit-42f33149b19ee258cb7854f26dc1b325",
                "ScKit-ee362945ce77da9b"));
        options.add(StringDecoder.decode("ScKit-0931d108929f29a8e604b7e824ff11d07d3836bb7125fffd0f54726be27ba983",
                "ScKit-ee362945ce77da9b"));
        // Exactly one audio-output option is added, chosen by what HWDecoderUtil reports for the
        // device: one string when it reports OpenSL ES, and another for every other result.
        if (HWDecoderUtil.getAudioOutputFromDevice() == HWDecoderUtil.AudioOutput.OPENSLES) {
            options.add(StringDecoder.decode("ScKit-d59f952de843559fea61d1ca3db047a8",
                    "ScKit-ee362945ce77da9b"));
        } else {
            options.add(StringDecoder.decode("ScKit-ffd6a733726a06d298c376134afda055385587a031e930b804af4de2540879a3",
                    "ScKit-ee362945ce77da9b"));
        }
        String repeatedOption = StringDecoder.decode("ScKit-ed03ba8e2c01d388d8e3bfc740102fc838af88888afe3e1942a2a9263e641522",
                "ScKit-ee362945ce77da9b");
        // The same decoded option is added twice, once after the audio choice and once more two
        // entries later, and the list keeps both copies.
        options.add(repeatedOption);
        options.add(StringDecoder.decode("ScKit-7e15398800c358262161ea20989f4508ed80c2192a95937917e99c9ac495320a",
                "ScKit-ee362945ce77da9b"));
        options.add(StringDecoder.decode("ScKit-9ec8a62d768e7f3b2e558143b52ff6e8a639be51f89ffffadc9f451cceae48d7",
                "ScKit-ee362945ce77da9b"));
        options.add(repeatedOption);
        options.add(StringDecoder.decode("ScKit-054c483e5dfc8dab8921bca78fc79bb1be478870fc2db292322f635ecdeeb2e5",
                "ScKit-ee362945ce77da9b"));
        // Each pane gets its own LibVLC instance, kept in libVlc1 so that releasePlayer1 can free
        // it along with the player.
        LibVLC libVlc = libVlc1 = new LibVLC(activity, options);
        // Setting keep-screen-on on the surface holder keeps the display awake while this surface
        // is shown, in addition to the window flag set in onCreate.
        surfaceView1.getHolder().setKeepScreenOn(true);
        (vlcPlayer1 = new MediaPlayer(libVlc)).setAudioDigitalOutputEnabled(true);
        Media media = new Media(libVlc, Uri.parse(mediaUrl1));
        media.addOption(mediaOption);
        media.addOption(StringDecoder.decode("ScKit-1b10f304de231effec4819a1c6e5b24f",
                "ScKit-ee362945ce77da9b"));
        media.addOption(StringDecoder.decode("ScKit-a74e268bd9ee6bdd4ef86010d521b251",
                "ScKit-ee362945ce77da9b"));
        // The user-agent option is formed by appending the current userAgent to a decoded prefix,
        // so a preference override from onCreate applies to VLC as well as to ExoPlayer.
        media.addOption(new StringBuilder(StringDecoder.decode("ScKit-90f24287d48ae0e7a1bde78666b4290bd58cd19ea9250c3e3cfca09dd8966b7f",
                "ScKit-e6a8b57fc04cd994")).append(userAgent).toString());
        String decoderKey = StringDecoder.decode("ScKit-3582ae4dde9c685a5184367fcaaa2b14",
                "ScKit-e6a8b57fc04cd994");
        // Hardware decoding is set only when the preference key exists. A stored value equal to
        // the decoded marker turns the hardware decoder on, any other stored value turns it off,
        // and both calls pass true as the second argument. Without the key, LibVLC's own default
        // is kept.
        if (prefs.contains(decoderKey)) {
            if (this.prefs.getString(decoderKey, null)
                    .equals(StringDecoder.decode("ScKit-4da21aae205793341e238ffe8974614d",
                    "ScKit-e6a8b57fc04cd994"))) {
                media.setHWDecoderEnabled(true, true);
            } else {
                media.setHWDecoderEnabled(false, true);
            }
        }
        vlcPlayer1.setMedia(media);
        // The player keeps its own hold on the media, so this start's hold is let go here.
        media.release();
        // The video view is set and attached before play() so the first decoded frames have a
        // surface to draw on.
        IVLCVout vlcVout = vlcPlayer1.getVLCVout();
        vlcVout.setVideoView(surfaceView1);
        vlcVout.attachViews();
        vlcPlayer1.play();
        vlcPlayer1.setVolume(vlcVolume1);
        // The window size is taken from videoFrame1's current measured size and matches what
        // resizeVlcWindows later sets for the same pane.
        vlcPlayer1.getVLCVout().setWindowSize(videoFrame1.getWidth(), videoFrame1.getHeight());
        vlcPlayer1.setAspectRatio(StringDecoder.decode("ScKit-9922ac37fd089ba451108cab61b732ad",
                "ScKit-e6a8b57fc04cd994"));
        // A scale of 0 asks LibVLC to fit the video to the window, together with the decoded
        // aspect ratio set just above.
        vlcPlayer1.setScale(0.0F);
    }

    /**
     * Same sequence as startVlcPlayer1, for pane 2 with surfaceView2, videoFrame2, libVlc2 and
     * vlcVolume2; its decoded strings are separate constants.
     */
    public final void startVlcPlayer2(String url) {
        mediaUrl2 = url.replaceAll(StringDecoder.decode("ScKit-81a5a8cd70fb94e0a778cf46f9bbc028",
                "ScKit-93c148dde2291fbe"), "");
        releasePlayer2();
        ArrayList<String> options = new ArrayList<>();
        options.add(vlcArg1);
        options.add(vlcArg2);
        options.add(StringDecoder.decode("ScKit-0a913de603fedf0bd0084d1c700be12a996a63515b1abc392986b87034ad9b7a",
                "ScKit-93c148dde2291fbe"));
        options.add(StringDecoder.decode("ScKit-e1fd1e97e11f3b4ffbe66408162cfa17633d62d00cda547090bb688afc84eb30",
                "ScKit-93c148dde2291fbe"));
        options.add(StringDecoder.decode("ScKit-364f9267129fa78ecc69f6937e227cfb",
                "ScKit-93c148dde2291fbe"));
        options.add(StringDecoder.decode("ScKit-4673e3c6dcb13fe6625ea2acf0c66169633d62d00cda547090bb688afc84eb30",
                "ScKit-93c148dde2291fbe"));
        if (HWDecoderUtil.getAudioOutputFromDevice() == HWDecoderUtil.AudioOutput.OPENSLES) {
            options.add(StringDecoder.decode("ScKit-cf5f582ea12afb621304c64706f3a6f4",
                    "ScKit-93c148dde2291fbe"));
        } else {
            options.add(StringDecoder.decode("ScKit-df162f41faa584249649f9f7fa6025d0028c3240c6a1287e97f8be11de9e04c0",
                    "ScKit-93c148dde2291fbe"));
        }
        String repeatedOption = StringDecoder.decode("ScKit-7d852b85666521e84917198fb208f2645993f033ef91fc614c55f90de338aa93",
                "ScKit-93c148dde2291fbe");
        options.add(repeatedOption);
        options.add(StringDecoder.decode("ScKit-6b97ff69f76574095afdec4a8414a004298e554545dc1743739a6a7dd0cf3cf9",
                "ScKit-8fd6b531f23fdb83"));
        options.add(StringDecoder.decode("ScKit-19a9697276cce53d395e081214587055f32495a8a8eafb001cbf7fb277e2eaad",
                "ScKit-8fd6b531f23fdb83"));
        options.add(repeatedOption);
        options.add(StringDecoder.decode("ScKit-ba7d6e4d36867860784ca370cdf3353eaf4fa3259dbea891e127efb1f86ed172",
                "ScKit-8fd6b531f23fdb83"));
        LibVLC libVlc = libVlc2 = new LibVLC(activity, options);
        surfaceView2.getHolder().setKeepScreenOn(true);
        (vlcPlayer2 = new MediaPlayer(libVlc)).setAudioDigitalOutputEnabled(true);
        Media media = new Media(libVlc, Uri.parse(mediaUrl2));
        media.addOption(mediaOption);
        media.addOption(StringDecoder.decode("ScKit-c87834430f626a89edbebacd02ecc48d",
                "ScKit-8fd6b531f23fdb83"));
        media.addOption(StringDecoder.decode("ScKit-77f5830372e9207cbfd23045d2b580c0",
                "ScKit-8fd6b531f23fdb83"));
        media.addOption(new StringBuilder(StringDecoder.decode("ScKit-80f8aeb2eef62ead3ca7f033900277bfa3b03c0fef56fb2dcf660cc5a3b40382",
                "ScKit-8fd6b531f23fdb83")).append(userAgent).toString());
        String decoderKey = StringDecoder.decode("ScKit-5985b2806d25d774a767b249d7ef0c66",
                "ScKit-8fd6b531f23fdb83");
        if (prefs.contains(decoderKey)) {
            if (this.prefs.getString(decoderKey, null)
                    .equals(StringDecoder.decode("ScKit-f15af0ee38af6a49b8d30653c4c55040",
                    "ScKit-8fd6b531f23fdb83"))) {
                media.setHWDecoderEnabled(true, true);
            } else {
                media.setHWDecoderEnabled(false, true);
            }
        }
        vlcPlayer2.setMedia(media);
        media.release();
        IVLCVout vlcVout = vlcPlayer2.getVLCVout();
        vlcVout.setVideoView(surfaceView2);
        vlcVout.attachViews();
        vlcPlayer2.play();
        vlcPlayer2.setVolume(vlcVolume2);
        vlcPlayer2.getVLCVout().setWindowSize(videoFrame2.getWidth(), videoFrame2.getHeight());
        vlcPlayer2.setAspectRatio(StringDecoder.decode("ScKit-fbdaa37c0dfe72d000e227e03282f98f",
                "ScKit-8fd6b531f23fdb83"));
        vlcPlayer2.setScale(0.0F);
    }

    /**
     * Same sequence as startVlcPlayer1, for pane 3 with surfaceView3, videoFrame3, libVlc3 and
     * vlcVolume3.
     */
    public final void startVlcPlayer3(String url) {
        mediaUrl3 = url.replaceAll(StringDecoder.decode("ScKit-6ab4586afb539031d6c31f12bf066ce2",
                "ScKit-2b803ab601b7d01c"), "");
        releasePlayer3();
        ArrayList<String> options = new ArrayList<>();
        options.add(vlcArg1);
        options.add(vlcArg2);
        options.add(StringDecoder.decode("ScKit-8831cdef02af644307a831eb4f315b9f401e82139b972b831ab8377ad4d751aa",
                "ScKit-2b803ab601b7d01c"));
        options.add(StringDecoder.decode("ScKit-167eeb5df77ae44c2b3ea2d2e21452c6e2406cfea7ad1acb79d25df2df1ae3ec",
                "ScKit-2b803ab601b7d01c"));
        options.add(StringDecoder.decode("ScKit-5b08df4b8760fc08597f84c8d368674e",
                "ScKit-2b803ab601b7d01c"));
        options.add(StringDecoder.decode("ScKit-7e5559871e9cfd315c69742914d6dff4e2406cfea7ad1acb79d25df2df1ae3ec",
                "ScKit-2b803ab601b7d01c"));
        if (HWDecoderUtil.getAudioOutputFromDevice() == HWDecoderUtil.AudioOutput.OPENSLES) {
            options.add(StringDecoder.decode("ScKit-0a148bf6d2f01b9dc87ca11c517e71f2",
                    "ScKit-49513518d560abcf"));
        } else {
            options.add(StringDecoder.decode("ScKit-45371ed783b685c428c038bf74adb462e04b38c0b7b7a30636b23daf04613eb7",
                    "ScKit-49513518d560abcf"));
        }
        String repeatedOption = StringDecoder.decode("ScKit-c0a4474629fb791a1bb37ea2a79aaff1be9ccdcdfcf754d79f8ae278fb8ef7ff",
                "ScKit-49513518d560abcf");
        options.add(repeatedOption);
        options.add(StringDecoder.decode("ScKit-c351d6a106de9134d726a0a577720881e43502a30d483e5c0efce527275217ae",
                "ScKit-49513518d560abcf"));
        options.add(StringDecoder.decode("ScKit-b9b9830c060326f2d24b4b145755466f1d49892023b7464985c90dd0ca830209",
                "ScKit-49513518d560abcf"));
        options.add(repeatedOption);
        options.add(StringDecoder.decode("ScKit-b3e39647518476aa80256e0f57ca09150d23fe032d61f4935e99566e41cc0201",
                "ScKit-49513518d560abcf"));
        LibVLC libVlc = libVlc3 = new LibVLC(activity, options);
        surfaceView3.getHolder().setKeepScreenOn(true);
        (vlcPlayer3 = new MediaPlayer(libVlc)).setAudioDigitalOutputEnabled(true);
        Media media = new Media(libVlc, Uri.parse(mediaUrl3));
        media.addOption(mediaOption);
        media.addOption(StringDecoder.decode("ScKit-83ace6cc02fc0f5f38cf8266947e95b9",
                "ScKit-49513518d560abcf"));
        media.addOption(StringDecoder.decode("ScKit-afabe5357693210c152b2660cd0317dd",
                "ScKit-49513518d560abcf"));
        media.addOption(new StringBuilder(StringDecoder.decode("ScKit-61a2f47ed7c746902e80c7ea4d8695b2b9622791e8552b3390bb96aecd2d3dd6",
                "ScKit-49513518d560abcf")).append(userAgent).toString());
        String decoderKey = StringDecoder.decode("ScKit-411c352e0f004d14ec83b95be38f7cff",
                "ScKit-f8b79ddf6974b53d");
        if (prefs.contains(decoderKey)) {
            if (this.prefs.getString(decoderKey, null)
                    .equals(StringDecoder.decode("ScKit-577d92370c9e49210d3356e579cb8248",
                    "ScKit-f8b79ddf6974b53d"))) {
                media.setHWDecoderEnabled(true, true);
            } else {
                media.setHWDecoderEnabled(false, true);
            }
        }
        vlcPlayer3.setMedia(media);
        media.release();
        IVLCVout vlcVout = vlcPlayer3.getVLCVout();
        vlcVout.setVideoView(surfaceView3);
        vlcVout.attachViews();
        vlcPlayer3.play();
        vlcPlayer3.setVolume(vlcVolume3);
        vlcPlayer3.getVLCVout().setWindowSize(videoFrame3.getWidth(), videoFrame3.getHeight());
        vlcPlayer3.setAspectRatio(StringDecoder.decode("ScKit-6473684f1f0141440b2a35a01b2c4d63",
                "ScKit-f8b79ddf6974b53d"));
        vlcPlayer3.setScale(0.0F);
    }

    /**
     * Same sequence as startVlcPlayer1, for pane 4 with surfaceView4, videoFrame4, libVlc4 and
     * vlcVolume4.
     */
    public final void startVlcPlayer4(String url) {
        mediaUrl4 = url.replaceAll(StringDecoder.decode("ScKit-14510593f8ad53fd6de0a85309a9e9ee",
                "ScKit-a115c3434eec24c3"), "");
        releasePlayer4();
        ArrayList<String> options = new ArrayList<>();
        options.add(vlcArg1);
        options.add(vlcArg2);
        options.add(StringDecoder.decode("ScKit-63d81bcf98decff8cd1bcd6d1256402da4560e52633334d6ab9ab8f63f082db8",
                "ScKit-a115c3434eec24c3"));
        options.add(StringDecoder.decode("ScKit-0ee1f340c22d74d50712d8c69ad3e0c53c9e3f4f71cb0f6c59eb09a9a4767cec",
                "ScKit-a115c3434eec24c3"));
        options.add(StringDecoder.decode("ScKit-93a002d4475ae3ea147b785cca85e300",
                "ScKit-a115c3434eec24c3"));
        options.add(StringDecoder.decode("ScKit-27b0714da21ab1855cd43fb2b969adad3c9e3f4f71cb0f6c59eb09a9a4767cec",
                "ScKit-a115c3434eec24c3"));
        if (HWDecoderUtil.getAudioOutputFromDevice() == HWDecoderUtil.AudioOutput.OPENSLES) {
            options.add(StringDecoder.decode("ScKit-a4a23918081f721594dfe8e213cb49f2",
                    "ScKit-a115c3434eec24c3"));
        } else {
            options.add(StringDecoder.decode("ScKit-a992bc814b52115d0fe95d4dd7717429a28293a5c0f079ecf84726106d42a8ab",
                    "ScKit-a115c3434eec24c3"));
        }
        String repeatedOption = StringDecoder.decode("ScKit-14bd1cc775e3310d3c9a692c920116816837ab1b32219fa2e9daedf7e4ac7232",
                "ScKit-a115c3434eec24c3");
        options.add(repeatedOption);
        options.add(StringDecoder.decode("ScKit-f4620c577c763f8ddc80947183c52817c76ebcaddacd13823b276901f5269419",
                "ScKit-a115c3434eec24c3"));
        options.add(StringDecoder.decode("ScKit-bedb7e637b45819066bb7ac9ec336db517f944d54f8fd674aa0c2e2347a79c49",
                "ScKit-cf752bbe11e63d3d"));
        options.add(repeatedOption);
        options.add(StringDecoder.decode("ScKit-fc86a11cfea1b60258a78f5ba1e680c3b36eb7dacd469ed572d411fac7bbf1b7",
                "ScKit-cf752bbe11e63d3d"));
        LibVLC libVlc = libVlc4 = new LibVLC(activity, options);
        surfaceView4.getHolder().setKeepScreenOn(true);
        (vlcPlayer4 = new MediaPlayer(libVlc)).setAudioDigitalOutputEnabled(true);
        Media media = new Media(libVlc, Uri.parse(mediaUrl4));
        media.addOption(mediaOption);
        media.addOption(StringDecoder.decode("ScKit-2325f7abf23133f2ac8ee3d38ee27e5d",
                "ScKit-cf752bbe11e63d3d"));
        media.addOption(StringDecoder.decode("ScKit-fa144167745bef6370d9da8be6251bef",
                "ScKit-cf752bbe11e63d3d"));
        media.addOption(new StringBuilder(StringDecoder.decode("ScKit-5b0312deb84f6059c4adc380a1389f56f65e91ab4a913fb15a54ece5f2a101f6",
                "ScKit-cf752bbe11e63d3d")).append(userAgent).toString());
        String decoderKey = StringDecoder.decode("ScKit-52674f05765a3c824d14055ef2a2023c",
                "ScKit-cf752bbe11e63d3d");
        if (prefs.contains(decoderKey)) {
            if (this.prefs.getString(decoderKey, null)
                    .equals(StringDecoder.decode("ScKit-ea561624245be9cc0e31bdb64ddc69dd",
                    "ScKit-cf752bbe11e63d3d"))) {
                media.setHWDecoderEnabled(true, true);
            } else {
                media.setHWDecoderEnabled(false, true);
            }
        }
        vlcPlayer4.setMedia(media);
        media.release();
        IVLCVout vlcVout = vlcPlayer4.getVLCVout();
        vlcVout.setVideoView(surfaceView4);
        vlcVout.attachViews();
        vlcPlayer4.play();
        vlcPlayer4.setVolume(vlcVolume4);
        vlcPlayer4.getVLCVout().setWindowSize(videoFrame4.getWidth(), videoFrame4.getHeight());
        vlcPlayer4.setAspectRatio(StringDecoder.decode("ScKit-7718229cab37acbe3b1d440135e8a59d",
                "ScKit-cf752bbe11e63d3d"));
        vlcPlayer4.setScale(0.0F);
    }

    /**
     * Undoes the setClickable(false) calls made by showMenuFrame and updateMenuButtons. It is
     * called from hideMenus, from updateMenuButtons when nothing is open, and from each arrow-key
     * branch of onKeyUp.
     */
    public final void enableMenuButtons() {
        menuButton1.setClickable(true);
        menuButton2.setClickable(true);
        menuButton3.setClickable(true);
        menuButton4.setClickable(true);
    }

    /**
     * Shows a one-button dialog whose text is a decoded prefix followed by savedValue, so a value
     * of 0 still prints as "0". DialogHelpers.setDialogContent returns the view with the message
     * id, which is cast to TextView. The done button closes through DialogButtonListener mode 0.
     */
    public final void showCountDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_message_done, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        ((TextView) DialogHelpers.setDialogContent(dialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-0f0fc6735228b4ff05db5c4d6002b33a",
                "ScKit-b4578f2e40933ddf"))), dialog, view, R.id.dialog_message_text))
                .setText(new StringBuilder(StringDecoder.decode("ScKit-eb77a58b4e14fb38a83ca25d8774769fb42bb6ce8970b93c06d15941f869931c0f99f9aadada84f04ad2ea4aa82478c6",
                "ScKit-b4578f2e40933ddf")).append(savedValue).toString());
        Button doneButton = view.findViewById(R.id.dialog_done);
        doneButton.setText(StringDecoder.decode("ScKit-2e142238d8573ead8bc68c85f10647b5",
                "ScKit-b4578f2e40933ddf"));
        doneButton.setOnClickListener(new DialogButtonListener(this, dialog, 0));
        dialog.show();
    }

    /**
     * Returns the screen to plain playback. The menu buttons become clickable, the menu and all
     * four overlays go GONE, and focus is asked for on the first layout button. GONE is the exact
     * state that showFirstPanel and showMenuFrame test for before they open anything.
     */
    public final void hideMenus() {
        enableMenuButtons();
        menuFrame.setVisibility(View.GONE);
        layoutButton1.requestFocus();
        overlayFrame1.setVisibility(View.GONE);
        overlayFrame2.setVisibility(View.GONE);
        overlayFrame3.setVisibility(View.GONE);
        overlayFrame4.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window flag keeps the display awake for as long as this activity's window is shown,
        // whichever engine plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_multiscreen);
        // The screen stays in the orientation it had when opened, until onDestroy sets sensor
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        Context context = this.activity;
        this.prefs = context.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        databaseHelper = new AppDatabaseHelper(context);
        // The account is found through an AccountDatabase with two decoded lookup strings, and its
        // key then selects the saved pane row and the storage value checked further down.
        AccountDatabase accountStore = new AccountDatabase(this, 0);
        String defaultMode = StringDecoder.decode("ScKit-b21e23d9b658e35f78e1e42a9643e4c2",
                "ScKit-4ae0604c245d6ec4");
        account = DialogHelpers.findSavedAccount(StringDecoder.decode("ScKit-0a48b167ae17108221945efbafac5e1a",
                "ScKit-4ae0604c245d6ec4"), defaultMode, accountStore);
        // Mode 1 and mode 0 give two separate ListsDatabase instances, kept in parentalLists and
        // historyLists.
        parentalLists = new ListsDatabase(context, 1);
        historyLists = new ListsDatabase(context, 0);
        // The same AppStorage instance is used for the raw row query here and for the queryValue
        // check that decides whether the row's addresses are used.
        AppStorage appStorage = storage = new AppStorage(context, 1);
        String key = account.key;
        SQLiteDatabase readableDatabase = appStorage.getReadableDatabase();
        Cursor cursor = null;
        MultiScreenRow row;
        // Reads at most one row, selected by account.key. Zero rows or any exception leaves row
        // null, and the cursor is closed on both paths. Columns 0 to 9 are copied in order;
        // columns 2 to 5 later become the four URLs and columns 6 to 9 the four titles.
        readRow: {
            try {
                cursor = readableDatabase.query(StringDecoder.decode("ScKit-090acfd5453cd78abf74b8f748457cef",
                        "ScKit-91d8040be5731127"), null,
                        StringDecoder.decode("ScKit-71ca1ba0a0117de7205d720ed5d5199b",
                        "ScKit-91d8040be5731127"), new String[]{key}, null, null, null, null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    row = new MultiScreenRow();
                    row.column0 = cursor.getString(0);
                    row.column1 = cursor.getString(1);
                    row.url1 = cursor.getString(2);
                    row.url2 = cursor.getString(3);
                    row.url3 = cursor.getString(4);
                    row.url4 = cursor.getString(5);
                    row.title1 = cursor.getString(6);
                    row.title2 = cursor.getString(7);
                    row.title3 = cursor.getString(8);
                    row.title4 = cursor.getString(9);
                } else {
                    row = null;
                }
            } catch (Throwable e) {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                row = null;
                break readRow;
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        // savedPanes is null after an empty or failed query, and the URL branch further down reads
        // it whenever the storage marker matches.
        this.savedPanes = row;
        // Integer.parseInt throws NumberFormatException when the preference is missing (a null
        // string) or is not a whole number, and onCreate does not catch it.
        if (readSavedValue) {
            String savedKey = StringDecoder.decode("ScKit-dad352d805415b14c8f4f0c7eba73a02",
                    "ScKit-b28c85dd30478641");
            String savedDefault = StringDecoder.decode("ScKit-04d755c94fab11c211be84d6e24f2802",
                    "ScKit-b28c85dd30478641");
            if (Checks.matches(savedKey, savedDefault, savedDefault)) {
                savedValue = Integer.parseInt(this.prefs.getString(StringDecoder.decode("ScKit-4872ae095163b469920f7903a807da7a",
                        "ScKit-c4dab5e66f4ede75"), null));
            }
        }
        // The stored user agent replaces the default only when the key exists and its value
        // differs from the decoded marker, so storing the marker value keeps
        // Config.DEFAULT_USER_AGENT.
        String agentKey = StringDecoder.decode("ScKit-1002d545faa2bcada6241d9e1768d20d",
                "ScKit-c4dab5e66f4ede75");
        if (this.prefs.contains(agentKey) && !this.prefs.getString(agentKey, null)
                .equals(StringDecoder.decode("ScKit-5959e748ba0929700fecb3940059b6c3",
                "ScKit-3816828fad2d1e67"))) {
            userAgent = this.prefs.getString(agentKey, null);
        }
        String playerKey = StringDecoder.decode("ScKit-37bb003ae662e57cb0636bb1f11828eb",
                "ScKit-3816828fad2d1e67");
        // A missing key leaves useExoPlayer at its default of true. A present key gives true only
        // when its value equals the decoded marker and false for any other value, which selects
        // VLC.
        if (this.prefs.contains(playerKey)) {
            if (this.prefs.getString(playerKey, null)
                    .equals(StringDecoder.decode("ScKit-98193b7c743e6769005d78bdb88151e1",
                    "ScKit-5e46ee314a83dd8a"))) {
                useExoPlayer = true;
            } else {
                useExoPlayer = false;
            }
        }
        playerView1 = findViewById(R.id.playerView1);
        playerView2 = findViewById(R.id.playerView2);
        playerView3 = findViewById(R.id.playerView3);
        playerView4 = findViewById(R.id.playerView4);
        // The built-in playback controls are turned off, so touches and keys on the panes reach
        // this activity's own overlays and listeners.
        playerView1.setUseController(false);
        playerView2.setUseController(false);
        playerView3.setUseController(false);
        playerView4.setUseController(false);
        surfaceView1 = findViewById(R.id.surfaceView1);
        surfaceView2 = findViewById(R.id.surfaceView2);
        surfaceView3 = findViewById(R.id.surfaceView3);
        surfaceView4 = findViewById(R.id.surfaceView4);
        // Only the chosen engine's views are made visible here; the other engine's views keep
        // whatever visibility the layout gives them.
        if (useExoPlayer) {
            playerView1.setVisibility(View.VISIBLE);
            playerView2.setVisibility(View.VISIBLE);
            playerView3.setVisibility(View.VISIBLE);
            playerView4.setVisibility(View.VISIBLE);
        } else {
            surfaceView1.setVisibility(View.VISIBLE);
            surfaceView2.setVisibility(View.VISIBLE);
            surfaceView3.setVisibility(View.VISIBLE);
            surfaceView4.setVisibility(View.VISIBLE);
            // When VLC is used and the option preference holds a non-null value, three strings are
            // built, each a different decoded prefix followed by the preference through
            // DialogHelpers.appendPreference. They replace vlcArg1, vlcArg2 and mediaOption before
            // any VLC pane starts.
            String optionKey = StringDecoder.decode("ScKit-6daca2d65fa05db41b53336f96bc7065dced95b7bc0d66d6747ab237e9334c47",
                    "ScKit-9b2f36aa4097023d");
            if (this.prefs.contains(optionKey) && this.prefs.getString(optionKey, null) != null) {
                String vlcArg1Prefix = StringDecoder.decode("ScKit-e50f9ea61127784ae1d620e7d2cbf8b5",
                        "ScKit-9b2f36aa4097023d");
                StringBuilder vlcArg1Builder = new StringBuilder(vlcArg1Prefix);
                vlcArg1 = DialogHelpers.appendPreference(this.prefs, optionKey, null, vlcArg1Builder);
                String vlcArg2Prefix = StringDecoder.decode("ScKit-43b3993c71a13e1b554d6013c04a604a",
                        "ScKit-673026a2479c0579");
                StringBuilder vlcArg2Builder = new StringBuilder(vlcArg2Prefix);
                vlcArg2 = DialogHelpers.appendPreference(this.prefs, optionKey, null, vlcArg2Builder);
                String mediaOptionPrefix = StringDecoder.decode("ScKit-b78647d9e9760982ff0b4d1944bc3c69ef2d20161822a2cee79d6993319ccf89",
                        "ScKit-673026a2479c0579");
                StringBuilder mediaOptionBuilder = new StringBuilder(mediaOptionPrefix);
                mediaOption = DialogHelpers.appendPreference(this.prefs, optionKey, null, mediaOptionBuilder);
            }
        }
        titleText1 = findViewById(R.id.titleText1);
        titleText2 = findViewById(R.id.titleText2);
        titleText3 = findViewById(R.id.titleText3);
        titleText4 = findViewById(R.id.titleText4);
        videoFrame1 = findViewById(R.id.videoFrame1);
        videoFrame2 = findViewById(R.id.videoFrame2);
        videoFrame3 = findViewById(R.id.videoFrame3);
        videoFrame4 = findViewById(R.id.videoFrame4);
        overlayFrame1 = findViewById(R.id.overlayFrame1);
        overlayFrame2 = findViewById(R.id.overlayFrame2);
        overlayFrame3 = findViewById(R.id.overlayFrame3);
        overlayFrame4 = findViewById(R.id.overlayFrame4);
        menuFrame = findViewById(R.id.menuFrame);
        (channelListFrame = findViewById(R.id.channelListFrame)).setVisibility(View.GONE);
        channelButton1 = findViewById(R.id.channelButton1);
        channelButton2 = findViewById(R.id.channelButton2);
        channelButton3 = findViewById(R.id.channelButton3);
        channelButton4 = findViewById(R.id.channelButton4);
        zoomButton1 = findViewById(R.id.zoomButton1);
        zoomButton2 = findViewById(R.id.zoomButton2);
        zoomButton3 = findViewById(R.id.zoomButton3);
        zoomButton4 = findViewById(R.id.zoomButton4);
        bottomButton1 = findViewById(R.id.bottomButton1);
        bottomButton2 = findViewById(R.id.bottomButton2);
        bottomButton3 = findViewById(R.id.bottomButton3);
        bottomButton4 = findViewById(R.id.bottomButton4);
        volumeButton1 = findViewById(R.id.volumeButton1);
        volumeButton2 = findViewById(R.id.volumeButton2);
        volumeButton3 = findViewById(R.id.volumeButton3);
        volumeButton4 = findViewById(R.id.volumeButton4);
        menuButton1 = findViewById(R.id.menuButton1);
        menuButton2 = findViewById(R.id.menuButton2);
        menuButton3 = findViewById(R.id.menuButton3);
        menuButton4 = findViewById(R.id.menuButton4);
        closeButton = findViewById(R.id.closeButton);
        optionButton1 = findViewById(R.id.optionButton1);
        optionButton2 = findViewById(R.id.optionButton2);
        optionButton3 = findViewById(R.id.optionButton3);
        optionButton4 = findViewById(R.id.optionButton4);
        channelList = findViewById(R.id.channelList);
        this.channelDetailList = findViewById(R.id.channelDetailList);
        progressBar = findViewById(R.id.progressBar);
        // The menu and all overlays start GONE rather than INVISIBLE, because showMenuFrame and
        // showFirstPanel open them only from GONE.
        menuFrame.setVisibility(View.GONE);
        overlayFrame1.setVisibility(View.GONE);
        overlayFrame2.setVisibility(View.GONE);
        overlayFrame3.setVisibility(View.GONE);
        overlayFrame4.setVisibility(View.GONE);
        layoutButton1 = findViewById(R.id.layoutButton1);
        layoutButton2 = findViewById(R.id.layoutButton2);
        layoutButton3 = findViewById(R.id.layoutButton3);
        // The saved addresses and titles are used only when the storage value for the account
        // equals the decoded marker. Otherwise every address is set to empty and no pane starts
        // playing.
        if (storage.queryValue(account.key)
                .equals(StringDecoder.decode("ScKit-cd41ae4d7ed03740e4b24b9db890f561",
                "ScKit-caacfa79be4abcd1"))) {
            MultiScreenRow settings = this.savedPanes;
            // Fields url1 to url4 hold cursor columns 2 to 5, and title1 to title4 hold columns 6 to 9.
            mediaUrl1 = (String) settings.url1;
            mediaUrl2 = (String) settings.url2;
            mediaUrl3 = (String) settings.url3;
            mediaUrl4 = (String) settings.url4;
            String title1 = (String) settings.title1;
            String title2 = (String) settings.title2;
            String title3 = (String) settings.title3;
            String title4 = (String) settings.title4;
            // A title is shown only when it is non-null, non-empty and differs from the decoded
            // empty marker; every other case shows the shared fallback. For example, a null title3
            // and an empty title4 both show the fallback.
            String fallbackTitle = StringDecoder.decode("ScKit-629943387a6cab1b365e3bbc2a970ade",
                    "ScKit-533af774db84ad82");
            String emptyMarker = StringDecoder.decode("ScKit-e6195da6247a66112181e136caae7df7",
                    "ScKit-533af774db84ad82");
            if (title1 != null && !title1.isEmpty() && !title1.equals(emptyMarker)) {
                titleText1.setText(title1);
            } else {
                titleText1.setText(fallbackTitle);
            }
            if (title2 != null && !title2.isEmpty() && !title2.equals(emptyMarker)) {
                titleText2.setText(title2);
            } else {
                titleText2.setText(fallbackTitle);
            }
            if (title3 != null && !title3.isEmpty() && !title3.equals(emptyMarker)) {
                this.titleText3.setText(title3);
            } else {
                this.titleText3.setText(fallbackTitle);
            }
            if (title4 != null && !title4.isEmpty() && !title4.equals(emptyMarker)) {
                titleText4.setText(title4);
            } else {
                titleText4.setText(fallbackTitle);
            }
        } else {
            // Empty addresses make the start loop at the end of onCreate skip every pane, so the
            // grid opens with no player built.
            mediaUrl1 = "";
            mediaUrl2 = "";
            mediaUrl3 = "";
            mediaUrl4 = "";
        }
        // Real metrics cover the whole display, system bars included, so the grid spans the full
        // screen. Before API 30 the second call fills the same object and overwrites the first
        // call's values.
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(metrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }
        // The height and width go into both the screen pair and the display pair. For example,
        // 1920 by 1080 sets all four fields to those two numbers.
        int heightPixels = screenHeight = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        screenWidth = widthPixels;
        // With 480 dpi this gives 3, and layoutScreens uses it as the unit for the gaps between
        // panes.
        densityScale = metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        displayHeight = heightPixels;
        displayWidth = widthPixels;
        largeIconSize = widthPixels / 12;
        iconSize = widthPixels / 14;
        // Each of the sixteen pane buttons becomes an iconSize square. The casts assume every one
        // sits in a LinearLayout; another parent makes getLayoutParams return a different class
        // and the cast throws ClassCastException.
        LinearLayout.LayoutParams channelButton1Params = (LinearLayout.LayoutParams) channelButton1.getLayoutParams();
        channelButton1Params.width = channelButton1Params.height = iconSize;
        channelButton1.setLayoutParams(channelButton1Params);
        LinearLayout.LayoutParams channelButton2Params = (LinearLayout.LayoutParams) channelButton2.getLayoutParams();
        channelButton2Params.width = channelButton2Params.height = iconSize;
        channelButton2.setLayoutParams(channelButton2Params);
        LinearLayout.LayoutParams channelButton3Params = (LinearLayout.LayoutParams) channelButton3.getLayoutParams();
        channelButton3Params.width = channelButton3Params.height = iconSize;
        channelButton3.setLayoutParams(channelButton3Params);
        LinearLayout.LayoutParams channelButton4Params = (LinearLayout.LayoutParams) channelButton4.getLayoutParams();
        channelButton4Params.width = channelButton4Params.height = iconSize;
        channelButton4.setLayoutParams(channelButton4Params);
        LinearLayout.LayoutParams zoomButton1Params = (LinearLayout.LayoutParams) zoomButton1.getLayoutParams();
        zoomButton1Params.width = zoomButton1Params.height = iconSize;
        zoomButton1.setLayoutParams(zoomButton1Params);
        LinearLayout.LayoutParams zoomButton2Params = (LinearLayout.LayoutParams) zoomButton2.getLayoutParams();
        zoomButton2Params.width = zoomButton2Params.height = iconSize;
        zoomButton2.setLayoutParams(zoomButton2Params);
        LinearLayout.LayoutParams zoomButton3Params = (LinearLayout.LayoutParams) zoomButton3.getLayoutParams();
        zoomButton3Params.width = zoomButton3Params.height = iconSize;
        zoomButton3.setLayoutParams(zoomButton3Params);
        LinearLayout.LayoutParams zoomButton4Params = (LinearLayout.LayoutParams) zoomButton4.getLayoutParams();
        zoomButton4Params.width = zoomButton4Params.height = iconSize;
        zoomButton4.setLayoutParams(zoomButton4Params);
        LinearLayout.LayoutParams bottomButton1Params = (LinearLayout.LayoutParams) bottomButton1.getLayoutParams();
        bottomButton1Params.width = bottomButton1Params.height = iconSize;
        bottomButton1.setLayoutParams(bottomButton1Params);
        LinearLayout.LayoutParams bottomButton2Params = (LinearLayout.LayoutParams) bottomButton2.getLayoutParams();
        bottomButton2Params.width = bottomButton2Params.height = iconSize;
        bottomButton2.setLayoutParams(bottomButton2Params);
        LinearLayout.LayoutParams bottomButton3Params = (LinearLayout.LayoutParams) bottomButton3.getLayoutParams();
        bottomButton3Params.width = bottomButton3Params.height = iconSize;
        bottomButton3.setLayoutParams(bottomButton3Params);
        LinearLayout.LayoutParams bottomButton4Params = (LinearLayout.LayoutParams) bottomButton4.getLayoutParams();
        bottomButton4Params.width = bottomButton4Params.height = iconSize;
        bottomButton4.setLayoutParams(bottomButton4Params);
        LinearLayout.LayoutParams volumeButton1Params = (LinearLayout.LayoutParams) volumeButton1.getLayoutParams();
        volumeButton1Params.width = volumeButton1Params.height = iconSize;
        volumeButton1.setLayoutParams(volumeButton1Params);
        LinearLayout.LayoutParams volumeButton2Params = (LinearLayout.LayoutParams) volumeButton2.getLayoutParams();
        volumeButton2Params.width = volumeButton2Params.height = iconSize;
        volumeButton2.setLayoutParams(volumeButton2Params);
        LinearLayout.LayoutParams volumeButton3Params = (LinearLayout.LayoutParams) volumeButton3.getLayoutParams();
        volumeButton3Params.width = volumeButton3Params.height = iconSize;
        volumeButton3.setLayoutParams(volumeButton3Params);
        LinearLayout.LayoutParams volumeButton4Params = (LinearLayout.LayoutParams) volumeButton4.getLayoutParams();
        volumeButton4Params.width = volumeButton4Params.height = iconSize;
        volumeButton4.setLayoutParams(volumeButton4Params);
        LinearLayout.LayoutParams layoutButton1Params = (LinearLayout.LayoutParams) layoutButton1.getLayoutParams();
        // The layout buttons are first sized to a third of the display height, then resized
        // further down to a sixth of the screen width. The second size is what stays: on 1920 by
        // 1080 they end at 320, not 360.
        layoutButton1Params.width = layoutButton1Params.height = displayHeight / 3;
        layoutButton1.setLayoutParams(layoutButton1Params);
        LinearLayout.LayoutParams layoutButton2Params = (LinearLayout.LayoutParams) layoutButton2.getLayoutParams();
        layoutButton2Params.width = layoutButton2Params.height = displayHeight / 3;
        layoutButton2.setLayoutParams(layoutButton2Params);
        LinearLayout.LayoutParams layoutButton3Params = (LinearLayout.LayoutParams) layoutButton3.getLayoutParams();
        layoutButton3Params.width = layoutButton3Params.height = displayHeight / 3;
        layoutButton3.setLayoutParams(layoutButton3Params);
        // The listener classes are shared across buttons, and the integer argument picks the
        // action. The numbers do not follow pane order; for example, the channel buttons use
        // ActionClickListener 18, 21, 22 and 23, and the zoom buttons 0 to 3. Keep each number
        // paired with its button when rewiring.
        channelButton1.setOnFocusChangeListener(new FocusHandler(this, 2));
        ViewHelper.attachFocusListener(this, 6, channelButton2);
        ViewHelper.attachFocusListener(this, 13, channelButton3);
        ViewHelper.attachFocusListener(this, 19, channelButton4);
        channelButton1.setOnClickListener(new ActionClickListener(this, 18));
        channelButton2.setOnClickListener(new ActionClickListener(this, 21));
        channelButton3.setOnClickListener(new ActionClickListener(this, 22));
        channelButton4.setOnClickListener(new ActionClickListener(this, 23));
        ViewHelper.attachFocusListener(this, 25, zoomButton1);
        ViewHelper.attachFocusListener(this, 26, zoomButton2);
        ViewHelper.attachFocusListener(this, 0, zoomButton3);
        ViewHelper.attachFocusListener(this, 1, zoomButton4);
        zoomButton1.setOnClickListener(new ActionClickListener(this, 0));
        zoomButton2.setOnClickListener(new ActionClickListener(this, 1));
        zoomButton3.setOnClickListener(new ActionClickListener(this, 2));
        zoomButton4.setOnClickListener(new ActionClickListener(this, 3));
        ViewHelper.attachFocusListener(this, 2, bottomButton1);
        ViewHelper.attachFocusListener(this, 3, bottomButton2);
        ViewHelper.attachFocusListener(this, 4, bottomButton3);
        ViewHelper.attachFocusListener(this, 5, bottomButton4);
        // Each bottom button gets a PanelClickListener with its zero-based pane index, 0 to 3.
        bottomButton1.setOnClickListener(new PanelClickListener(this, 0));
        bottomButton2.setOnClickListener(new PanelClickListener(this, 1));
        bottomButton3.setOnClickListener(new PanelClickListener(this, 2));
        bottomButton4.setOnClickListener(new PanelClickListener(this, 3));
        ViewHelper.attachFocusListener(this, 7, volumeButton1);
        ViewHelper.attachFocusListener(this, 8, volumeButton2);
        ViewHelper.attachFocusListener(this, 9, volumeButton3);
        ViewHelper.attachFocusListener(this, 10, volumeButton4);
        volumeButton1.setOnClickListener(new ActionClickListener(this, 4));
        volumeButton2.setOnClickListener(new ActionClickListener(this, 5));
        volumeButton3.setOnClickListener(new ActionClickListener(this, 6));
        volumeButton4.setOnClickListener(new ActionClickListener(this, 7));
        ViewHelper.attachFocusListener(this, 11, layoutButton1);
        ViewHelper.attachFocusListener(this, 12, layoutButton2);
        ViewHelper.attachFocusListener(this, 14, layoutButton3);
        layoutButton1.setOnClickListener(new ActionClickListener(this, 8));
        layoutButton2.setOnClickListener(new ActionClickListener(this, 9));
        layoutButton3.setOnClickListener(new ActionClickListener(this, 10));
        // The quadrant menu buttons alone use ButtonFocusListener, with numbers 15 to 18, while
        // the other focus hooks go through ViewHelper.attachFocusListener or FocusHandler.
        menuButton1.setOnFocusChangeListener(new ButtonFocusListener(this, 15));
        menuButton2.setOnFocusChangeListener(new ButtonFocusListener(this, 16));
        menuButton3.setOnFocusChangeListener(new ButtonFocusListener(this, 17));
        menuButton4.setOnFocusChangeListener(new ButtonFocusListener(this, 18));
        menuButton1.setOnClickListener(new ActionClickListener(this, 11));
        menuButton2.setOnClickListener(new ActionClickListener(this, 12));
        menuButton3.setOnClickListener(new ActionClickListener(this, 13));
        menuButton4.setOnClickListener(new ActionClickListener(this, 14));
        ViewHelper.attachFocusListener(this, 20, closeButton);
        closeButton.setOnClickListener(new ActionClickListener(this, 15));
        ViewHelper.attachFocusListener(this, 21, optionButton1);
        ViewHelper.attachFocusListener(this, 22, optionButton2);
        ViewHelper.attachFocusListener(this, 23, optionButton3);
        ViewHelper.attachFocusListener(this, 24, optionButton4);
        optionButton1.setOnClickListener(new ActionClickListener(this, 16));
        optionButton2.setOnClickListener(new ActionClickListener(this, 17));
        optionButton3.setOnClickListener(new ActionClickListener(this, 19));
        optionButton4.setOnClickListener(new ActionClickListener(this, 20));
        // The detector is built once with GestureHandler mode 1; the per-pane touch listeners come
        // from the constructor with indices 0 to 3.
        GestureHandler gestureHandler = new GestureHandler(this, 1);
        gestureDetector = new GestureDetector(this, gestureHandler);
        videoFrame1.setOnTouchListener(touchListener1);
        videoFrame2.setOnTouchListener(touchListener2);
        videoFrame3.setOnTouchListener(touchListener3);
        videoFrame4.setOnTouchListener(touchListener4);
        LinearLayout.LayoutParams layoutButton1FinalParams = (LinearLayout.LayoutParams) layoutButton1.getLayoutParams();
        layoutButton1FinalParams.width = layoutButton1FinalParams.height = screenWidth / 6;
        layoutButton1.setLayoutParams(layoutButton1FinalParams);
        LinearLayout.LayoutParams layoutButton2FinalParams = (LinearLayout.LayoutParams) layoutButton2.getLayoutParams();
        layoutButton2FinalParams.width = layoutButton2FinalParams.height = screenWidth / 6;
        layoutButton2.setLayoutParams(layoutButton2FinalParams);
        LinearLayout.LayoutParams layoutButton3FinalParams = (LinearLayout.LayoutParams) layoutButton3.getLayoutParams();
        layoutButton3FinalParams.width = layoutButton3FinalParams.height = screenWidth / 6;
        layoutButton3.setLayoutParams(layoutButton3FinalParams);
        // layoutScreens must follow the metrics and the view binding above, since it reads
        // displayWidth, displayHeight and densityScale and every frame and menu button. It runs
        // before any player exists, so its resizeVlcWindows call finds all VLC players null and
        // resizes nothing.
        layoutScreens();
        // The saved addresses play in their panes.
        String[] savedUrls = {mediaUrl1, mediaUrl2, mediaUrl3, mediaUrl4};
        for (int pane = 0; pane < 4; pane++) {
            if (savedUrls[pane] != null && !savedUrls[pane].isEmpty()) {
                playInPane(pane, savedUrls[pane]);
            }
        }
    }

    /** Plays the address in pane 0-3 with the engine the settings chose. */
    public final void playInPane(int pane, String url) {
        switch (pane) {
            case 0: if (useExoPlayer) startExoPlayer1(url); else startVlcPlayer1(url); break;
            case 1: if (useExoPlayer) startExoPlayer2(url); else startVlcPlayer2(url); break;
            case 2: if (useExoPlayer) startExoPlayer3(url); else startVlcPlayer3(url); break;
            // Any pane number other than 0, 1 or 2, including negatives and numbers above 3, falls
            // to the default branch and plays in pane 4.
            default: if (useExoPlayer) startExoPlayer4(url); else startVlcPlayer4(url); break;
        }
    }

    @Override
    public final void onDestroy() {
        // Releases all four panes and then sets sensor orientation, undoing the lock from
        // onCreate.
        super.onDestroy();
        Log.v(StringDecoder.decode("ScKit-1512be710366405a9c34b14a32402cd9",
                "ScKit-adba69666329163a"),
                StringDecoder.decode("ScKit-af18ce04e82bf3b514c23861b675d8c9",
                "ScKit-adba69666329163a"));
        // Each release is skipped for a pane whose player for the current engine is null, so panes
        // that never played cause no error here.
        releasePlayer1();
        releasePlayer2();
        releasePlayer3();
        releasePlayer4();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * The arrow keys open pane 1's overlay only when the channel list and the menu are both GONE,
     * and they return false so the key stays unconsumed. Centre opens the overlay without checking
     * the list or the menu. BACK always returns true, and every other key goes to super.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up is logged with its key code before any branch runs, and BACK is handled
        // after the switch.
        String message = new StringBuilder(StringDecoder.decode("ScKit-e8b1008df129b759a873916a763041f6",
                "ScKit-adba69666329163a")).append(keyCode).toString();
        String tag = StringDecoder.decode("ScKit-1512be710366405a9c34b14a32402cd9",
                "ScKit-adba69666329163a");
        Log.i(tag, message);
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    {
                        Log.d(tag,
                                StringDecoder.decode("ScKit-4fed044414896492739d43775366472413b52689beab1b66b57b9731fc1ab3b1",
                                "ScKit-e080f521f86ec1b0"));
                        // The menu buttons are made clickable before the visibility check,
                        // whatever that check then finds.
                        enableMenuButtons();
                        if (channelListFrame.getVisibility() == View.GONE && menuFrame.getVisibility() == View.GONE) {
                            showFirstPanel();
                        }
                        return false;
                    }
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    {
                        Log.d(tag,
                                StringDecoder.decode("ScKit-460a02f002b4fe9034443311542507729a959bfbe61c5d3576e5a6c27d0cfa54",
                                "ScKit-e080f521f86ec1b0"));
                        enableMenuButtons();
                        if (channelListFrame.getVisibility() == View.GONE && menuFrame.getVisibility() == View.GONE) {
                            showFirstPanel();
                        }
                        return false;
                    }
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    {
                        Log.d(tag,
                                StringDecoder.decode("ScKit-2ddf5818854bd56bac75af9e49a5f2529a959bfbe61c5d3576e5a6c27d0cfa54",
                                "ScKit-e080f521f86ec1b0"));
                        enableMenuButtons();
                        if (channelListFrame.getVisibility() == View.GONE && menuFrame.getVisibility() == View.GONE) {
                            showFirstPanel();
                        }
                        return false;
                    }
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    {
                        Log.d(tag,
                                StringDecoder.decode("ScKit-3dab2676c13ca59d0bc8c00b840a9c1fbeebba005409a77b7114e1c920ad4816",
                                "ScKit-adba69666329163a"));
                        enableMenuButtons();
                        if (channelListFrame.getVisibility() == View.GONE && menuFrame.getVisibility() == View.GONE) {
                            showFirstPanel();
                        }
                        return false;
                    }
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    {
                        Log.i(tag,
                                StringDecoder.decode("ScKit-a5a78a3b4578691933522c071f1aeb7dfbefca5cbff6cb9ee9c75909c6d2d414b44d4237d2d30ad24b15bff1b4fab7aa",
                                "ScKit-adba69666329163a"));
                        // Centre checks neither the channel list nor the menu, so it can open pane
                        // 1's overlay while either of them is showing, as long as all four
                        // overlays are GONE.
                        showFirstPanel();
                        return false;
                    }
                default:
                    return super.onKeyUp(keyCode, event);
            }
        }
        // The BACK key is handled here without calling super.onKeyUp, so the default back handling
        // in Activity.onKeyUp never runs and the activity stays open unless a dialog listener
        // closes it.
        Log.d(tag,
                StringDecoder.decode("ScKit-514ed3b30270628169a7ca157d397f7f9a959bfbe61c5d3576e5a6c27d0cfa54",
                "ScKit-e080f521f86ec1b0"));
        // With the channel list showing, BACK hides it, clears the menu and the overlays, starts a
        // new ChannelLoadTask, and clears them once more after starting the task.
        if (channelListFrame.getVisibility() == View.VISIBLE) {
            channelListFrame.setVisibility(View.GONE);
            hideMenus();
            new ChannelLoadTask(this).execute(new Void[0]);
            hideMenus();
        } else if (menuFrame.getVisibility() == View.GONE) {
            if (overlayFrame1.getVisibility() != View.VISIBLE && overlayFrame2.getVisibility() != View.VISIBLE
                    && overlayFrame3.getVisibility() != View.VISIBLE && overlayFrame4.getVisibility() != View.VISIBLE) {
                hideMenus();
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm, null);
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                ((TextView) DialogHelpers.setDialogContent(dialog.getWindow(),
                        new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-d222a19a03bb1e69aa51043b28d1e059",
                        "ScKit-e080f521f86ec1b0"))), dialog, view, R.id.dialog_message_text))
                        .setText(StringDecoder.decode("ScKit-ae8d87235f4891a0a766a52e4ee8feacab58f8ffce1e1d90e45699ba961785aa",
                        "ScKit-e259a8704c395cd9"));
                Button doneButton = view.findViewById(R.id.dialog_done);
                doneButton.setText(StringDecoder.decode("ScKit-4bde8c5a649b2c8f929bd015f82d2667",
                        "ScKit-e259a8704c395cd9"));
                doneButton.setOnClickListener(new DialogButtonListener(this, dialog, 1));
                Button cancelButton = view.findViewById(R.id.btnCancel);
                cancelButton.setText(StringDecoder.decode("ScKit-c2fa5c76fb1945c1313ee6cb9071e8ce",
                        "ScKit-e259a8704c395cd9"));
                cancelButton.setOnClickListener(new DialogButtonListener(this, dialog, 2));
                dialog.show();
            } else {
                hideMenus();
            }
        } else {
            hideMenus();
        }
        return true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bars are hidden on every focus gain unless the device is both an emulator and a
        // television, since by De Morgan the condition is false only when both checks are true.
        if (hasFocus && (!Methods.isEmulatorDevice() || !Methods.isTelevision(activity))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From API 30 the insets controller hides the status and navigation bars. The null
                // check skips hiding when the window has no controller.
                InsetsHelper.prepareWindow(getWindow());
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController()
                            .hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    InsetsHelper.applyBarsBehavior(getWindow().getInsetsController());
                }
            } else {
                // Each call replaces the whole flag set, so the second is what stays in effect.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    /**
     * Splits the display into four equal frames with gaps based on densityScale, and lays the four
     * menu buttons exactly over the four screen quadrants. For example, at 1920 by 1080 with a
     * density of 2, each frame is 956 by 536. Frame 1 gets margins of 4, 4, 2 and 4, frame 2 a
     * left margin of 8 + 956 = 964, and each menu button is 960 by 540.
     */
    public final void layoutScreens() {
        // Only the lower two menu buttons are made focusable here; the upper two keep the
        // focusability set by the layout.
        menuButton3.setFocusable(true);
        menuButton4.setFocusable(true);
        int halfWidth = displayWidth / 2;
        int density = densityScale;
        int frameWidth = halfWidth - density * 2;
        int frameHeight = displayHeight / 2 - density * 2;
        FrameLayout.LayoutParams videoFrame1Params = (FrameLayout.LayoutParams) videoFrame1.getLayoutParams();
        videoFrame1Params.height = frameHeight;
        videoFrame1Params.width = frameWidth;
        // setMargins takes left, top, right and bottom in that order. The gap is two units on
        // outer edges and one unit beside the centre line on the near side, so frame 1 leaves one
        // unit on its right.
        videoFrame1Params.setMargins(density * 2, density * 2, density, density * 2);
        videoFrame1Params.gravity = Gravity.TOP | Gravity.LEFT;
        videoFrame1.setLayoutParams(videoFrame1Params);
        FrameLayout.LayoutParams videoFrame2Params = (FrameLayout.LayoutParams) videoFrame2.getLayoutParams();
        videoFrame2Params.height = frameHeight;
        videoFrame2Params.width = frameWidth;
        // The left margin of frame 2 is frameWidth plus four units, which puts it just past frame
        // 1, combined here with right gravity.
        videoFrame2Params.setMargins(density * 4 + frameWidth, density * 2, density * 2, density);
        videoFrame2Params.gravity = Gravity.TOP | Gravity.RIGHT;
        videoFrame2.setLayoutParams(videoFrame2Params);
        FrameLayout.LayoutParams videoFrame3Params = (FrameLayout.LayoutParams) videoFrame3.getLayoutParams();
        videoFrame3Params.height = frameHeight;
        videoFrame3Params.width = frameWidth;
        // The top margin of frame 3 is frameHeight plus four units, which places it below frame 1
        // in the lower half.
        videoFrame3Params.setMargins(density * 2, density * 4 + frameHeight, density, density * 2);
        videoFrame3Params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        videoFrame3.setLayoutParams(videoFrame3Params);
        FrameLayout.LayoutParams videoFrame4Params = (FrameLayout.LayoutParams) videoFrame4.getLayoutParams();
        videoFrame4Params.height = frameHeight;
        videoFrame4Params.width = frameWidth;
        videoFrame4Params.setMargins(density * 4 + frameWidth, density * 4 + frameHeight, density * 2, density * 2);
        videoFrame4Params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        videoFrame4.setLayoutParams(videoFrame4Params);
        FrameLayout.LayoutParams menuButton1Params = (FrameLayout.LayoutParams) menuButton1.getLayoutParams();
        // The menu buttons use the screen pair rather than the display pair and have no margins,
        // so together they cover the whole display in four halves.
        menuButton1Params.height = screenHeight / 2;
        menuButton1Params.width = screenWidth / 2;
        menuButton1Params.setMargins(0, 0, 0, 0);
        menuButton1Params.gravity = Gravity.TOP | Gravity.LEFT;
        menuButton1.setLayoutParams(menuButton1Params);
        FrameLayout.LayoutParams menuButton2Params = (FrameLayout.LayoutParams) menuButton2.getLayoutParams();
        menuButton2Params.height = screenHeight / 2;
        menuButton2Params.width = screenWidth / 2;
        menuButton2Params.setMargins(screenWidth / 2, 0, 0, 0);
        menuButton2Params.gravity = Gravity.TOP | Gravity.RIGHT;
        menuButton2.setLayoutParams(menuButton2Params);
        FrameLayout.LayoutParams menuButton3Params = (FrameLayout.LayoutParams) menuButton3.getLayoutParams();
        menuButton3Params.height = screenHeight / 2;
        menuButton3Params.width = screenWidth / 2;
        menuButton3Params.setMargins(0, screenHeight / 2, 0, 0);
        menuButton3Params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        menuButton3.setLayoutParams(menuButton3Params);
        FrameLayout.LayoutParams menuButton4Params = (FrameLayout.LayoutParams) menuButton4.getLayoutParams();
        menuButton4Params.height = screenHeight / 2;
        menuButton4Params.width = screenWidth / 2;
        menuButton4Params.setMargins(screenWidth / 2, screenHeight / 2, 0, 0);
        menuButton4Params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        menuButton4.setLayoutParams(menuButton4Params);
        // All four VLC windows get the same frame size, since this grid has equal panes;
        // resizeVlcWindows skips panes without a VLC player.
        resizeVlcWindows(frameWidth, frameHeight, frameWidth, frameHeight, frameWidth, frameHeight, frameWidth, frameHeight);
    }

    /**
     * Releases only the engine chosen by useExoPlayer. The ExoPlayer branch stops playback before
     * releasing, then nulls both the player and its data loader so that null checks elsewhere skip
     * this pane. The VLC branch releases the player and its LibVLC instance and clears its field.
     */
    public final void releasePlayer1() {
        // When pane 1 is released before a restart, the branch follows the current engine, so a
        // start with the other engine would leave nothing to free here.
        if (useExoPlayer) {
            if (exoPlayer1 != null) {
                Log.d(StringDecoder.decode("ScKit-adf60578f1e376b0ce571f8d7a9a44bf",
                        "ScKit-1780d40829b18376"),
                        StringDecoder.decode("ScKit-0772e193da70fb563270cf2fda1f07c6",
                        "ScKit-dbc5c96f09345f0a"));
                exoPlayer1.setPlayWhenReady(false);
                exoPlayer1.release();
                exoPlayer1 = null;
                dataSourceFactory1 = null;
            }
        } else {
            MediaPlayer player = vlcPlayer1;
            if (player != null) {
                player.release();
                libVlc1.release();
                vlcPlayer1 = null;
            }
        }
    }

    /**
     * Same steps as releasePlayer1, for pane 2's fields.
     */
    public final void releasePlayer2() {
        if (useExoPlayer) {
            if (exoPlayer2 != null) {
                Log.d(StringDecoder.decode("ScKit-21e5e0a3cadcdfe13f857cd04e45aa07",
                        "ScKit-dbc5c96f09345f0a"),
                        StringDecoder.decode("ScKit-0772e193da70fb563270cf2fda1f07c6",
                        "ScKit-dbc5c96f09345f0a"));
                exoPlayer2.setPlayWhenReady(false);
                exoPlayer2.release();
                exoPlayer2 = null;
                dataSourceFactory2 = null;
            }
        } else {
            MediaPlayer player = vlcPlayer2;
            if (player != null) {
                player.release();
                libVlc2.release();
                vlcPlayer2 = null;
            }
        }
    }

    /**
     * Same steps as releasePlayer1, for pane 3's fields.
     */
    public final void releasePlayer3() {
        if (useExoPlayer) {
            if (exoPlayer3 != null) {
                Log.d(StringDecoder.decode("ScKit-21e5e0a3cadcdfe13f857cd04e45aa07",
                        "ScKit-dbc5c96f09345f0a"),
                        StringDecoder.decode("ScKit-0772e193da70fb563270cf2fda1f07c6",
                        "ScKit-dbc5c96f09345f0a"));
                exoPlayer3.setPlayWhenReady(false);
                exoPlayer3.release();
                exoPlayer3 = null;
                dataSourceFactory3 = null;
            }
        } else {
            MediaPlayer player = vlcPlayer3;
            if (player != null) {
                player.release();
                libVlc3.release();
                vlcPlayer3 = null;
            }
        }
    }

    /**
     * Same steps as releasePlayer1, for pane 4's fields.
     */
    public final void releasePlayer4() {
        if (useExoPlayer) {
            if (exoPlayer4 != null) {
                Log.d(StringDecoder.decode("ScKit-21e5e0a3cadcdfe13f857cd04e45aa07",
                        "ScKit-dbc5c96f09345f0a"),
                        StringDecoder.decode("ScKit-0772e193da70fb563270cf2fda1f07c6",
                        "ScKit-dbc5c96f09345f0a"));
                exoPlayer4.setPlayWhenReady(false);
                exoPlayer4.release();
                exoPlayer4 = null;
                dataSourceFactory4 = null;
            }
        } else {
            MediaPlayer player = this.vlcPlayer4;
            if (player != null) {
                player.release();
                libVlc4.release();
                this.vlcPlayer4 = null;
            }
        }
    }

    /**
     * Takes a width and height for each pane in pane order. Each pane with a live VLC player gets
     * the new window size, the shared decoded aspect ratio and a scale of 0, which fits the video
     * to its window. Null players are skipped, and ExoPlayer panes are never touched.
     */
    public final void resizeVlcWindows(int width1, int height1, int width2, int height2, int width3, int height3, int width4, int height4) {
        MediaPlayer player1 = vlcPlayer1;
        String aspectRatio = StringDecoder.decode("ScKit-de8fbe8e4722630a5e62aaf0f6356a36",
                "ScKit-77ecad01830911d8");
        if (player1 != null) {
            player1.getVLCVout().setWindowSize(width1, height1);
            vlcPlayer1.setAspectRatio(aspectRatio);
            vlcPlayer1.setScale(0.0F);
        }
        MediaPlayer player2 = vlcPlayer2;
        if (player2 != null) {
            player2.getVLCVout().setWindowSize(width2, height2);
            vlcPlayer2.setAspectRatio(aspectRatio);
            vlcPlayer2.setScale(0.0F);
        }
        MediaPlayer player3 = vlcPlayer3;
        if (player3 != null) {
            player3.getVLCVout().setWindowSize(width3, height3);
            vlcPlayer3.setAspectRatio(aspectRatio);
            vlcPlayer3.setScale(0.0F);
        }
        MediaPlayer player4 = this.vlcPlayer4;
        if (player4 != null) {
            player4.getVLCVout().setWindowSize(width4, height4);
            this.vlcPlayer4.setAspectRatio(aspectRatio);
            this.vlcPlayer4.setScale(0.0F);
        }
    }

    /**
     * Opens pane 1's overlay only when all four overlays are GONE. An INVISIBLE overlay counts
     * as open here, so nothing happens in that case.
     */
    public final void showFirstPanel() {
        if (overlayFrame1.getVisibility() == View.GONE && overlayFrame2.getVisibility() == View.GONE
                && overlayFrame3.getVisibility() == View.GONE && overlayFrame4.getVisibility() == View.GONE) {
            overlayFrame1.setVisibility(View.VISIBLE);
            // Focus moves to pane 1's channel button, so the next arrow key moves inside the
            // overlay that was just opened.
            channelButton1.requestFocus();
        }
    }

    /**
     * The menu buttons take clicks only when no overlay, the channel list and the menu are all not
     * VISIBLE. Unlike showFirstPanel, an INVISIBLE overlay counts as closed here, so this check
     * and showFirstPanel can disagree about whether a panel is open.
     */
    public final void updateMenuButtons() {
        if (overlayFrame1.getVisibility() != View.VISIBLE && overlayFrame2.getVisibility() != View.VISIBLE
                && overlayFrame3.getVisibility() != View.VISIBLE && overlayFrame4.getVisibility() != View.VISIBLE
                && channelListFrame.getVisibility() != View.VISIBLE && menuFrame.getVisibility() != View.VISIBLE) {
            enableMenuButtons();
        } else {
            menuButton1.setClickable(false);
            menuButton2.setClickable(false);
            menuButton3.setClickable(false);
            menuButton4.setClickable(false);
        }
    }
}
