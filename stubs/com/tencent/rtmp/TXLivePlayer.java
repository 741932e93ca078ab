// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLivePlayer (live-stream player). The app only
// declares a field of this type.
package com.tencent.rtmp;

/**
 * No members at all here, unlike the LiteAV player, which starts and stops streams.
 */
public class TXLivePlayer {
}
