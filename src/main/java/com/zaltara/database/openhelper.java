/*
 * Defines the SQLite schema for the game counters through Android's SQLiteOpenHelper. It holds
 * database version 1 and declares three tables, each with an integer primary key id plus integer
 * value columns. The table and column name constants are shared with datahelper, whose SELECT
 * statements also spell the same names as string literals, so renaming a constant also requires
 * editing those queries.
 */
package com.zaltara.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class openhelper extends SQLiteOpenHelper {
	// Database Version
	public static final int DATABASE_VERSION = 1;

	// Database Name
	public static final String DATABASE_NAME = "BatkillManager";

	// table names
	public static final String TABLE_SCORE = "GameScore";
	public static final String TABLE_INAPP_POINTS = "InappPoints";
	public static final String TABLE_UNLOCK_LEVELS = "UnlockLevels";

	// Table Columns names

	public static final String KEY_ID = "id";

	// Table Score Columns
	public static final String KEY_GAMETOTALSCORE = "totalscore";
	public static final String KEY_GAMECURRENTSCORE = "currentscore";

	// Table Inapp points Columns
	public static final String KEY_BOMBS = "bombs";
	public static final String KEY_HELTH = "helth";
	public static final String KEY_BONUSPOINTS = "bonuspoints";

	// Table Unlocklevels Columns
	public static final String KEY_No_OF_UNLOCK_LEVELS = "no_of_unlock_levels";

	public openhelper(Context context) {

		// Passing null as the cursor factory uses the platform default. Raising DATABASE_VERSION
		// makes the framework call onUpgrade on the next open.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		String CREATE_SCORE_TABLE = "CREATE TABLE " + TABLE_SCORE + "("
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_GAMETOTALSCORE
				+ " INTEGER ," + KEY_GAMECURRENTSCORE + " INTEGER" + ")";

		String CREATE_INAPP_TABLE = "CREATE TABLE " + TABLE_INAPP_POINTS + "("
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_BOMBS + " INTEGER ,"
				+ KEY_HELTH + " INTEGER ," + KEY_BONUSPOINTS + " INTEGER " + ")";

		String CREATE_UNLOCKLEVELS_TABLE = "CREATE TABLE " + TABLE_UNLOCK_LEVELS + "("
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_No_OF_UNLOCK_LEVELS + " INTEGER "
				+ ")";

		// Runs only when the database file is first created. The tables start empty, so
		// datahelper's insert_dummydata methods must add the initial rows.
		db.execSQL(CREATE_SCORE_TABLE);
		db.execSQL(CREATE_INAPP_TABLE);
		db.execSQL(CREATE_UNLOCKLEVELS_TABLE);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCORE);
		// An upgrade drops all three tables and recreates them empty, discarding stored scores,
		// levels and points.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_INAPP_POINTS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_UNLOCK_LEVELS);

		// Create tables again
		onCreate(db);
	}
}
