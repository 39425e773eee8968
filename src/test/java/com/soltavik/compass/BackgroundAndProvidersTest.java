/*
 * Checks the work scheduled at app start and the two content providers. The worker must reach
 * SUCCEEDED, the file provider must serve a file from the files directory, and the stub provider
 * must answer any query with null.
 */
package com.soltavik.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.soltavik.compass.services.MyWorker;
import com.soltavik.compass.utils.GenericFileProvider;
import com.soltavik.compass.utils.StubContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BackgroundAndProvidersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void myWorkerRunsToSuccessWhenTheAppStarts() throws Exception {
        WorkInfo.State state = null;
        // Polls up to 100 times with 50 ms pauses, about five seconds in all, and leaves the loop
        // once the work has succeeded; each pass idles the main looper so posted tasks run.
        for (int i = 0; i < 100 && state != WorkInfo.State.SUCCEEDED; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // The unique work is named after the worker's class; get(0) expects that the work was
            // already enqueued by app start.
            state = WorkManager.getInstance(app).getWorkInfosForUniqueWork(MyWorker.class.getName()).get().get(0).getState();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state);
    }

    @Test
    public void fileProviderServesAppFilesAndTheStubAnswersNull() throws Exception {
        String authority = "com.King.Smart.Compass_2018.fileprovider";
        Robolectric.setupContentProvider(GenericFileProvider.class);
        File file = new File(app.getFilesDir(), "heading.txt");
        Files.write(file.toPath(), "N 12°".getBytes(StandardCharsets.UTF_8));
        // getUriForFile needs a provider registered under this authority whose configured paths
        // cover the files directory.
        Uri uri = FileProvider.getUriForFile(app, authority, file);
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            // Both sides use UTF-8, so the degree sign survives the round trip.
            assertEquals("N 12°", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        String stub = "com.King.Smart.Compass_2018.stub";
        Robolectric.setupContentProvider(StubContentProvider.class);
        assertNull(app.getContentResolver().query(Uri.parse("content://" + stub + "/anything"), null, null, null, null));
    }
}
