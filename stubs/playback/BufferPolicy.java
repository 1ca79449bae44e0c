/* Stand-in for ExoPlayer (DefaultLoadControl). */
package playback;

public class BufferPolicy {}
