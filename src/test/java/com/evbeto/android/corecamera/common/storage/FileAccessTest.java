/*
 * Writes one byte to a hidden marker in the app's cache folder through the FileAccess the factory
 * returns for this context. It then deletes the marker twice and requires both deletes to report
 * true, even though the second finds no file.
 */
package com.evbeto.android.corecamera.common.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileAccessTest {

    @Test
    public void markerFileIsWrittenAndDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File marker = new File(context.getCacheDir(), ".marker");
        FileAccess access = FileAccessFactory.create(context);

        // Paths are handed over as strings, so the access object resolves them itself rather than
        // receiving File objects.
        OutputStream out = access.openOutputStream(marker.getPath());
        out.write(1);
        out.close();
        // The stream is closed first, so existence is checked only after the write has completed.
        assertTrue(marker.exists());

        assertTrue(access.delete(marker.getPath()));
        assertFalse(marker.exists());
        assertTrue("a missing file counts as deleted", access.delete(marker.getPath()));
    }
}
