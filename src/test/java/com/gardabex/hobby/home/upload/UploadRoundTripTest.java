package com.gardabex.hobby.home.upload;

import android.app.Application;

import com.gardabex.hobby.http.bean.BaseBean;
import com.minevan.base.config.GlobalConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import host.AppTest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The upload of home.upload against the stand-in's sys/uploadFile: the file goes up as multipart,
 * the answer carries its key and url, and the url serves the same bytes back; a video also gets a
 * cover at the url the app derives (mp4 -> jpg).
 */
@Config(application = Application.class)
public class UploadRoundTripTest extends AppTest {

    private BaseBean<UploadReq> answer;
    private Throwable failure;
    /**
     * Starts at -1 rather than 0 so a run that never reports progress is told apart from one that
     * reported 0; the picture test expects the last report to be 100.
     */
    private int progress = -1;

    @Before
    public void appContext() {
        // Set before every test so code reading GlobalConfig's context gets this test's
        // application.
        GlobalConfig.setAppContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pictureComesBackAtItsUrl() throws Exception {
        byte[] bytes = "picture bytes".getBytes(StandardCharsets.UTF_8);
        upload(file("photo.jpg", bytes), 1);

        assertEquals(0, answer.status);
        UploadReq.FileBean image = answer.body.getImage();
        assertTrue(image.key.endsWith(".jpg"));
        assertArrayEquals(bytes, get(image.url));
        assertEquals(100, progress);
    }

    @Test
    public void videoGetsACoverBesideIt() throws Exception {
        byte[] bytes = "video bytes".getBytes(StandardCharsets.UTF_8);
        upload(file("clip.mp4", bytes), 2);

        assertEquals(0, answer.status);
        UploadReq.FileBean video = answer.body.getVideo();
        assertArrayEquals(bytes, get(video.url));
        // String.replace swaps every "mp4" in the url, not only the extension: ".../clip.mp4"
        // gives ".../clip.jpg", and an "mp4" elsewhere in the url would change too.
        assertEquals(video.url.replace("mp4", "jpg"), answer.body.getImage().url);
        // get never returns null, so this holds whenever the cover url answers without an error
        // status.
        assertNotNull(get(answer.body.getImage().url));
    }

    private void upload(File file, int resType) {
        // The tests pass resType 1 for photo.jpg and 2 for clip.mp4.
        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, file, new FileUploadObserver<BaseBean<UploadReq>>() {
            @Override
            public void onUploadSuccess(BaseBean<UploadReq> response) {
                answer = response;
            }

            @Override
            public void onUploadFail(Throwable e) {
                failure = e;
            }

            @Override
            public void onProgress(int p) {
                progress = p;
            }
        }, 4, resType);
        // Runs the queued work so the callbacks have fired before the fields are read. A failure
        // is rethrown first so its cause shows instead of "no answer".
        host.settle();
        if (failure != null) {
            throw new AssertionError(failure);
        }
        assertNotNull("no answer", answer);
    }

    private static File file(String name, byte[] bytes) throws Exception {
        // Files go to the cache dir by name, so a later test with the same name overwrites the
        // earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        return file;
    }

    private static byte[] get(String url) throws Exception {
        // An error status throws here instead of returning a body, so a missing file fails the
        // test.
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        in.close();
        return out.toByteArray();
    }
}
