/*
 * Drives Myview, Bola and the Movimento loop on a freshly started activity for each test. No frame
 * is drawn until a test releases permits on surface.frames, so the loop draws only as many frames
 * as it is granted. Tests that release none step the ball by hand with andar and draw with
 * desenhar, which keeps them deterministic. Ball positions and speeds are checked against the
 * view's width and height, not fixed pixels.
 */
package com.privilia.jogodabola2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyviewTest {

    private final Myview myview = HostSurface.start(Robolectric.buildActivity(MyActivity.class));
    private final Bola bola = myview.bola;
    private final HostSurface surface = HostSurface.of(myview);

    @Test
    public void theBoardSizesTheBallToTheScreenAndDrawsAFrame() throws Exception {
        int width = myview.getWidth(), height = myview.getHeight();
        // The radius is the width divided by 5.3 and truncated: a width of 480 gives 90, with the
        // ball at x 240 and y height minus 135.
        assertEquals((int) (width / 5.3), bola.raio);
        assertEquals(width / 2, bola.x);
        assertEquals((int) (height - bola.raio * 1.5), bola.y);

        // One permit lets exactly one frame through, so waiting for one post means the bitmap
        // holds a complete first frame.
        surface.frames.release();
        HostSurface.await(() -> surface.posted.get() == 1);
        Bitmap frame = surface.bitmap;
        // A pixel near the bottom-left corner shows the white background, clear of the ball and
        // the text.
        assertEquals(Color.WHITE, frame.getPixel(5, height - 5));
        assertEquals(Color.rgb(230, 81, 0), frame.getPixel(bola.x, bola.y));
        // The score text is looked for in the left 80% of the width, top 125 rows; the record is
        // looked for in the right strip, top 60 rows.
        assertTrue("score", blue(frame, 0, (int) (width * 0.8), 125));
        assertTrue("record", blue(frame, (int) (width * 0.82), width, 60));
    }

    /**
     * Scans columns left to right-1 and rows 0 to bottom-1, and returns at the first pixel that
     * exactly matches the text colour.
     */
    private static boolean blue(Bitmap frame, int left, int right, int bottom) {
        for (int x = left; x < right; x++) {
            for (int y = 0; y < bottom; y++) {
                if (frame.getPixel(x, y) == Color.rgb(82, 172, 255)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aTouchInTheBallsSquareScoresAndLaunchesIt() {
        // One pixel past the right edge of the ball's square misses: nothing is scored, and the
        // loop keeps ignoring movement.
        assertFalse(HostSurface.tap(myview, bola.x + bola.raio + 1, bola.y));
        assertEquals(0, myview.recorde);
        assertTrue(myview.movimento.ignorarmovimento);

        int x = bola.x;
        // The square's corner counts as a hit, so its bounds are inclusive. A tap to the right of
        // centre pushes the ball left.
        assertTrue(HostSurface.tap(myview, x + bola.raio, bola.y - bola.raio));
        assertEquals(1, myview.pontos);
        assertEquals(1, myview.recorde);
        assertFalse(myview.movimento.ignorarmovimento);
        assertEquals(-20, bola.vy, 0);
        bola.andar();
        assertTrue("pushed away from the tap", bola.x < x);
    }

    @Test
    public void theBallTurnsAtTheCeilingAndAtTheWalls() {
        // The ceiling is taken from the starting height before the climb. The loop stops once vy
        // is no longer negative, capped at 100 steps.
        int ceiling = (int) (bola.y - bola.raio * 5.59);
        bola.calculadistanciasubida();
        bola.calculadistancialateral(bola.x);
        for (int i = 0; i < 100 && bola.vy < 0; i++) {
            bola.andar();
        }
        assertTrue(bola.y - bola.raio * 2.9 <= ceiling);
        assertTrue("reversed, not slowed", bola.vy > 5);

        int width = myview.getWidth();
        // The ball is placed 20 pixels inside the right wall and sent rightward; after one step it
        // must come back.
        bola.x = width - bola.raio - 20;
        bola.calculadistancialateral(bola.x - 100);
        bola.andar();
        int right = bola.x;
        bola.andar();
        assertTrue(bola.x < right);
        // The same is done at the left wall.
        bola.x = bola.raio + 20;
        bola.andar();
        int left = bola.x;
        bola.andar();
        assertTrue(bola.x > left);
    }

    @Test
    public void aBallTwoRadiiBelowTheBottomEndsTheRound() {
        // The hit sets the score and the record to 1 before the fall is tested.
        HostSurface.tap(myview, bola.x, bola.y);
        int x = bola.x, y = bola.y, height = myview.getHeight();
        Canvas canvas = new Canvas(Bitmap.createBitmap(myview.getWidth(), height, Bitmap.Config.ARGB_8888));
        bola.vy = 0;
        // Exactly two radii below the bottom is still in play; one more pixel ends the round,
        // saves the record and puts the ball back at its start.
        bola.y = height + bola.raio * 2;
        myview.desenhar(canvas);
        assertEquals(1, myview.pontos);

        bola.vy = 0;
        bola.y = height + bola.raio * 2 + 1;
        myview.desenhar(canvas);
        assertEquals(0, myview.pontos);
        assertEquals("1", myview.database.carregapts());
        assertEquals(x, bola.x);
        assertEquals(y, bola.y);
        assertTrue(myview.movimento.ignorarmovimento);
    }

    /** The loop sees a hit, draws the flight until the round is lost, and ends before its surface is gone. */
    @Test(timeout = 60000)
    public void aHitRunsTheLoopUntilTheRoundIsLost() throws Exception {
        // Plenty of permits are released so that the loop never blocks on lockCanvas.
        surface.frames.release(100000);
        HostSurface.await(() -> surface.posted.get() == 1);
        Thread.sleep(500); // the board stands a moment, as before any player's tap

        assertTrue(HostSurface.tap(myview, bola.x, bola.y));
        HostSurface.await(() -> surface.posted.get() > 1);
        HostSurface.await(() -> myview.movimento.ignorarmovimento);
        assertEquals(0, myview.pontos);
        assertEquals("1", myview.database.carregapts());
        // The permit count stays the same over 100 ms, showing that the loop draws nothing once
        // the round is lost.
        int frames = surface.frames.availablePermits();
        Thread.sleep(100);
        assertEquals(frames, surface.frames.availablePermits());

        // Taking the surface away must end the loop's thread before the assertion runs.
        HostSurface.destroy(myview);
        assertFalse("no frame is drawn once the surface is gone", myview.movimento.isAlive());
    }
}
