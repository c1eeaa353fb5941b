package com.privilia.jogodabola2;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        myview.database.inserepts(50);
        myview.recorde = 40;
        controller.get().recordeinicial = 10;
        controller.pause();
        assertEquals("Erro ao salvar recorde:40 pontos!", ShadowToast.getTextOfLatestToast());
    }
}
