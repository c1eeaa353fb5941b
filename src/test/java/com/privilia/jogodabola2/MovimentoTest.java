package com.privilia.jogodabola2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostSurface.class)
public class MovimentoTest {

    /** The loop sees a hit, draws the flight until the round is lost, and ends when stopped. */
    @Test(timeout = 60000)
    public void aHitRunsTheLoopUntilTheRoundIsLost() throws Exception {
        Myview myview = HostSurface.start(Robolectric.buildActivity(MyActivity.class));
        HostSurface surface = HostSurface.of(myview);
        surface.frames.release(100000);
        HostSurface.await(() -> surface.posted.get() == 1);

        assertTrue(HostSurface.tap(myview, myview.bola.x, myview.bola.y));
        HostSurface.await(() -> surface.posted.get() > 1);
        HostSurface.await(() -> myview.movimento.ignorarmovimento);
        assertEquals(0, myview.pontos);
        assertEquals("1", myview.database.carregapts());
        int frames = surface.frames.availablePermits();
        Thread.sleep(100);
        assertEquals(frames, surface.frames.availablePermits());

        myview.movimento.parado = true;
        myview.movimento.join(10000);
        assertFalse(myview.movimento.isAlive());
    }
}
