/*
 * Hosts the game on a SurfaceView. When the surface appears, it builds the ball and starts a
 * Movimento thread, and when the surface goes, it stops that thread and waits for it. A touch on
 * the ball scores a point and launches it. desenhar draws and steps the ball each frame and calls
 * perdeu once the ball falls off the bottom. perdeu saves the score and resets. recorde holds the
 * larger of the stored record and the current score.
 */
package com.privilia.jogodabola2;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class Myview extends SurfaceView implements SurfaceHolder.Callback{
    public Bola bola;
    public Movimento movimento;
    public int pontos;
    public int recorde;
    public DataBase database;


    public Myview(Context context) {
        super(context);
        getHolder().addCallback(this);
        setFocusable(true);
        database = new DataBase(context);
        recorde = definerecorde();

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The surface goes once this returns, so the loop must have ended; surfaceCreated starts a
        // new one.
        movimento.parado=true;
        try {
            movimento.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The view's width and height are known once its surface exists.
        bola=new Bola(getHeight(),getWidth(),BitmapFactory.decodeResource(getResources(), R.drawable.bola));
        bola.posicaoinicial();
        movimento = new Movimento(getHolder(),this);
        movimento.parado=false;
        movimento.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean retorno=false;
        // The loop is stopped, for example after MyActivity.onPause, so a fresh thread is started,
        // since a Java Thread cannot be restarted.
        if (movimento.parado){
            bola.posicaoinicial();
            movimento=new Movimento(getHolder(),this);
            movimento.parado=false;
            movimento.start();

        }

        if (event.getAction()==MotionEvent.ACTION_DOWN){
            if (!movimento.parado){
                // The hit test is a square 2·raio wide centred on the ball.
                if(Math.abs(event.getX()-bola.x)<=bola.raio && Math.abs(event.getY()-bola.y)<=bola.raio ){
                    pontos++;
                    atualizapontos(pontos);
                    movimento.ignorarmovimento=false;
                    // A hit restarts the upward speed at -20, then sets a new peak and a new
                    // sideways speed.
                    bola.vy=-20;
                    bola.calculadistanciasubida();
                    bola.calculadistancialateral((int) event.getX());
                    retorno=true;
                }
            }
        }
        return retorno;
    }

    public void desenhar(Canvas canvas){
        bola.aparecer(canvas, pontos,recorde);
        bola.andar();
        // The loss is only declared once the ball is well below the bottom edge, two radii past
        // it.
        if (bola.y-(bola.raio*2) > canvas.getHeight()){
            perdeu(canvas);
        }
    }

    public void perdeu(Canvas canvas){
        // The score is saved before pontos is zeroed.
        salvapontos(pontos);
        atualizapontos(0);
        bola.posicaoinicial();
        bola.aparecer(canvas, pontos,recorde);
        // Drawing pauses until the next hit, so the reset ball stays still.
        movimento.ignorarmovimento=true;
    }

    public void atualizapontos(int valor){
        this.pontos=valor;
        // The record rises during play, before anything is saved.
        if(recorde<pontos){
            recorde=pontos;
        }
    }

    public void telabranca(Canvas canvas){
        bola.aparecer(canvas,pontos,recorde);
    }

    public void salvapontos(int valor){
        database.inserepts(valor);
        // For example, with 30 stored, saving 12 inserts 12 and deletes rows under 12, leaving
        // {30, 12}, so the maximum is still 30.
        database.deletapts(String.valueOf(valor));
        recorde=definerecorde();

    }

    public int retornapontossalvos(int valor){
        database.inserepts(valor);
        database.deletapts(String.valueOf(valor));
        recorde=definerecorde();
        return recorde;
    }

    public int definerecorde(){
        // carregapts returns "0" for an empty table, so the first run gives 0.
        this.recorde= Integer.parseInt(database.carregapts());
        return recorde;
    }

}
