/*
 * Stand-in for LibVLC's MediaPlayer: takes its media, volume and surface, tells its listener
 * (on the main thread) when it plays or stops, and renders nothing.
 */
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import org.videolan.libvlc.interfaces.IVLCVout;

public class MediaPlayer {
    public static class Event {
        public static final int Opening = 0x102, Playing = 0x104, Stopped = 0x106, EndReached = 0x109, EncounteredError = 0x10a;
        public final int type;

        Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    private Media media;
    private int volume = 100;
    private boolean playing, released;
    private EventListener listener;
    private SurfaceView view;
    private boolean attached;
    private int windowWidth, windowHeight;

    private final IVLCVout vout = new IVLCVout() {
        public void setVideoView(SurfaceView videoView) { view = videoView; }
        public void attachViews() { attached = true; }
        public void detachViews() { attached = false; }
        public boolean areViewsAttached() { return attached; }
        public void setWindowSize(int width, int height) { windowWidth = width; windowHeight = height; }
    };

    public MediaPlayer(LibVLC libVlc) {}

    public boolean setAudioDigitalOutputEnabled(boolean enabled) {
        return true;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public SurfaceView getVideoView() {
        return view;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Reports Opening then Playing at once, whatever the media; nothing is decoded, so
     * EncounteredError and EndReached never come.
     */
    public void play() {
        playing = true;
        report(Event.Opening);
        report(Event.Playing);
    }

    public void stop() {
        playing = false;
        report(Event.Stopped);
    }

    public boolean isPlaying() {
        return playing;
    }

    public int setVolume(int volume) {
        this.volume = volume;
        return 0;
    }

    public int getVolume() {
        return volume;
    }

    public void setAspectRatio(String ratio) {
    }

    public void setScale(float scale) {
    }

    public void release() {
        playing = false;
        released = true;
        listener = null;
    }

    public boolean isReleased() {
        return released;
    }

    private void report(int type) {
        // The listener is captured before posting, so events already queued still arrive after
        // release clears it.
        final EventListener eventListener = listener;
        if (eventListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> eventListener.onEvent(new Event(type)));
        }
    }

    /**
     * Unlike LibVLC, no Paused event is sent.
     */
    public void pause() {
        playing = false;
    }
}
