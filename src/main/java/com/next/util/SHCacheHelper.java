/*
 * Each put or get opens a new helper and writable database on the application context and closes
 * it before returning. Both methods are synchronized on the single instance, so they never
 * overlap. Rows are keyed by url, so a later put for the same url replaces the earlier row; the
 * stored time is not read here.
 */
package com.next.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.next.app.StandardApplication;

/**
 * Keeps answers by URL in a BLOB column of the application's database.
 */
public class SHCacheHelper {
	private static final String DB_NAME = "sh_core.db";
	private static final String TABLE = "sh_cache";
	private static final SHCacheHelper _instance = new SHCacheHelper();

	public static SHCacheHelper getInstance() {
		return _instance;
	}

	public static class CacheData {
		private byte[] blob;

		public byte[] getBlob() {
			return blob;
		}
	}

	private static class DBHelper extends SQLiteOpenHelper {
		DBHelper(Context context) {
			// Version 1 with an empty onUpgrade, so raising the version would leave the old table
			// as it is.
			super(context, DB_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE + " (url TEXT PRIMARY KEY, data BLOB, time INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	private SQLiteDatabase open() {
		return new DBHelper(StandardApplication.getInstance()).getWritableDatabase();
	}

	public synchronized void put(String url, byte[] data) {
		SQLiteDatabase db = open();
		try {
			ContentValues values = new ContentValues();
			values.put("url", url);
			values.put("data", data);
			values.put("time", System.currentTimeMillis());
			db.replace(TABLE, null, values);
		} finally {
			db.close();
		}
	}

	public synchronized CacheData get(String url) {
		SQLiteDatabase db = open();
		Cursor cursor = db.query(TABLE, new String[] { "data" }, "url = ?", new String[] { url }, null, null, null);
		try {
			// No matching row gives null rather than an empty CacheData.
			if (!cursor.moveToFirst()) {
				return null;
			}
			CacheData cache = new CacheData();
			cache.blob = cursor.getBlob(0);
			return cache;
		} finally {
			// Both close even on the early null return.
			cursor.close();
			db.close();
		}
	}
}
