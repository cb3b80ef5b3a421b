/*
 * Stores and adjusts a game's persistent counters (scores, unlocked level count, and the in-app
 * bomb, helth and bonus point totals) in three single-purpose SQLite tables defined by openhelper.
 * Callers must call open() first to obtain the writable database, then seed each table with the
 * insert_dummydata methods, and finally call close(). Every reader takes the MAX of one column.
 * Every writer reads the current MAX values, computes new totals and overwrites every row of the
 * table.
 */
package com.zaltara.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class datahelper {

	/**
	 * Stays null until open() runs, so any query or write made before open() dereferences null.
	 */
	private SQLiteDatabase db = null;
	openhelper open;
	private Context context;

	public datahelper(Context context)
	{
		this.context = context;
		open = new openhelper(this.context);
	}

	/**
	 * Acquires the database from openhelper, which creates the tables on the first call if the
	 * database file does not yet exist.
	 */
	public void open() {

		db = open.getWritableDatabase();
	}

	public void close() {

		db.close();
	}

	// insert dummy data
	public void insert_dummydata_score() {
		// Each insert adds one more row, so calling these repeatedly leaves several rows; readers
		// still see a single value because they take the column MAX and writers update all rows
		// alike.
		ContentValues cv = new ContentValues();

		cv.put(openhelper.KEY_GAMETOTALSCORE, 0);
		cv.put(openhelper.KEY_GAMECURRENTSCORE, 0);

		db.insert(openhelper.TABLE_SCORE, null, cv);
	}

	public void insert_dummydata_unlocklevels() {
		ContentValues cv = new ContentValues();

		cv.put(openhelper.KEY_No_OF_UNLOCK_LEVELS, 1);

		db.insert(openhelper.TABLE_UNLOCK_LEVELS, null, cv);
	}

	public void insert_dummydata_inapp_points() {
		ContentValues cv = new ContentValues();

		cv.put(openhelper.KEY_BOMBS, 0);
		cv.put(openhelper.KEY_HELTH, 0);
		cv.put(openhelper.KEY_BONUSPOINTS, 0);

		db.insert(openhelper.TABLE_INAPP_POINTS, null, cv);
	}

	// show current score
	public int get_current_total_score() {
		// MAX collapses the table to one value, which is read as a long and cast to int. The
		// column name in the literal SQL must match openhelper.KEY_GAMETOTALSCORE.
		SQLiteStatement state = db
				.compileStatement("SELECT MAX(totalscore) FROM GameScore");
		int value = (int) state.simpleQueryForLong();
		state.close();
		return value;
	}

	public int get_current_current_score() {
		SQLiteStatement state = db
				.compileStatement("SELECT MAX(currentscore) FROM GameScore");
		int value = (int) state.simpleQueryForLong();
		state.close();
		return value;
	}

	// show current in App points
	public int get_current_bomb_total() {
		SQLiteStatement state = db
				.compileStatement("SELECT MAX(bombs) FROM InappPoints");
		int value = (int) state.simpleQueryForLong();
		state.close();
		return value;
	}

	public int get_current_helth_total() {
		SQLiteStatement state = db
				.compileStatement("SELECT MAX(helth) FROM InappPoints");
		int value = (int) state.simpleQueryForLong();
		state.close();
		return value;
	}

	public int get_current_bonuspoints_total() {
		SQLiteStatement state = db
				.compileStatement("SELECT MAX(bonuspoints) FROM InappPoints");
		int value = (int) state.simpleQueryForLong();
		state.close();
		return value;
	}

	/**
	 * Reads the level count that update_no_of_unlocklevels overwrites and
	 * insert_dummydata_unlocklevels seeds with 1.
	 */
	public int get_current_unlocklevels_total() {
		SQLiteStatement state = db
				.compileStatement("SELECT MAX(no_of_unlock_levels) FROM UnlockLevels");
		int value = (int) state.simpleQueryForLong();
		state.close();

		return value;
	}

	// update score Table
	public void update_scores(int gamescore) {
		ContentValues cv = new ContentValues();

		// Example: stored total 50 and gamescore 20 give total 70 and current 20. The current
		// score is replaced rather than accumulated.
		int current_total_score = get_current_total_score();

		int new_total_score = current_total_score + gamescore;

		int new_current_score = gamescore;

		cv.put(openhelper.KEY_GAMETOTALSCORE, new_total_score);
		cv.put(openhelper.KEY_GAMECURRENTSCORE, new_current_score);

		// A null where clause updates every row, which keeps all rows identical after the update.
		db.update(openhelper.TABLE_SCORE, cv, null, null);
	}

	/**
	 * Stores levelno as given, with no comparison to the existing value, so a lower number reduces
	 * the count.
	 */
	public void update_no_of_unlocklevels(int levelno) {
		ContentValues cv = new ContentValues();

		cv.put(openhelper.KEY_No_OF_UNLOCK_LEVELS, levelno);

		db.update(openhelper.TABLE_UNLOCK_LEVELS, cv, null, null);
	}

	// update inapp points
	public void update_bombs_total() {
		ContentValues cv = new ContentValues();

		int bomb_old_total = get_current_bomb_total();
		// Bombs grow in steps of 10, for example 5 becomes 15.
		int bomb_new_total = bomb_old_total + 10;

		cv.put(openhelper.KEY_BOMBS, bomb_new_total);
		// The other two columns are written back with their current MAX values, because the update
		// replaces the whole row in every row of the table.
		cv.put(openhelper.KEY_HELTH, get_current_helth_total());
		cv.put(openhelper.KEY_BONUSPOINTS, get_current_bonuspoints_total());

		db.update(openhelper.TABLE_INAPP_POINTS, cv, null, null);

	}

	public void update_helth_total() {
		ContentValues cv = new ContentValues();

		int helth_old_total = get_current_helth_total();

		int helth_new_total = helth_old_total + 10;

		cv.put(openhelper.KEY_BOMBS, get_current_bomb_total());
		cv.put(openhelper.KEY_HELTH, helth_new_total);
		cv.put(openhelper.KEY_BONUSPOINTS, get_current_bonuspoints_total());

		db.update(openhelper.TABLE_INAPP_POINTS, cv, null, null);

	}

	public void update_bonuspoints_total() {
		ContentValues cv = new ContentValues();

		int bonuspoints_old_total = get_current_bonuspoints_total();

		// Bonus points grow by 1 per call, unlike bombs and helth, which grow by 10.
		int bonuspoints_new_total = bonuspoints_old_total + 1;

		cv.put(openhelper.KEY_BOMBS, get_current_bomb_total());
		cv.put(openhelper.KEY_HELTH, get_current_helth_total());
		cv.put(openhelper.KEY_BONUSPOINTS, bonuspoints_new_total);

		db.update(openhelper.TABLE_INAPP_POINTS, cv, null, null);

	}

	// remove inapp points
	public void remove_bombs_total() {
		// The guard only decrements a positive total, so a value of 0 stays at 0 rather than
		// becoming -1.
		if (get_current_bomb_total() > 0) {
			ContentValues cv = new ContentValues();

			int bomb_old_total = get_current_bomb_total();
			int bomb_new_total = bomb_old_total - 1;

			cv.put(openhelper.KEY_BOMBS, bomb_new_total);
			cv.put(openhelper.KEY_HELTH, get_current_helth_total());
			cv.put(openhelper.KEY_BONUSPOINTS, get_current_bonuspoints_total());

			db.update(openhelper.TABLE_INAPP_POINTS, cv, null, null);
		}
	}

	public void remove_helth_total() {
		if (get_current_helth_total() > 0) {
			ContentValues cv = new ContentValues();

			int helth_old_total = get_current_helth_total();

			int helth_new_total = helth_old_total - 1;

			cv.put(openhelper.KEY_BOMBS, get_current_bomb_total());
			cv.put(openhelper.KEY_HELTH, helth_new_total);
			cv.put(openhelper.KEY_BONUSPOINTS, get_current_bonuspoints_total());

			db.update(openhelper.TABLE_INAPP_POINTS, cv, null, null);
		}
	}

	public void remove_bonuspoints_total() {
		if (get_current_bonuspoints_total() > 0) {
			ContentValues cv = new ContentValues();

			int bonuspoints_old_total = get_current_bonuspoints_total();

			int bonuspoints_new_total = bonuspoints_old_total - 1;

			cv.put(openhelper.KEY_BOMBS, get_current_bomb_total());
			cv.put(openhelper.KEY_HELTH, get_current_helth_total());
			cv.put(openhelper.KEY_BONUSPOINTS, bonuspoints_new_total);

			db.update(openhelper.TABLE_INAPP_POINTS, cv, null, null);
		}
	}

}
