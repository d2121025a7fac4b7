/*
 * Probes the platform for direct audio playback support. One method lists the encodings the device
 * can play directly in stereo at 48 kHz, and always ends the list with encoding 2. The other finds
 * the largest channel count, from eight down, that a given encoding and sample rate support.
 */
package ads.core;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.util.Iterator;
import java.util.Objects;

public final class AudioCapabilities {
    /**
     * Media usage, music content and no flags; every direct playback probe in this class uses
     * these attributes.
     */
    public static final AudioAttributes defaultAudioAttributes = new AudioAttributes.Builder().setUsage(1).setContentType(3).setFlags(0).build();

    public static int[] getSupportedEncodings() {
        FrozenListBuilder listBuilder = FrozenList.builder();
        AudioProfileSet audioProfile = AudioDefaults.ENCODINGS;
        IntSet keys = audioProfile.cachedKeys;
        // The key set is built on first use and cached on the shared profile object, so later
        // calls reuse it.
        if (keys == null) {
            keys = audioProfile.buildKeys();
            audioProfile.cachedKeys = keys;
        }
        Iterator iterator = keys.newIterator();
        while (iterator.hasNext()) {
            int encoding = ((Integer) iterator.next()).intValue();
            if (AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setChannelMask(12).setEncoding(encoding).setSampleRate(48000).build(), defaultAudioAttributes)) {
                listBuilder.add(Integer.valueOf(encoding));
            }
        }
        // Encoding 2, 16-bit PCM, is added unconditionally after any probed encodings, so the
        // result is never empty.
        listBuilder.add(2);
        Object[] values = listBuilder.build().toArray();
        int length = values.length;
        int[] encodings = new int[length];
        for (int i = 0; i < length; i++) {
            Object value = values[i];
            Objects.requireNonNull(value);
            encodings[i] = ((Number) value).intValue();
        }
        return encodings;
    }

    public static int getMaxChannelCount(int encoding, int sampleRate) {
        // Counting down returns the first count that passes, which is the largest; if 8 and 7 fail
        // and 6 passes, the result is 6, and 0 means no count passed.
        for (int channelCount = 8; channelCount > 0; channelCount--) {
            if (AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(PlatformUtil.channelMaskForCount(channelCount)).build(), defaultAudioAttributes)) {
                return channelCount;
            }
        }
        return 0;
    }
}
