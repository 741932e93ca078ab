package media.muxing

import android.media.MediaCodec.BufferInfo
import android.media.MediaFormat
import android.system.ErrnoException
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer

/**
 * Container for the media muxing and destination metadata for validation
 */
interface MuxerOutput {
	fun isRawStream(): Boolean {
		return false
	}

	fun isFragmented(): Boolean {
		return false
	}

	fun addTrack(mediaFormat: MediaFormat): Int

	/**
	 * Default throws NotImplementedError; implementations that frame samples themselves must
	 * override it.
	 */
	fun encodeFrame(trackIndex: Int, byteBuffer: ByteBuffer, bufferInfo: BufferInfo): ByteArray {
		throw NotImplementedError()
	}

	@Throws(IOException::class)
	fun openOutputFile(path: String): RandomAccessFile {
		// The caller owns the returned file and must close it.
		val muxingOutputFile = RandomAccessFile(path, "rw") // rw for read/write
		// Truncating stops bytes of a longer earlier file from trailing the new output.
		muxingOutputFile.setLength(0) // clear the file if it already exists
		return muxingOutputFile
	}

	@Throws(ErrnoException::class, IOException::class)
	fun writeSample(trackIndex: Int, byteBuffer: ByteBuffer, bufferInfo: BufferInfo)
	fun start()
	fun stop()
	fun release()
}
