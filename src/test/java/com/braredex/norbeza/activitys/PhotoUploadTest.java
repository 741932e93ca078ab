/*
 * Runs the Weex module bridge against a WXPageActivity while a MockApi server answers requests by
 * path fragment. pageCalls invokes a myModule method the way the page would and returns the screen
 * it started. answer scans the bridge's sent messages for the callback carrying a given id.
 * pickFromAlbum walks the album path: the dialog's negative button, DisPhotoActivity, its
 * ACTION_PICK result, then waiting until the callback arrives. The tests then check the
 * certification upload, the OSS avatar upload and the listing photos screen.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.braredex.norbeza.MockApi;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.bean.UserBaseInforBean;
import com.braredex.norbeza.utils.ClientSigner;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.weexbase.WXPageActivity;

import org.apache.weex.bridge.WXBridgeManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/** A photo picked from the album (MyMoudle.uploadPhoto) is uploaded and becomes the user's picture; the listing photos page (fr_uploadPhotosWithImageUrl) answers its page. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {

    /**
     * Built in setUp with canned answers and shut down in tearDown. Its recorded requests are what
     * the tests inspect.
     */
    private MockApi api;
    private WXPageActivity page;

    @Before
    public void setUp() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        ThirdPartySdkManager.getInstance().initApp(RuntimeEnvironment.getApplication());
        // The server sends the upload credentials encrypted with the client key the manifest ships.
        String token = "{\"access_key_id\":\"id\",\"access_key_secret\":\"secret\",\"security_token\":\"tok\",\"endpoint\":\"oss.local\","
                + "\"bucket\":\"media\",\"path\":\"avatar/\",\"domain\":\"cdn.local\",\"expired\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        Map<String, String> answers = new HashMap<>();
        answers.put("api/Rent/upload_certification", "{\"code\":0,\"data\":{\"url\":\"http://img.local/me.jpg\",\"file_id\":5}}");
        // "expired" is in seconds: currentTimeMillis()/1000 + 3600 makes the credentials valid for
        // one hour from the test run.
        answers.put("UploadConfig/requestUploadTokenV1", "{\"error_code\":0,\"data\":{\"data\":\""
                + new ClientSigner("YOUR_CLIENT_SIGN_KEY").encrypt(token) + "\"}}");
        api = new MockApi(answers);
        // A fresh user object, so any picture asserted later can only have been set by the upload.
        ZZApplication.getInstance().setUserInfo(new UserBaseInforBean());
        // Clearing lets answer() see only callbacks produced by this test's module calls.
        WXBridgeManager.getInstance().clearSentMessages();
        page = Robolectric.buildActivity(WXPageActivity.class, new Intent().setData(Uri.parse(WXPageActivity.WEEX_BASE_URL + "home.js"))).setup().get();
        // Runs the page's posted startup work before any module method is called on its instance.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * The callbackId is the key answer() later uses to find the reply. Returns null if the call
     * started no activity.
     */
    private Intent pageCalls(String method, String json, String callbackId) {
        WXBridgeManager.getInstance().callModuleMethod(page.weexInstance.getInstanceId(), "myModule", method, json, callbackId);
        return Shadows.shadowOf(page).getNextStartedActivity();
    }

    /**
     * Returns the data of the first callback with this id, or null while none has been sent yet.
     * MockApi.await polls on that null.
     */
    private Map<?, ?> answer(String callbackId) {
        for (WXBridgeManager.JSMessage m : WXBridgeManager.getInstance().getSentMessages()) {
            if (WXBridgeManager.KIND_CALLBACK.equals(m.kind) && callbackId.equals(m.name)) return (Map<?, ?>) m.data;
        }
        return null;
    }

    /** The page's uploadPhoto, album chosen: the picked photo goes to the screen of the kind the page asked for. */
    private File pickFromAlbum(String json, String callbackId) throws Exception {
        // A four-byte file. The avatar test compares its length with the stored copy.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        pageCalls("uploadPhoto", json, callbackId);
        // The negative button of the source dialog is the album choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent open = Shadows.shadowOf(page).getNextStartedActivity();
        DisPhotoActivity screen = Robolectric.buildActivity(DisPhotoActivity.class, open).setup().get();
        Intent pick = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands back the picked file's URI as if the gallery returned it. The upload then runs
        // asynchronously, hence the wait for the callback.
        Shadows.shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        MockApi.await(() -> answer(callbackId) != null);
        // The photo screen is expected to close itself once the upload has answered the page.
        assertTrue(screen.isFinishing());
        return photo;
    }

    @Test
    public void pickedPhotoUploadedAsCertification() throws Exception {
        pickFromAlbum("{\"type\":\"file\"}", "c1");
        assertEquals("http://img.local/me.jpg", answer("c1").get("url"));
        assertEquals("http://img.local/me.jpg", ZZApplication.getInstance().userInfo.picture);
        RecordedRequest sent = api.request("api/Rent/upload_certification");
        String body = sent.getBody().readUtf8();
        // The multipart body must name the picked file, so a filename change would surface here.
        assertTrue(body, body.contains("filename=\"id.jpg\""));
    }

    /** Type 1 (the avatar) goes to OSS with the token the server sent for "img.customer". */
    @Test
    public void avatarUploadedToOssWithServerToken() throws Exception {
        File photo = pickFromAlbum("{\"type\":\"1\"}", "c2");
        String url = (String) answer("c2").get("url");
        // The URL is built from the token's "domain" (cdn.local) and "path" (avatar/) under https.
        assertTrue(url, url.startsWith("https://cdn.local/avatar/"));
        assertEquals(url, ZZApplication.getInstance().userInfo.picture);
        // The token request must ask for the "img.customer" alias.
        assertTrue(api.request("requestUploadTokenV1").getBody().readUtf8().contains("alias=img.customer"));
        // Uploaded objects land under filesDir/oss/<bucket>/<relativeurl>. Equal lengths show the
        // whole file was stored.
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "oss/media/" + answer("c2").get("relativeurl"));
        assertEquals(photo.length(), stored.length());
    }

    /** fr_uploadPhotosWithImageUrl: the listing photos screen answers the page that opened it. */
    @Test
    public void listingPhotosAnswerTheirPage() {
        Intent open = pageCalls("fr_uploadPhotosWithImageUrl", "{\"isEdit\":true}", "c3");
        PostListingPhotoActivity screen = Robolectric.buildActivity(PostListingPhotoActivity.class, open).setup().get();
        screen.findViewById(R.id.tv_next).performClick();
        // With no photos added, headImglist comes back as an empty string.
        assertEquals("", answer("c3").get("headImglist"));
    }
}
