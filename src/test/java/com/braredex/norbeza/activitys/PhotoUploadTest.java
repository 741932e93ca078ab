package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.braredex.norbeza.MockApi;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.bean.UserBaseInforBean;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

/** Job 119: a photo picked from the album (MyMoudle.uploadPhoto's "file" kind) is uploaded and becomes the user's picture. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {

    private MockApi api;

    @Before
    public void setUp() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        api = new MockApi(Collections.singletonMap("api/Rent/upload_certification",
                "{\"code\":0,\"data\":{\"url\":\"http://img.local/me.jpg\",\"file_id\":5}}"));
        ZZApplication.getInstance().setUserInfo(new UserBaseInforBean());
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    @Test
    public void pickedPhotoUploadedAsCertification() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        Intent open = new Intent().setType("look_photo").putExtra("json", "{\"type\":\"file\"}")
                .putExtra("instanceId", "i1").putExtra("callBackId", "c1");
        DisPhotoActivity screen = Robolectric.buildActivity(DisPhotoActivity.class, open).setup().get();
        Intent pick = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Shadows.shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        MockApi.await(() -> "http://img.local/me.jpg".equals(ZZApplication.getInstance().userInfo.picture));

        RecordedRequest sent = api.request("api/Rent/upload_certification");
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("filename=\"id.jpg\""));
        assertTrue(screen.isFinishing());
    }
}
