/*
 * Holds the settings for one audio output track and builds a platform AudioTrack from them,
 * picking the constructor by SDK level: the builder on 29 and up, the attributes constructor on 21
 * to 28, and the stream-type constructor below that. The format is always made from the encoding,
 * minBufferSize and mode fields, in that order. Offload is requested when channelCount is 1. A
 * construction error, or a track that does not reach the initialized state, ends in an
 * AudioTrackException carrying these settings.
 */
package ads.core;

import android.media.AudioTrack;

public final class AudioTrackConfig {
    public final int bufferSize;
    public final int channelCount;
    public final int channelMask;
    public final int encoding;
    public final int minBufferSize;
    public final int mode;
    public final Format format;
    public final int sampleRate;

    public final TrackConfig[] trackConfigs;

    public AudioTrackConfig(Format format, int sampleRate, int channelCount, int channelMask, int encoding, int minBufferSize, int mode, int bufferSize, TrackConfig[] trackConfigs) {
        this.format = format;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.channelMask = channelMask;
        this.encoding = encoding;
        this.minBufferSize = minBufferSize;
        this.mode = mode;
        this.bufferSize = bufferSize;
        this.trackConfigs = trackConfigs;
    }

    public final long toDurationUs(long j) {
        // Scales the count by one million and divides by the encoding field; 96000 with an
        // encoding of 48000 gives 2000000, and an encoding of 0 throws ArithmeticException.
        return (j * 1000000) / this.encoding;
    }

    public final AudioTrack createAudioTrack(boolean ignored, AudioAttributesProvider audioAttributesProvider, int sessionId) throws AudioTrackException {
        AudioTrack audioTrack;
        try {
            if (PlatformUtil.SDK_INT >= 29) {
                // Transfer mode 1 is streaming; offloaded playback follows the same rule as
                // isOffload.
                audioTrack = new AudioTrack.Builder().setAudioAttributes(audioAttributesProvider.platformAttributes().audioAttributes).setAudioFormat(AudioOutput.createAudioFormat(this.encoding, this.minBufferSize, this.mode)).setTransferMode(1).setBufferSizeInBytes(this.bufferSize).setSessionId(sessionId).setOffloadedPlayback(this.channelCount == 1).build();
            } else if (PlatformUtil.SDK_INT >= 21) {
                audioTrack = new AudioTrack(audioAttributesProvider.platformAttributes().audioAttributes, AudioOutput.createAudioFormat(this.encoding, this.minBufferSize, this.mode), this.bufferSize, 1, sessionId);
            } else {
                // Below API 21 the provider is only null-checked, and stream type 3, music, is
                // used in place of its attributes.
                audioAttributesProvider.getClass();
                // A session id of 0 selects the constructor without a session argument.
                if (sessionId == 0) {
                    audioTrack = new AudioTrack(3, this.encoding, this.minBufferSize, this.mode, this.bufferSize, 1);
                } else {
                    audioTrack = new AudioTrack(3, this.encoding, this.minBufferSize, this.mode, this.bufferSize, 1, sessionId);
                }
            }
        } catch (IllegalArgumentException | UnsupportedOperationException e) {
            // Construction errors are reported with state 0 and the original exception attached as
            // the cause.
            throw new AudioTrackException(0, this.encoding, this.minBufferSize, this.bufferSize, this.format, isOffload(), e);
        }
        int state = audioTrack.getState();
        // State 1 is AudioTrack.STATE_INITIALIZED; any other state releases the track, ignoring
        // release errors, and throws with that state and no cause.
        if (state == 1) {
            return audioTrack;
        }
        try {
            audioTrack.release();
        } catch (Exception unused) {
        }
        throw new AudioTrackException(state, this.encoding, this.minBufferSize, this.bufferSize, this.format, isOffload(), null);
    }

    public final boolean isOffload() {
        return this.channelCount == 1;
    }
}
