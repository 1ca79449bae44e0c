/* Stand-in for LibVLC's HWDecoderUtil: the device's audio output. */
package org.videolan.libvlc.util;

public final class HWDecoderUtil {
    public enum AudioOutput { OPENSLES, AUDIOTRACK, ALL }

    private HWDecoderUtil() {}

    public static AudioOutput getAudioOutputFromDevice() {
        return AudioOutput.AUDIOTRACK;
    }
}
