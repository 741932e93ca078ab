/*
 * Wraps an Android MediaMuxer that is created on the first addTrack and moves one way through its
 * lifecycle: tracks are added before start, samples are written only between start and stop, and
 * once stopped it cannot start again. A call made in the wrong state is ignored instead of
 * throwing, and addTrack returns -1 then.
 */
package media.muxing

import android.media.MediaCodec.BufferInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

class MediaMuxerOutput(val outputPath: String, val fragmented: Boolean, private val format: Int) : MuxerOutput {
	private var muxer: MediaMuxer? = null
	private var started = AtomicBoolean(false)
	private var stopped = AtomicBoolean(false)

	override fun isFragmented(): Boolean {
		return fragmented
	}

	override fun addTrack(mediaFormat: MediaFormat): Int {
		if (!started.get() && !stopped.get()) {
			muxer = muxer ?: MediaMuxer(outputPath, format)
			return muxer!!.addTrack(mediaFormat)
		}
		return -1
	}

	override fun writeSample(currentTrackIndex: Int, byteBuffer: ByteBuffer, bufferInfo: BufferInfo) {
		if (started.get() && !stopped.get()) {
			muxer?.writeSampleData(currentTrackIndex, byteBuffer, bufferInfo)
		}
	}

	override fun release() {
		// stop does nothing unless started, so release also frees a muxer that never started.
		stop()
		muxer?.release()
		muxer = null
	}

	override fun start() {
		if (!started.get() && !stopped.get()) {
			started.set(true)
			muxer?.start()
		}
	}

	override fun stop() {
		if (started.get() && !stopped.get()) {
			started.set(false)
			stopped.set(true)
			muxer?.stop()
		}
	}
}
