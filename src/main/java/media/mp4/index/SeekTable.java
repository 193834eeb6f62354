package media.mp4.index;

import util.Assertions;
import util.MediaUtil;

/** Maps seek positions to sample indices. */
public final class SeekTable {

    public final Track track;
    public final long[] offsets;
    public final long[] timesUs;
    public final int[] sizes;
    public final int[] flags;
    public final int maxSampleSize;
    public final long durationUs;
    public final int sampleCount;

    /**
     * All four arrays must have equal length. The flags array is stored without copying, so the
     * caller's array gains the last-sample bit.
     */
    public SeekTable(Track track, long[] offsets, int[] sizes, int maxSampleSize, long[] timesUs,
                     int[] flags, long durationUs) {
        Assertions.checkArgument(sizes.length == timesUs.length);
        Assertions.checkArgument(offsets.length == timesUs.length);
        Assertions.checkArgument(flags.length == timesUs.length);
        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maxSampleSize = maxSampleSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.durationUs = durationUs;
        this.sampleCount = offsets.length;
        if (flags.length > 0) {
            // Mark the final sample as the last one.
            flags[flags.length - 1] |= 0x20000000;
        }
    }

    /**
     * Returns the index of the latest keyframe at or before the specified {@code timeUs}.
     *
     * @param timeUs The time in micro-seconds.
     * @return The index of the keyframe, or -1 if there is none.
     */
    public int indexOfKeyframeBefore(long timeUs) {
        // Steps back from the floor index to the nearest entry whose lowest flag bit is set.
        int index = MediaUtil.binarySearchFloor(timesUs, timeUs, true, false);
        while (index >= 0) {
            // Bit 1 flags a keyframe.
            if ((flags[index] & 1) != 0) {
                return index;
            }
            index--;
        }
        return -1;
    }

    /**
     * Scans forward from the ceiling index to the first entry whose lowest flag bit is set, or
     * returns -1 when none follows.
     */
    public int indexOfKeyframeAfter(long timeUs) {
        int index = MediaUtil.binarySearchCeil(timesUs, timeUs, true, false);
        while (index < timesUs.length) {
            if ((flags[index] & 1) != 0) {
                return index;
            }
            index++;
        }
        return -1;
    }

}
