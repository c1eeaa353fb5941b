/*
 * Runs the drawing loop off the UI thread. It draws one frame, then repeats lock, draw and post
 * until parado is set. Setting ignorarmovimento pauses drawing without ending the loop.
 */
package com.privilia.jogodabola2;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class Movimento extends Thread {//analise de movimento

    /**
     * Volatile, so a change made on the UI thread is seen by the loop.
     */
    public volatile boolean parado=true;
    public volatile boolean ignorarmovimento=true;

    private Myview myview;
    private SurfaceHolder surfaceHolder;
    private Canvas canvas;

    public Movimento(SurfaceHolder surfaceHolder, Myview myview) {
        this.surfaceHolder = surfaceHolder;
        this.myview = myview;

    }

    @Override
    public void run() {
        canvas = surfaceHolder.lockCanvas();
        myview.telabranca(canvas);
        surfaceHolder.unlockCanvasAndPost(canvas);
        while(!parado){
            if (!ignorarmovimento){
                canvas = surfaceHolder.lockCanvas();
                myview.desenhar(canvas);
                surfaceHolder.unlockCanvasAndPost(canvas);
            }

        }

    }
}
