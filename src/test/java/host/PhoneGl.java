// Stand-in for the phone's OpenGL ES (the host's part; Robolectric has no GL driver): a
// GLSurfaceView's requested render runs its renderer's frame on the view's own GL thread, the
// surface being the view's size. GLES20 draws nothing here, so what a frame reads back
// (glReadPixels) is a blank picture.
package host;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Implements(GLSurfaceView.class)
public class PhoneGl extends ShadowGLSurfaceView {
    @RealObject
    private GLSurfaceView view;
    /** The view's GL thread: its frames run there one at a time, in the order they were asked for. */
    private final ExecutorService glThread = Executors.newSingleThreadExecutor(run -> {
        Thread thread = new Thread(run, "GLThread");
        thread.setDaemon(true);
        return thread;
    });
    private int width = -1;
    private int height = -1;

    @Implementation
    protected void requestRender() {
        GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "mRenderer");
        glThread.execute(() -> {
            // like the phone's GL thread, it draws once the view's surface is there: once laid out
            while (view.getWidth() == 0 || view.getHeight() == 0) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (width < 0) {
                renderer.onSurfaceCreated(null, null);
            }
            if (width != view.getWidth() || height != view.getHeight()) {
                width = view.getWidth();
                height = view.getHeight();
                renderer.onSurfaceChanged(null, width, height);
            }
            renderer.onDrawFrame(null);
        });
    }
}
