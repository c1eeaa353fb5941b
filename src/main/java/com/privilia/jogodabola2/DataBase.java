/*
 * Stores scores in a one-column SQLite table. The record is the largest stored value. inserepts
 * adds a row, deletapts removes rows below a value, and carregapts returns the maximum as text.
 * Each method opens and closes the database itself and is synchronized on the helper.
 */
package com.privilia.jogodabola2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

    public static final String NOME_BANCO = "pts.db";
    public static final String TABELA = "pts";
    public static final String CAMPO = "pts";
    public static final int VERSAO = 1;
    private SQLiteDatabase db;

    public DataBase(Context context) {
        super(context, NOME_BANCO, null, VERSAO);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String create = "CREATE TABLE "+ TABELA+"("+ CAMPO+" integer )";
        db.execSQL(create);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String drop = "DROP TABLE IF EXISTS "+ TABELA;
        db.execSQL(drop);
        // An upgrade drops every stored score and recreates the empty table.
        onCreate(db);
    }

    public synchronized String carregapts() {
        db = getReadableDatabase();
        // MAX over an empty table still returns one row whose value is NULL. getString then gives
        // null, which the method turns into "0".
        Cursor c = db.rawQuery("select max( "+ CAMPO+" ) from "+ TABELA+" ", null);
        c.moveToFirst();//Aponta para o primeiro registro
        String pts = c.getString(0);
        c.close();
        db.close();
        if (c != null) {
            if(pts!=null && pts!=""){
                return pts;
            }else{
                return "0";
            }

        } else {
            return "0";
        }

    }

    public synchronized void inserepts(int pts) {
        ContentValues valores = new ContentValues();
        valores.put(CAMPO, pts);
        db = getWritableDatabase();

        db.insert(TABELA, null, valores);
        db.close();

    }

    public synchronized void deletapts(String valor) {

        db = getReadableDatabase();
        // Rows equal to or above valor are kept, so a record higher than valor survives.
        db.delete(TABELA, CAMPO+" < "+ valor+" ", null);
        db.close();
    }

}
