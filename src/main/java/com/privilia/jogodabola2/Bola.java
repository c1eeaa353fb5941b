/*
 * Models, moves and draws the bouncing ball. posicaoinicial sizes it from the screen width, places
 * it near the bottom and scales the bitmap, so it must run before the first draw. aparecer clears
 * the canvas and draws the ball with the score and record. Each andar call moves the ball by its
 * velocity, adds gravity, turns it back down once its top reaches destinoy, and bounces it off the
 * side walls. A hit sets destinoy through calculadistanciasubida and the sideways speed through
 * calculadistancialateral.
 */
package com.privilia.jogodabola2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class Bola {

    private int larguratela=0, alturatela=0;//tamanho da tela lida do dispositivo
    public int x= 1, y=1;//posições
    private int vx=1;//velocidades por ciclo
    public double vy=-20;
    public int raio=5;//tamanho da bola
    private int destinoy=0;//Destino até onde a bola vai
    /**
     * Added to vy every frame, so upward speed shrinks and then turns downward.
     */
    private double efeitogravidade=0.8;
    private Paint paint;

    private Bitmap bitmap;

    public Bola(int alturatela, int larguratela, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.alturatela = alturatela;
        this.larguratela = larguratela;
        paint = new Paint();
        paint.setColor(Color.rgb(82, 172, 255));
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

    }

    public void aparecer(Canvas canvas, int pontos, int recorde){//bola

        canvas.drawColor(Color.WHITE);
        // The bitmap is drawn from its top-left corner, so subtracting raio centres it on (x, y).
        canvas.drawBitmap(bitmap,x-raio,y-raio,null);
        paint.setTextSize(120);
        double posiçãoequilibrio=0;
        // Two-digit scores are wider, so they start further left to stay near the centre.
        if(pontos>=10){
            posiçãoequilibrio=0.385;
        }else{
            posiçãoequilibrio=0.45;
        }
        canvas.drawText(String.valueOf(pontos), (float) (larguratela*posiçãoequilibrio),120,paint);
        paint.setTextSize(22);
        canvas.drawText("Recorde",(float) (larguratela*0.82),35,paint);
        canvas.drawText(String.valueOf(recorde),(float) (larguratela*0.89),55,paint);

    }

    public void posicaoinicial(){

        // For example, a width of 1080 gives floor(203.77) = 203.
        raio=(int) Math.floor(larguratela/5.3);
        x=larguratela/2;
        // For example, a height of 1920 with raio 203 gives floor(1920 - 304.5) = 1615.
        y=(int) Math.floor(alturatela-(raio*1.5));
        destinoy=0;
        bitmap= Bitmap.createScaledBitmap(bitmap,raio*2,raio*2,true);

    }

    public void calculadistanciasubida(){
        // For example, y 1615 and raio 203 give 1615 - 1134.77, so destinoy is 480.
        destinoy=(int) (Math.abs(y)-(raio*5.59));
    }

    public void calculadistancialateral(int mousex){
        // The int difference is divided as a double and floored. A touch 40 px right of the centre
        // gives 11, which is negated to -11, so the ball moves away from the touch.
        vx=(int) Math.floor(((mousex-x)/3.6));
        vx=-vx;

    }

    public void andar(){

        x+=vx;
        // The compound assignment truncates the double sum back to int.
        y+=vy;
        vy+=efeitogravidade;
        if (y-(raio*2.9) <= destinoy){//fazer bola quicar

            vy=-vy;
        }
        if (x+(raio*1.1) >= larguratela){//fazer bola quicar na parde direita

            // Moves the ball 5 px back inside the wall as its direction reverses.
            x-=5;
            vx=-vx;

        }
        else if (x-(raio*1.1) <= 0){//fazer bola quicar na parede esquerda

            x+=5;
            vx=-vx;

        }
    }
}
