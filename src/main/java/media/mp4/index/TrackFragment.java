/*
 * Holds one fragment's sample table and sample-data buffer, which callers fill and reuse.
 * setSampleCounts sizes the arrays before entries are written. reserveBytes sizes sampleData and
 * marks it dirty, and readFromStream or readFromBuffer then fill it and clear the dirty flag.
 * reset clears counts and flags but keeps the arrays and buffer for the next fragment.
 */
package media.mp4.index;

import androidx.annotation.Nullable;

import extractor.ExtractorInput;

import java.io.IOException;

import util.ParsableByteArray;

/** Holds sample information for a track fragment. */
public final class TrackFragment {

    public long atomPosition;
    public long dataPosition;
    public long moofStartPosition;
    public boolean[] sampleKeyFramesType;
    public TrackEncryptionBox trackEncryption;
    public int sampleCount;
    /* sample table */
    public long[] sampleTimesUs;
    public int[] sampleFlags;
    public int[] sampleDefaults;
    public int[] sampleSizes;
    public long[] sampleOffsets;
    public boolean[] sampleEncrypted;
    public long presentationTimeUs;
    public int trackRunCount;
    /** Whether the entries of sampleEncrypted are valid. */
    public boolean hasSampleEncryption;
    public boolean isPresent;
    /** The sample data. */
    public final ParsableByteArray sampleData;
    /** Whether sampleData still has to be filled. */
    public boolean dataDirty;
    @Nullable
    public CryptoInfoHolder pendingSampleData;

    public TrackFragment() {
        sampleData = new ParsableByteArray();
        sampleTimesUs = new long[0];
        sampleFlags = new int[0];
        sampleDefaults = new int[0];
        sampleSizes = new int[0];
        sampleOffsets = new long[0];
        sampleKeyFramesType = new boolean[0];
        sampleEncrypted = new boolean[0];
    }

    public void readFromStream(ExtractorInput input) throws IOException {
        // Reads exactly sampleData.limit() bytes, so reserveBytes must run first; the position is
        // rewound to 0 for reading.
        final int length = sampleData.limit();
        input.readFully(sampleData.getData(), 0, length);
        sampleData.setPosition(0);
        dataDirty = false;
    }

    public void readFromBuffer(ParsableByteArray buffer) {
        buffer.readBytes(sampleData.getData(), 0, sampleData.limit());
        sampleData.setPosition(0);
        dataDirty = false;
    }

    public void reserveBytes(int totalSize) {
        sampleData.reset(totalSize);
        hasSampleEncryption = true;
        dataDirty = true;
    }

    /**
     * Arrays only ever grow, and growing replaces them with fresh zeroed arrays, dropping earlier
     * entries.
     */
    public void setSampleCounts(int sampleCount, int trackRunCount) {
        this.sampleCount = sampleCount;
        this.trackRunCount = trackRunCount;
        // sampleTimesUs and sampleFlags are sized by sampleCount, and the five per-run arrays by
        // trackRunCount.
        if (sampleFlags.length < sampleCount) {
            sampleTimesUs = new long[sampleCount];
            sampleFlags = new int[sampleCount];
        }
        if (sampleDefaults.length < trackRunCount) {
            // Grow with 25% headroom.
            trackRunCount = trackRunCount * 125 / 100;
            sampleDefaults = new int[trackRunCount];
            sampleSizes = new int[trackRunCount];
            sampleOffsets = new long[trackRunCount];
            sampleKeyFramesType = new boolean[trackRunCount];
            sampleEncrypted = new boolean[trackRunCount];
        }
    }

    /**
     * Leaves the arrays, trackRunCount and sampleData as they are; only counts and flags are
     * cleared.
     */
    public void reset() {
        sampleCount = 0;
        presentationTimeUs = 0;
        isPresent = false;
        hasSampleEncryption = false;
        dataDirty = false;
        pendingSampleData = null;
    }

    /**
     * Example: an offset of 1000 and a size of 200 give an end of 1200.
     */
    public long getSampleEnd(int sampleIndex) {
        return sampleOffsets[sampleIndex] + sampleSizes[sampleIndex];
    }

    public boolean isSampleEncrypted(int index) {
        // While hasSampleEncryption is false, the array entries are ignored and every index
        // reports false.
        if (hasSampleEncryption) {
            return sampleEncrypted[index];
        }
        return false;
    }

}
