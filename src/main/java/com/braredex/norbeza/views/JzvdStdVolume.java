/*
 * Extends the JzvdStd video player with a mute toggle and selectable subtitles. Sound follows
 * volumeOn in the normal screen and is forced on in fullscreen, and the volume button icon is
 * updated with each change. setSubtitles puts a close entry at index 0 of the track list and loads
 * track 1 at once; the subtitle button opens a popup to pick another track. Each pick is loaded
 * from a per-locale path cache, then from a file under the app's external Download folder, then by
 * a download whose callback fills the cache. onProgress looks up the cue for the current second
 * and shows it.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.bean.SubTitleBean;
import com.braredex.norbeza.model.bean.Subtitle;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.DownloadHelper;
import com.braredex.norbeza.utils.FileUtils2;
import com.braredex.norbeza.utils.PopWindosUtils;
import com.braredex.norbeza.utils.SubtitleLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JzvdStdVolume extends JzvdStd {

    /**
     * False by default, so in the normal screen the video plays muted until the volume button is
     * pressed.
     */
    boolean volumeOn;
    ImageView volumeButton;
    TextView replayText;
    /**
     * Tracks offered in the popup; after setSubtitles, index 0 holds the close entry with an empty
     * url.
     */
    List<SubTitleBean> subtitleBeans;


    private LinearLayout subtitleLayout;
    ImageView subtitleButton;
    private TextView subtitleContent;
    private List<Subtitle> subtitles = new ArrayList<Subtitle>();
    /**
     * Maps a locale to the local file path of its loaded track, so picking that locale again skips
     * the disk check and the download.
     */
    private Map<String, String> downloadedSubtitlePaths = new HashMap<String, String>();
    /**
     * Popup index of the current pick; 1 is the first real track because setSubtitles inserts the
     * close entry at 0.
     */
    private int subtitleIndex = 1;
    /**
     * The subtitle download still awaited, if any.
     */
    private DownloadHelper subtitleDownload;


    /**
     * Set by loadSubtitleFile and cleared by picking the close entry; onProgress updates captions
     * only while it is true.
     */
    private boolean subtitleShown = false;

    public JzvdStdVolume(Context context) {
        super(context);
    }

    public JzvdStdVolume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateSubtitleVisibility() {
        if (subtitleShown) {
            subtitleLayout.setVisibility(View.VISIBLE);
        } else {
            subtitleLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Swaps in the cues read from the given path and marks captions as shown; the layout itself
     * becomes visible on the next onProgress that finds cues.
     */
    private void loadSubtitleFile(String subtitlePath) {
        if (subtitles == null)
            return;
        subtitles.clear();
        subtitles = SubtitleLoader.loadSubtitles(subtitlePath);
        subtitleShown = true;
    }


    /**
     * An empty or null cue text hides the caption view rather than showing a blank line.
     */
    private void setSubtitleContent(final String subtitle) {
        if (CommonUtils.isNullOrEmpty(subtitle)) {
            subtitleContent.setVisibility(GONE);
        } else {
            subtitleContent.setText(subtitle);
            subtitleContent.setVisibility(VISIBLE);
        }
    }

    @Override
    public void init(Context context) {
        // The base setup runs first so inherited views such as fullscreenButton exist before they
        // are hidden here.
        super.init(context);
        subtitleBeans = new ArrayList<>();
        volumeButton = this.findViewById(R.id.volume);
        replayText = this.findViewById(R.id.replay_text);
        volumeButton.setOnClickListener(this);
        replayText.setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.GONE);

        subtitleButton = (ImageView) this.findViewById(R.id.iv_subtitle);
        subtitleLayout = (LinearLayout) this.findViewById(R.id.ll_subtitle);
        subtitleContent = (TextView) this.findViewById(R.id.tv_subtitle_content);
        subtitleButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_with_volume_button;
    }

    /**
     * Fullscreen turns sound on at full level on both channels without changing volumeOn, so
     * leaving fullscreen can restore the earlier mute state.
     */
    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        if (this.mediaInterface != null) {
            this.mediaInterface.setVolume(1, 1);
        }
        volumeButton.setImageResource(R.drawable.ic_volume_open);

    }

    @Override
    public void setScreenNormal() {
        // Back in the normal screen, mutes only when volumeOn is false; when it is true the level
        // set in fullscreen stays.
        super.setScreenNormal();
        if (this.mediaInterface != null && !volumeOn) {
            this.mediaInterface.setVolume(0, 0);
        }
        volumeButton.setImageResource(volumeOn ? R.drawable.ic_volume_open : R.drawable.ic_volume_close);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // When screen is SCREEN_FULLSCREEN sound is forced on; any other value applies volumeOn to
        // both channels.
        if (screen == SCREEN_FULLSCREEN) {
            this.mediaInterface.setVolume(1, 1);
            volumeButton.setImageResource(R.drawable.ic_volume_open);
        } else {
            this.mediaInterface.setVolume(volumeOn ? 1 : 0, !volumeOn ? 0 : 1);
            volumeButton.setImageResource(!volumeOn ? R.drawable.ic_volume_close : R.drawable.ic_volume_open);
        }
    }

    @Override
    public void onClick(View v) {
        // The base player handles its own controls first; the two checks below then match the
        // volume and subtitle buttons by id.
        super.onClick(v);
        if (v.getId() == R.id.volume) {
            // For example, volumeOn false becomes true, so both channels are set to 1 and the open
            // icon is shown.
            volumeOn = !volumeOn;
            if (this.mediaInterface != null) {
                this.mediaInterface.setVolume(volumeOn ? 1 : 0, volumeOn ? 1 : 0);
            }
            volumeButton.setImageResource(volumeOn ? R.drawable.ic_volume_open : R.drawable.ic_volume_close);
        }
        if (v.getId() == R.id.iv_subtitle) {
            PopWindosUtils.showSubtitlePopup(ZZApplication.getInstance().getCurrentActivity(), subtitleBeans, subtitleIndex, new PopWindosUtils.SubtitleSelectListener() {

                @Override
                public void onSubtitleSelected(final SubTitleBean subtitle, int index) {
                    // The index is stored before any loading, so the popup marks this pick next
                    // time even while its download is still pending.
                    subtitleIndex = index;
                    // An empty url is the close entry added by setSubtitles; picking it only hides
                    // captions and keeps the loaded cues.
                    if (CommonUtils.isNullOrEmpty(subtitle.url)) {
                        subtitleShown = false;
                        updateSubtitleVisibility();
                        return;
                    }
                    if (CommonUtils.isNullOrEmpty(downloadedSubtitlePaths.get(subtitle.locale))) {//没有下载字幕

                        // The file name comes from SubtitleLoader.buildSubtitlePath for this
                        // locale and url, inside the Download folder of the app's external files
                        // directory.
                        if (FileUtils2.fileExists(jzvdContext.getExternalFilesDir(null) + "/Download/" + SubtitleLoader.buildSubtitlePath(subtitle.locale, subtitle.url))) {
                            //文件已经存在  直接用
                            String subtitlePath = jzvdContext.getExternalFilesDir(null) + "/Download/" + SubtitleLoader.buildSubtitlePath(subtitle.locale, subtitle.url);
                            loadSubtitleFile(subtitlePath);
                            downloadedSubtitlePaths.put(subtitle.locale, subtitlePath);

                            return;
                        } else {//文件不存在 去下载
                            // Releases any earlier unfinished download first, so only this pick's
                            // callback can replace the cues.
                            releaseSubtitleDownload();
                            subtitleDownload = SubtitleLoader.downloadSubtitle(jzvdContext, subtitle.url, SubtitleLoader.buildSubtitlePath(subtitle.locale, subtitle.url), new SubtitleLoader.SubtitleCallback() {
                                @Override
                                public void onLoaded(String subtitlePath) {
                                    loadSubtitleFile(subtitlePath);
                                    // The path is cached only when the callback runs, so until
                                    // then a repeat pick of this locale goes through the disk
                                    // check or download again.
                                    downloadedSubtitlePaths.put(subtitle.locale, subtitlePath);
                                }
                            });

                        }
                    } else {
                        loadSubtitleFile(downloadedSubtitlePaths.get(subtitle.locale));
                    }
                }
            });
        }
    }

    @Override
    public void onProgress(int percent, long position, long duration) {
        super.onProgress(percent, position, duration);
        if (subtitleShown) {
            // Nothing to show until a track with cues is loaded.
            if (subtitles == null || subtitles.size() <= 0)
                return;

            // position is in milliseconds and cues are looked up by whole seconds; for example
            // 12500 ms becomes 12 through integer division.
            Subtitle subtitle = SubtitleLoader.findSubtitleAt(subtitles, position / 1000);
            setSubtitleContent(subtitle != null ? subtitle.getText() : "");
            updateSubtitleVisibility();
        }

    }

    /**
     * Touches subtitleButton, so init must have run. The passed list itself gains the close entry
     * at index 0, which puts the first real track at 1, and that track is loaded at once; an empty
     * or null list only hides the button.
     */
    public void setSubtitles(List<SubTitleBean> subtitles) {
        if (subtitles != null && subtitles.size() > 0) {
            subtitleButton.setVisibility(View.VISIBLE);
            SubTitleBean subTitleBean = new SubTitleBean();
            subTitleBean.select = false;
            subTitleBean.locale = "";
            subTitleBean.text = getResources().getString(R.string.str_live_replay_subtitle_close);
            subTitleBean.url = "";
            subtitles.add(0, subTitleBean);
            subtitleIndex = 1;
            this.subtitleBeans = subtitles;
            SubTitleBean tempBean = this.subtitleBeans.get(1);
            // Same three-step lookup as a popup pick: cached path, then an existing file, then a
            // download.
            if (CommonUtils.isNullOrEmpty(downloadedSubtitlePaths.get(tempBean.locale))) {//没有下载字幕
                LogUtils.v("去下载字幕文件");
                if (FileUtils2.fileExists(jzvdContext.getExternalFilesDir(null) + "/Download/" + SubtitleLoader.buildSubtitlePath(tempBean.locale, tempBean.url))) {
                    //文件已经存在  直接用
                    LogUtils.v("已经下载过了字幕文件 直接用");
                    String subtitlePath = jzvdContext.getExternalFilesDir(null) + "/Download/" + SubtitleLoader.buildSubtitlePath(tempBean.locale, tempBean.url);
                    loadSubtitleFile(subtitlePath);
                    downloadedSubtitlePaths.put(tempBean.locale, subtitlePath);
                    return;
                } else {//文件不存在 去下载
                    releaseSubtitleDownload();
                    subtitleDownload = SubtitleLoader.downloadSubtitle(jzvdContext, tempBean.url, SubtitleLoader.buildSubtitlePath(tempBean.locale, tempBean.url), new SubtitleLoader.SubtitleCallback() {
                        @Override
                        public void onLoaded(String subtitlePath) {
                            loadSubtitleFile(subtitlePath);
                            downloadedSubtitlePaths.put(tempBean.locale, subtitlePath);
                        }
                    });

                }

            } else {
                loadSubtitleFile(downloadedSubtitlePaths.get(tempBean.locale));
            }

        } else {
            subtitleButton.setVisibility(View.GONE);
        }
    }

    /**
     * Stops waiting for a subtitle download that has not finished, so that its receiver no longer
     * holds this player. A new download calls it, so only the latest pick loads its cues, and the
     * page that holds the player calls it when it is destroyed.
     */
    public void releaseSubtitleDownload() {
        if (subtitleDownload != null) {
            subtitleDownload.release(jzvdContext);
        }
    }

    @Override
    public void onStatePreparing() {
        // Hides the replay text and captions while a new source prepares; subtitleShown is left as
        // it is, so the next onProgress with cues makes the layout visible again.
        super.onStatePreparing();
        if (replayText != null)
            replayText.setVisibility(View.GONE);
        if (subtitleLayout != null)
            subtitleLayout.setVisibility(View.GONE);
    }
}
