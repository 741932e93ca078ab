// Stand-in for Tencent VasDolly's ChannelReaderUtil: reads the distribution channel that the packaging tool
// wrote into the installed APK's signing block (APK Signature Scheme v2 block, channel entry). Returns null
// when the APK cannot be read or carries no channel.
package com.tencent.vasdolly.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class ChannelReaderUtil {
  /** Id of the channel entry in the APK signing block. */
  private static final int CHANNEL_BLOCK_ID = 0x881155ff;
  private static final int EOCD_MIN_SIZE = 22;
  private static final int EOCD_SIGNATURE = 0x06054b50;
  private static final byte[] SIG_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

  private static String cached;

  private ChannelReaderUtil() {
  }

  public static synchronized String getChannel(Context context) {
    if (cached != null) {
      return cached;
    }
    ApplicationInfo info = context == null ? null : context.getApplicationInfo();
    if (info == null || info.sourceDir == null) {
      return null;
    }
    File apk = new File(info.sourceDir);
    if (!apk.isFile()) {
      return null;
    }
    try {
      cached = readChannel(apk);
    } catch (IOException | RuntimeException e) {
      cached = null;
    }
    return cached;
  }

  private static String readChannel(File apk) throws IOException {
    try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
      long length = raf.length();
      if (length < EOCD_MIN_SIZE) {
        return null;
      }
      // End of central directory: search back over a possible archive comment (at most 64 KiB).
      int maxBack = (int) Math.min(length, EOCD_MIN_SIZE + 0xFFFF);
      byte[] tail = new byte[maxBack];
      raf.seek(length - maxBack);
      raf.readFully(tail);
      ByteBuffer t = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
      int eocd = -1;
      for (int i = maxBack - EOCD_MIN_SIZE; i >= 0; i--) {
        if (t.getInt(i) == EOCD_SIGNATURE) {
          eocd = i;
          break;
        }
      }
      if (eocd < 0) {
        return null;
      }
      long cdOffset = t.getInt(eocd + 16) & 0xFFFFFFFFL;
      if (cdOffset < 32) {
        return null;
      }
      // The signing block ends right before the central directory: size (8 bytes) then the magic.
      byte[] footer = new byte[24];
      raf.seek(cdOffset - 24);
      raf.readFully(footer);
      ByteBuffer f = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
      for (int i = 0; i < SIG_BLOCK_MAGIC.length; i++) {
        if (footer[8 + i] != SIG_BLOCK_MAGIC[i]) {
          return null;
        }
      }
      long blockSize = f.getLong(0);
      long blockStart = cdOffset - blockSize - 8;
      if (blockSize < 24 || blockSize > Integer.MAX_VALUE || blockStart < 0) {
        return null;
      }
      // Pairs of (length: 8 bytes, id: 4 bytes, value) between the leading size and the footer.
      byte[] pairs = new byte[(int) (blockSize - 24)];
      raf.seek(blockStart + 8);
      raf.readFully(pairs);
      ByteBuffer p = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
      while (p.remaining() >= 12) {
        long pairLength = p.getLong();
        if (pairLength < 4 || pairLength > p.remaining()) {
          return null;
        }
        int id = p.getInt();
        int valueLength = (int) (pairLength - 4);
        if (id == CHANNEL_BLOCK_ID) {
          byte[] value = new byte[valueLength];
          p.get(value);
          return new String(value, StandardCharsets.UTF_8);
        }
        p.position(p.position() + valueLength);
      }
      return null;
    }
  }
}
