/*
 * Stores a user row with its password, one row of three friend numbers and one row of SMS status
 * in a local SQLite file through SQLiteOpenHelper. Callers must run openToRead or openToWrite
 * before any fetch or insert, because all of them use the shared db field. They must also close
 * the cursors they receive.
 */
package com.example.mitra1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DataBase extends SQLiteOpenHelper {
	/**
	 * These are static, so every instance and screen shares them; statnum starts as a single
	 * space, and Decline copies it into its recipient array.
	 */
	public static String statnum=" ",smsTime,currentTime;
	static String dbname="friends";
	static int dbversion=1;
	SQLiteDatabase db;
	Context context;

	public DataBase(Context context) {
		super(context, dbname, null, dbversion);
		this.context=context;
	}
	/**
	 * Runs only when the database file is first created; no table has a key, so the one-row rule
	 * for friends and smsdetails is kept by the insert methods, not the schema.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		String tabfriend="CREATE TABLE IF NOT EXISTS friends" + " " + 
				"(mobno1 TEXT NOT NULL, " + "mobno2 TEXT NOT NULL, " + "mobno3 TEXT NOT NULL)";
		String tabuser="CREATE TABLE IF NOT EXISTS userdetails" + " " + 
				"(userno TEXT NOT NULL, " + "username TEXT, "+"address TEXT, "+"pwd TEXT)";
		String tabsms="CREATE TABLE IF NOT EXISTS smsdetails" + " " + 
				"(statnum TEXT , " + "smstime TEXT)";
		db.execSQL(tabfriend);
		db.execSQL(tabuser);
		db.execSQL(tabsms);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		// Raising dbversion drops all three tables and recreates them empty, discarding every
		// stored row.
		db.execSQL("DROP TABLE IF EXISTS friends");
		db.execSQL("DROP TABLE IF EXISTS userdetails");
		db.execSQL("DROP TABLE IF EXISTS smsdetails");
		onCreate(db);
	}
	public void openToRead()
	{
		closeDB();
		db=getReadableDatabase();
		Log.i("DataBase","Database Opened");       
	}
	public void openToWrite()
	{
		closeDB();
		db=getWritableDatabase();
		Log.i("DataBase","Database Opened");    
	}
	public void closeDB() {
		// Opens the writable handle if needed only to close it, leaving the field on a closed
		// database until an openTo call reassigns it.
		db=getWritableDatabase();
		if(db!=null && db.isOpen())
		{
			db.close();
			Log.i("DataBase","Database Closed");	
		}
	}
	public Cursor fetchUser()
	{
		final String query="SELECT * FROM userdetails";
		// db starts null, so calling this before any openTo call throws NullPointerException.
		Cursor c=db.rawQuery(query, null);
		return c;
	}
	public Cursor fetchFriends()
	{
		final String query="SELECT * FROM friends";
		Cursor c=db.rawQuery(query, null);
		return c;
	}
	public Cursor fetchSmsdetails()
	{
		final String query="SELECT * FROM smsdetails";
		Cursor c=db.rawQuery(query, null);
		return c;
	}
	public boolean insert_UserDetails(String userno,String name,String address,String pwd)
	{   String strusername="username",struserno="userno",straddress="address",strpwd="pwd";
		ContentValues values=new ContentValues();
		values.put(struserno, userno);	
		values.put(strusername, name);
		values.put(straddress, address);
		values.put(strpwd, pwd);
		// No delete runs first, so each call appends another row and readers such as Decline use
		// the first; insert returns -1 on error and row ids start at 1, so ack>0 means success.
		long ack=db.insert("userdetails", null, values);
		if(ack>0)
		{
			Log.i("userdetails", "inserted userdetails"+userno);
		}
		else
		{
			Log.i("userdetails", "failed userdetails"+userno);
		}
		return ack>0;
	}
	public boolean insert_smsDetails(String statnum,String smstime)
	{   db.delete("smsdetails", null, null);
		String strstatum="statnum",strsmstime="smstime";
		ContentValues values=new ContentValues();
		values.put(strstatum, statnum);	
		values.put(strsmstime, smstime);

		long ack=db.insert("smsdetails", null, values);
		if(ack>0)
		{
			Log.i("smsdetails", "inserted userdetails");	
		}
		else
		{
			Log.i("smsdetails", "failed to insert userdetails");
		}
		return ack>0;
	}
	public boolean insert_Friends(String mob1,String mob2,String mob3)
	{   db.delete("friends", null, null);
		String strmob1="mobno1",strmob2="mobno2",strmob3="mobno3";
		ContentValues values=new ContentValues();
		values.put(strmob1, mob1);
		values.put(strmob2, mob2);
		values.put(strmob3, mob3);
		long ack=db.insert("friends", null, values);
		if(ack>0)
		{
			Log.i("friends", "inserted friends details"+mob1);	
		}
		else
		{
			Log.i("friends", "failed to insert friends"+mob1);
		}
		return ack>0;
	}
}
