/* Stand-in for ExoPlayer (DefaultLoadControl.Builder). */
package playback;

import datasource.BufferAllocator;

public class BufferPolicyBuilder {
    public void setAllocator(BufferAllocator allocator) {}
    public void checkNotBuilt() {}
    public void setBufferDurations(int minMs, int maxMs, int playMs, int rebufferMs) {}
    public void prioritizeTimeOverSize() {}
    /**
     * Every setting above is ignored.
     */
    public BufferPolicy build() { return new BufferPolicy(); }
}
