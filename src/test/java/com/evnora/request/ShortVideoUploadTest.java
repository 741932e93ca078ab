/*
 * Robolectric tests for the post upload path in ShortVideoRequest and for the media download
 * helper used when a post is edited. setUp agrees the policy flag, starts MockApi with a canned
 * reply for red/Article/release, sets a current user and seeds the SPUtils key cms.imagev1 with an
 * upload token that expires an hour after the test starts. Each test calls into asynchronous code
 * and then blocks in MockApi.await until a callback writes to a list. tearDown shuts whichever
 * server the api field points to at that moment.
 */
package com.evnora.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.net.Uri;

import com.blankj.utilcode.util.SPUtils;
import com.braredex.norbeza.MockApi;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.bean.UserBaseInforBean;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.evnora.callback.UploadCallback;
import com.evnora.data.GetArticleDetailBean;
import com.evnora.data.MediaItem;
import com.evnora.data.UploadBean;
import com.evnora.utils.ImageListDownloadUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.RecordedRequest;

/** A photo post is uploaded to OSS (the local bucket stand-in) and released as an article. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoUploadTest {

    /**
     * Reassigned by refusedPhotoEditReportsFail; tearDown only shuts the current instance, so a
     * replaced one must be shut by the test.
     */
    private MockApi api;

    @Before
    public void setUp() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        // Only this path gets a body: error_code 0 with article_id A7, which the success params
        // later expose as articleId.
        api = new MockApi(Collections.singletonMap("red/Article/release", "{\"error_code\":0,\"data\":{\"article_id\":\"A7\"}}"));
        UserBaseInforBean me = new UserBaseInforBean();
        me.nickname = "Ann";
        // A user with a nickname is set on the application before any upload starts.
        ZZApplication.getInstance().setUserInfo(me);
        // An upload token still valid in the cache, as requestOssToken leaves it (credentials decrypted).
        long in1h = System.currentTimeMillis() / 1000 + 3600;
        // expired is in epoch seconds (currentTimeMillis / 1000 plus 3600), e.g. a clock at
        // 1000000 s gives expired 1003600, one hour ahead when read.
        SPUtils.getInstance().put("cms.imagev1", "{\"error_code\":0,\"dataEntity\":{\"access_key_id\":\"id\",\"access_key_secret\":\"secret\","
                + "\"security_token\":\"tok\",\"endpoint\":\"oss.local\",\"bucket\":\"media\",\"path\":\"cms/\",\"domain\":\"http://cdn.local/\",\"expired\":" + in1h + "}}");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    @Test
    public void photoPostUploadedThenReleased() throws Exception {
        // A nine-byte file that starts with the GIF89a signature followed by three payload bytes;
        // its length is compared with the stored copy at the end.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.gif");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {'G', 'I', 'F', '8', '9', 'a', 1, 2, 3});
        }
        MediaItem item = new MediaItem();
        item.path = photo.getAbsolutePath();
        UploadBean post = new UploadBean();
        post.title = "My room";
        post.topic_id = "t3";
        post.list = new ArrayList<>(Collections.singletonList(item));
        // The callback fills one of these two lists; await stops on whichever gets an entry first,
        // so a failure ends the wait instead of running to its limit.
        final List<HashMap<String, Object>> done = new ArrayList<>();
        final List<String> failed = new ArrayList<>();

        ShortVideoRequest.upload(RuntimeEnvironment.getApplication(), post, new UploadCallback() {
            @Override
            public void success(HashMap<String, Object> params) {
                done.add(params);
            }

            @Override
            public void progress(int progress) {
            }

            @Override
            public void fail() {
                failed.add("fail");
            }
        });
        MockApi.await(() -> !done.isEmpty() || !failed.isEmpty());

        assertTrue(failed.isEmpty());
        // articleId in the success params comes from article_id in the mocked release reply.
        assertEquals("A7", done.get(0).get("articleId"));
        RecordedRequest release = api.request("red/Article/release");
        // The release body is form-encoded, so it is URL-decoded before type_id=2 and topic_id=t3
        // are looked for as plain substrings.
        String body = URLDecoder.decode(release.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("type_id=2"));
        assertTrue(body, body.contains("topic_id=t3"));
        // The released image is the uploaded object, kept in the local bucket.
        String images = body.replaceAll(".*images=(\\[[^\\]]*\\]).*", "$1");
        List<String> urls = new Gson().fromJson(images, new TypeToken<List<String>>() { }.getType());
        // The lazy .*? cuts the path at the first cms/, so /cms/x.gif gives the object key
        // cms/x.gif, matching the path prefix in the cached token.
        String key = Uri.parse(urls.get(0)).getPath().replaceAll(".*?(cms/)", "$1");
        // Objects land under filesDir/oss/media, media being the bucket named in the cached token;
        // the file must exist and match the source photo's length.
        File stored = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "oss/media"), key);
        assertTrue(stored.getPath(), stored.isFile());
        assertEquals(photo.length(), stored.length());
    }

    /** An edited photo post the server refuses reports fail to the waiting page. */
    @Test
    public void refusedPhotoEditReportsFail() throws Exception {
        // The first server is shut here because tearDown only shuts the replacement, which answers
        // release with error_code 1.
        api.shutdown();
        api = new MockApi(Collections.singletonMap("red/Article/release", "{\"error_code\":1,\"message\":\"no\"}"));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "e.gif");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {'G', 'I', 'F', '8', '9', 'a'});
        }
        MediaItem item = new MediaItem();
        item.path = photo.getAbsolutePath();
        UploadBean post = new UploadBean();
        // Only articleId and the media list are set, with no title or topic.
        post.articleId = "A7";
        post.list = new ArrayList<>(Collections.singletonList(item));
        final List<String> failed = new ArrayList<>();
        ShortVideoRequest.upload(RuntimeEnvironment.getApplication(), post, new UploadCallback() {
            @Override public void success(HashMap<String, Object> params) { }
            @Override public void progress(int progress) { }
            @Override public void fail() { failed.add("fail"); }
        });
        // The only check is that fail fires before await gives up; success is ignored.
        MockApi.await(() -> !failed.isEmpty());
    }

    /** An edited post whose photo no longer downloads tells the waiting page. */
    @Test
    public void failedMediaDownloadIsReported() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GetArticleDetailBean.Media photo = new GetArticleDetailBean.Media();
        // /cms/gone.jpg has no route in the map from setUp, so the download fails and onError is
        // expected.
        photo.image_url = api.server.url("/cms/gone.jpg").toString();
        // A CopyOnWriteArrayList, since onError may be called on another thread while await reads
        // the list.
        final List<String> failed = new CopyOnWriteArrayList<>();
        new ImageListDownloadUtils().startImageListDownload(new ArrayList<>(Collections.singletonList(photo)), new ImageListDownloadUtils.ALLDownloadCall() {
            @Override public void onAllSuccess(List<MediaItem> items) { }
            @Override public void onError() { failed.add("fail"); }
        });
        MockApi.await(() -> !failed.isEmpty());
    }
}
