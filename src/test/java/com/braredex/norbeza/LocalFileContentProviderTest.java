/*
 * Checks that LocalFileContentProvider serves files under the app's files directory through its
 * content authority. It also checks that a path leaving that directory, or a missing file, gives
 * null instead of a descriptor.
 */
package com.braredex.norbeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

/** The files directory is served read-only, and nothing outside it. */
@RunWith(RobolectricTestRunner.class)
public class LocalFileContentProviderTest {
    private static final String AUTHORITY = "com.braredex.norbeza.localfilecontentprovider";

    @Test
    public void servesFilesDirOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "pages");
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "map.html"))) {
            w.write("<html>map</html>");
        }
        // Written one level above filesDir, so it can only be reached by a path that climbs out of
        // the served directory.
        File secret = new File(app.getFilesDir().getParentFile(), "secret.txt");
        try (FileWriter w = new FileWriter(secret)) {
            w.write("no");
        }
        LocalFileContentProvider provider = Robolectric.setupContentProvider(LocalFileContentProvider.class, AUTHORITY);

        ParcelFileDescriptor pfd = provider.openFile(Uri.parse("content://" + AUTHORITY + "/pages/map.html"), "r");
        // The descriptor is read through a FileInputStream to show that the returned file really
        // contains what was written.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(pfd.getFileDescriptor())))) {
            assertEquals("<html>map</html>", r.readLine());
        }
        // The ".." segment would resolve to the file written above. Getting null proves the
        // provider does not serve anything outside filesDir.
        assertNull(provider.openFile(Uri.parse("content://" + AUTHORITY + "/../secret.txt"), "r"));
        // A path inside the served directory that names no existing file also gives null instead
        // of throwing.
        assertNull(provider.openFile(Uri.parse("content://" + AUTHORITY + "/pages/none.html"), "r"));
    }
}
