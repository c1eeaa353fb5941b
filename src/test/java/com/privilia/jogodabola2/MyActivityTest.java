/*
 * Checks MyActivity under Robolectric, with HostSurface standing in for the game's surface.
 * Launching shows the title toast and loads the stored record. Pausing compares the stored maximum
 * with the record reached and toasts either success or an error. DataBase keeps points across
 * activity instances within one test. Tests that need a live surface go through HostSurface.start,
 * which runs setup and then fires surfaceCreated; the plain start test uses setup alone.
 */
package com.privilia.jogodabola2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostSurface.class)
public class MyActivityTest {

    /** The start, as the host starts the program. */
    @Test
    public void startShowsTheBoardTheToastAndTheStoredRecord() {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        LinearLayout layout = activity.findViewById(R.id.layout);
        Myview myview = (Myview) layout.getChildAt(0);
        assertEquals("Jogo da Bola 2", ShadowToast.getTextOfLatestToast());
        assertEquals(0, myview.recorde);
        assertEquals(0, activity.recordeinicial);
    }

    @Test
    public void pauseShowsTheErrorWhenTheStoredMaximumDiffersFromTheRecordSaved() {
        ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class);
        Myview myview = HostSurface.start(controller);
        // The stored maximum (50) differs from the record reached (40), so pausing must report the
        // error and name 40.
        myview.database.inserepts(50);
        myview.recorde = 40;
        controller.get().recordeinicial = 10;
        controller.pause();
        assertEquals("Erro ao salvar recorde:40 pontos!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRecordIsTheStoredMaximumAndLastsToTheNextStart() {
        DataBase database = new DataBase(RuntimeEnvironment.getApplication());
        assertEquals("0", database.carregapts());
        database.inserepts(3);
        database.inserepts(9);
        database.inserepts(5);
        assertEquals("9", database.carregapts());
        // The group_concat query reads the remaining rows in sorted order, so the check does not
        // depend on insertion order.
        database.deletapts("5");
        assertEquals("5,9", DatabaseUtils.stringForQuery(database.getReadableDatabase(),
                "select group_concat(pts) from (select pts from pts order by pts)", null));

        // A fresh activity reads the stored maximum, 9, into recordeinicial at setup.
        assertEquals(9, Robolectric.buildActivity(MyActivity.class).setup().get().recordeinicial);
    }

    @Test
    public void leavingSavesARisenRecordAndTheNextTouchPlaysOn() {
        ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class);
        Myview myview = HostSurface.start(controller);
        int x = myview.bola.x, y = myview.bola.y;
        // A tap at the ball's centre scores a point, so the record rises from 0 to 1 before the
        // pause.
        HostSurface.tap(myview, x, y);
        // The loop is kept so the test can check that pausing stops it and that a later touch
        // starts a new one.
        Movimento loop = myview.movimento;
        controller.pause();
        assertEquals("Recorde de 1 pontos salvo com sucesso!", ShadowToast.getTextOfLatestToast());
        assertEquals("1", myview.database.carregapts());
        assertTrue(loop.parado);
        assertEquals(0, myview.pontos);

        // With the ball moved away from the tapped point, the next tap is still handled and starts
        // a new loop.
        myview.bola.x = 0;
        assertTrue(HostSurface.tap(myview, x, y));
        assertNotSame(loop, myview.movimento);
        assertFalse(myview.movimento.parado);

        // Restarting reloads the record saved by the pause, now 1.
        controller.stop().restart();
        assertEquals(1, controller.get().recordeinicial);
        // The record has not risen since the restart, so resuming and pausing again must show no
        // toast.
        int toasts = ShadowToast.shownToastCount();
        controller.resume().pause();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
