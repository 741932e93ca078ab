/*
 * Parses WebVTT subtitle files into Subtitle cues, finds the cue active at a given time, and
 * downloads subtitle files. downloadSubtitle hands the URL to DownloadHelper and passes the
 * resolved local path to a SubtitleCallback. loadSubtitles reads such a path into a list in file
 * order, which findSubtitleAt then searches by halving.
 */
package com.braredex.norbeza.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.model.bean.Subtitle;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Vtt 字幕的相关工具类，包含下载，读取，解析，和根据时间拿到合适的字幕
 */
public class SubtitleLoader {
    private static final String SUBTITLE_DIR = "Subtitles/";
    private static final String SUBTITLE_FILE = "/subtitle.vtt";

    /**
     * 根据时间点查找合适的字幕，二分法
     */
    public static Subtitle findSubtitleAt(List<Subtitle> subtitles, long secondTime) {
        // The list must be sorted by start and free of overlaps, and both ends of a cue count as
        // inside it. With cues 0–2, 3–5 and 6–9, time 4 hits mid 1 and returns 3–5. Time 10 moves
        // start to 2, then to 3, past end 2, and returns null, as does an empty list.
        int start = 0;
        int end = subtitles.size() - 1;
        while (start <= end) {
            int mid = (start + end) / 2;
            Subtitle subtitle = subtitles.get(mid);
            if (secondTime >= subtitle.getStartSecond() && secondTime <= subtitle.getEndSecond()) {
                return subtitle;
            } else if (secondTime < subtitle.getStartSecond()) {
                end = mid - 1;
            } else {
                start = mid + 1;
            }
        }
        return null;
    }

    /**
     * 读取并解析字幕文件
     */
    public static List<Subtitle> loadSubtitles(String vttPath) {
        LogUtils.v("文件路径：" + vttPath);
        List<Subtitle> subtitles = new ArrayList<>();

        try (BufferedReader br = new BufferedReader(new FileReader(vttPath))) {
            String line;
            // inCue records that a timing line has been seen, so the following text lines belong
            // to its cue. Blank, NOTE and WEBVTT lines clear it, which drops cue identifiers and
            // note bodies because they come before any timing line.
            boolean inCue = false;

            while ((line = br.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("NOTE") || line.startsWith("WEBVTT")) {
                    inCue = false;
                    continue;
                }
                // Only the mm:ss.mmm form matches. A timing line with hours or cue settings is
                // not recognised, so that cue is skipped.
                if (line.matches("\\d{2}:\\d{2}\\.\\d{3} --> \\d{2}:\\d{2}\\.\\d{3}")) {
                    String[] times = line.split(" --> ");
                    String startTime = times[0];
                    String endTime = times[1];
                    Subtitle subtitle = new Subtitle();
                    subtitle.setStartTime(startTime);
                    subtitle.setEndTime(endTime);
                    subtitle.setStartSecond(TimeUtils.parseDuration(startTime));
                    subtitle.setEndSecond(TimeUtils.parseDuration(endTime));
                    subtitles.add(subtitle);
                    inCue = true;
                } else if (inCue && subtitles.size() >= 1) {
                    Subtitle subtitle = subtitles.get(subtitles.size() - 1);
                    String oldText = subtitle.getText();
                    // Multi-line cue text is joined with single spaces: "Hello" followed by
                    // "world" gives "Hello world".
                    String newText = (oldText == null ? "" : oldText + " ") + line;
                    subtitle.setText(newText.trim());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.v(e.toString());
        }
        return subtitles;
    }

    /**
     * 拼出字幕文件的相对路径：Subtitles/语言/视频路径/subtitle.vtt
     */
    public static String buildSubtitlePath(String originVideoPath, String language) {
        // The whole originVideoPath is inserted: ("a/b.mp4", "en") gives
        // "Subtitles/en/a/b.mp4/subtitle.vtt".
        String lastPathSegment = originVideoPath;
        return SUBTITLE_DIR + language + "/" + lastPathSegment + SUBTITLE_FILE;
    }

    /**
     * 下载字幕文件并返回保存本地的路径. Returns the helper, which the caller releases when its screen goes.
     */
    public static DownloadHelper downloadSubtitle(Context context, String originPath, String language, SubtitleCallback subtitleCallback) {
        // language is passed as the save name, so the file lands at Download/<language> and
        // replaces any earlier download for that language. Failures and null paths never reach
        // subtitleCallback.
        return new DownloadHelper(context, new DownloadHelper.DownloadListener2() {
            @Override
            public void onSuccess(String localPath) {
                if (localPath != null) {
                    subtitleCallback.onLoaded(localPath);
                }
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onProgress(int percent) {
            }
        }).startDownload(context, originPath, language);

    }

    public interface SubtitleCallback {
        void onLoaded(String localPath);
    }


}
