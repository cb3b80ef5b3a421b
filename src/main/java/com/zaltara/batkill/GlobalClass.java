/*
 * Static values shared across screens: level score, unlock count, database name and version.
 */
package com.zaltara.batkill;

public class GlobalClass {

	public static int levelScore = 0 ;
	
	public static int LevelsUnclocked = 1 ;
	/* Database name and version */
	public static String DBNAME = "mytest.db";
	public static final int DATABASE_VERSION =1;
	
}
