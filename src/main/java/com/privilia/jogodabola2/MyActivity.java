package com.privilia.jogodabola2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MyActivity extends AppCompatActivity {

    private Myview myview;
    private AdView mAdView;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Holds the record at start or last saved, so a save happens only when the record rose.
     */
    public int recordeinicial = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics=FirebaseAnalytics.getInstance(MyActivity.this);
        setContentView(R.layout.activity_my);
        myview=new Myview(this);
        recordeinicial = myview.recorde;
        LinearLayout layout=findViewById(R.id.layout);
        layout.addView(myview);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.ad_view);
        // Marks ad requests as child-directed.
        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        mAdView.loadAd(adRequest);
        msgToast("Jogo da Bola 2");

    }

    @Override
    protected void onPause() {
        super.onPause();
        salvapontosantesdefinalizar();
        // Ends the loop thread; the next touch in Myview starts a new one.
        myview.movimento.parado=true;
        myview.pontos=0;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Sets a new baseline on return, so a record already saved is not saved again.
        recordeinicial=myview.recorde;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        salvapontosantesdefinalizar();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void msgToast(String txt){
        Toast.makeText(MyActivity.this, txt, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs from both onPause and onStop; a record saved in onPause is not saved again in onStop.
     */
    private void salvapontosantesdefinalizar(){
        if (recordeinicial<myview.recorde){
            int recorde=myview.recorde;
            // retornapontossalvos gives the maximum re-read from the database, which also
            // becomes myview.recorde; a value other than the record to be saved means the insert
            // did not land.
            if (myview.retornapontossalvos(recorde)!=recorde){
                msgToast("Erro ao salvar recorde:"+recorde+" pontos!");
            }else{
                if(recordeinicial<myview.recorde){
                    msgToast("Recorde de "+myview.recorde+" pontos salvo com sucesso!");
                    recordeinicial=myview.recorde;
                }
            }
        }

    }

}
