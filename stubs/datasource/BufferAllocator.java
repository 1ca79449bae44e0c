/* Stand-in for ExoPlayer (DefaultAllocator). */
package datasource;

public class BufferAllocator {}
