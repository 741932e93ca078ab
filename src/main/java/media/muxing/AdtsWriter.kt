package media.muxing

import android.media.MediaCodec.BufferInfo
import android.media.MediaFormat
import java.nio.ByteBuffer

/**
 * Prepends the proper ADTS header to each raw AAC audio frame.
 */
class AdtsWriter(private val sampleRate: Int,
				 private val channelCount: Int, private val profile: Int) : MuxerOutput {
	private var trackIndex = -1
	/**
	 * A rate's position here is the 4-bit sampling-frequency index in the header, so order
	 * matters.
	 */
	private val SAMPLE_RATES = intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000)
	private var started = false

	/**
	 * Generate raw ADTS header for a single AAC frame of given length
	 */
	private fun buildAdtsHeader(length: Int): ByteArray {
		// AAC header is 7 bytes long, so add to length at this point
		val outLength = length + 7

		val sampleRateIndex = findSampleRateIndex(sampleRate)

		// 1 must be subtracted from profile
		// top 2 bits of channel count
		val byte2 = (profile - 1 shl 6) + (sampleRateIndex shl 2) + (channelCount shr 2)
		// lowest 2 bits of channel count, then top 2 bits of the 13-bit frame length
		val byte3 = ((channelCount and 3 shl 6) + (outLength shr 11)).toByte()

		// middle 8 bits of the frame length
		val byte4 = ((outLength and 2047 shr 3).toByte())

		// lowest 3 bits of the frame length, then 5 set bits of buffer fullness
		val byte5 = (((outLength and 7) shl 5) + 31).toByte()

		// rest of buffer fullness; lowest 2 bits: 1 AAC frame
		val byte6 = 0xFC
		// 0xFF 0xF9 is the 12-bit sync word, MPEG-2 id, layer 0 and no CRC, hence 7 header bytes.
		// Infix operators evaluate left to right, e.g. (outLength and 2047) shr 3. Example: a
		// 100-byte frame gives length 107: byte4 = 13, byte5 = 3 shl 5 + 31 = 127.
		return byteArrayOf(0xFF.toByte(), 0xF9.toByte(),
				byte2.toByte(), byte3,
				byte4, byte5, byte6.toByte())
	}

	private fun findSampleRateIndex(sampleRate: Int): Int {
		return SAMPLE_RATES.indexOf(sampleRate)
	}

	override fun isRawStream(): Boolean {
		return true
	}

	/**
	 * Adds a single track of media for extraction. There must be exactly
	 * one track added, and this method must be called before `.start()`.
	 *
	 * @param mediaFormat a non-null MediaFormat to be extracted
	 * @return the index of the added track
	 */
	override fun addTrack(mediaFormat: MediaFormat): Int {
		if (started) {
			throw IllegalStateException("Container already started")
		}
		// trackIndex stays -1 until the single track is added, then is always 0.
		if (trackIndex >= 0) {
			throw IllegalStateException("Track already added")
		}
		trackIndex = 0
		return trackIndex
	}

	/**
	 * Collects bytes for an ADTS header prepended to make a valid ADTS frame
	 * that can be played separately.
	 *
	 * @param currentTrackIndex the index of the added track that the sample is encoded at
	 * @param byteBuffer a buffer to grab data from for a single media sample
	 * @param bufferInfo metatdata for the current sample
	 */
	override fun encodeFrame(currentTrackIndex: Int, byteBuffer: ByteBuffer, bufferInfo: BufferInfo): ByteArray {
		// Length comes from remaining(), so position and limit must bracket exactly one AAC frame.
		val byteBufSize = byteBuffer.remaining()
		val adtsHeader: ByteArray = buildAdtsHeader(byteBufSize)

		val audioFrame = ByteArray(byteBufSize)

		// Read the rest of the bytes for the audio data
		byteBuffer[audioFrame, 0, byteBufSize]
		// Header first, then payload; the bulk get has moved byteBuffer's position to its limit.
		return adtsHeader + audioFrame
	}

	/**
	 * Only validates the container state and track; no sample data is written.
	 */
	override fun writeSample(currentTrackIndex: Int, byteBuffer: ByteBuffer, bufferInfo: BufferInfo) {
		// Checks state only; framed bytes come from encodeFrame, which checks no state.
		if (!started) {
			throw IllegalStateException("Container not started")
		}
		if (trackIndex < 0) {
			throw IllegalStateException("No track has been added")
		}
		if (trackIndex != currentTrackIndex) {
			throw IllegalStateException("Invalid track: $currentTrackIndex")
		}
	}

	override fun start() {
		if (started) {
			throw IllegalStateException("Container already started")
		}
		started = true
	}

	override fun stop() {
		if (!started) {
			throw IllegalStateException("Container not started")
		}
		started = false
	}

	/**
	 * Stops only if running, so release never throws the way a second stop() would.
	 */
	override fun release() {
		if (started) {
			stop()
		}
	}
}
