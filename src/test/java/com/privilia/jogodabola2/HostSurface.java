package com.privilia.jogodabola2;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Plays the part of Android that Robolectric leaves out: the game's surface. lockCanvas gives a
 * canvas over a bitmap of the view's size, one frame for each permit in frames, as a display
 * hands out buffers; with none, Movimento waits there, and a test drives the board itself.
 */
@Implements(SurfaceView.class)
public class HostSurface extends ShadowSurfaceView {

    final Semaphore frames = new Semaphore(0);
    final AtomicInteger posted = new AtomicInteger();
    Bitmap bitmap;

    private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
        @Override
        public Canvas lockCanvas() {
            frames.acquireUninterruptibly();
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(realView.getWidth(), realView.getHeight(), Bitmap.Config.ARGB_8888);
            }
            return new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            posted.incrementAndGet();
        }
    };

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** Launches MyActivity and creates its surface, as Android does once the window shows. */
    static Myview start(ActivityController<MyActivity> controller) {
        LinearLayout layout = controller.setup().get().findViewById(R.id.layout);
        Myview myview = (Myview) layout.getChildAt(0);
        SurfaceHolder holder = myview.getHolder();
        for (SurfaceHolder.Callback callback : ((FakeSurfaceHolder) holder).getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return myview;
    }

    /** Takes the surface away, as Android does when the app leaves the screen. */
    static void destroy(Myview myview) {
        SurfaceHolder holder = myview.getHolder();
        for (SurfaceHolder.Callback callback : ((FakeSurfaceHolder) holder).getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
    }

    static HostSurface of(Myview myview) {
        return Shadow.extract(myview);
    }

    static boolean tap(Myview myview, float x, float y) {
        return myview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
