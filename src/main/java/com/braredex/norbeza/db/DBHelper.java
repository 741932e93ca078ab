/*
 * Opens the greenDAO database under a fixed name and applies schema upgrades as numbered
 * migrations kept in a sorted map. onUpgrade first delegates to the generated helper. It then runs
 * each registered migration whose key lies from the old version up to, but not including, the new
 * one, in ascending key order. Every migration adds one column with ALTER TABLE.
 */
package com.braredex.norbeza.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.db.dao.DaoMaster;

import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class DBHelper extends DaoMaster.OpenHelper {

	/**
	 * 数据库名字
	 */
	public static final String DB_NAME = "norbeza-db";
	
	/**
	 * 所有更新表的操作
	 */
	private static final SortedMap<Integer, Migration> ALL_MIGRATIONS = new TreeMap<>();
	/**
	 * The map is static and is refilled on every construction. Putting the same keys again
	 * replaces the entries, so the map holds keys 1 to 3 once any instance exists.
	 */
	public DBHelper(Context context) {
		super(context, DB_NAME, null);
		ALL_MIGRATIONS.put(1, new V1Migration());
		ALL_MIGRATIONS.put(2, new V1Migration2());
		ALL_MIGRATIONS.put(3, new V1Migration3());
	}
	
	 @Override
	 public void onCreate(SQLiteDatabase db) {
		 super.onCreate(db);
	 }
	 
	 /**
	   * 在指定的version中，执行升级
	   * @param db
	   * @param migrationKeys
	   */
	  private void executeMigrations(SQLiteDatabase db, Set<Integer> migrationKeys) {
	    // The keys come from a TreeMap view, so migrations run in ascending version order.
	    for (int migrationKey : migrationKeys) {
	      Migration migration = ALL_MIGRATIONS.get(migrationKey);
	      migration.migrate(db);
	    }
	  }
	  
	  @Override
	  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		  super.onUpgrade(db, oldVersion, newVersion);
		  LogUtils.v("Upgrading schema from version " + oldVersion + " to " + newVersion);
	      // subMap is half-open: an upgrade from 1 to 3 runs migrations 1 and 2, and an upgrade
	      // from 3 to 4 runs only migration 3.
	      executeMigrations(db, ALL_MIGRATIONS.subMap(oldVersion, newVersion).keySet());
	  }
	  
	  /**
	   * 数据库升级接口
	   */
	  public interface Migration {
		  /**
		   * 升级时执行，用于更新数据库
		   * @param db
		   */
	    void migrate(SQLiteDatabase db);
	  }
	  
	  /**
	   * 版本升级，为TRoom表增加消息删除的标志
	   */
	   public class V1Migration implements Migration {
		    @Override
		    public void migrate(SQLiteDatabase db) {
				db.execSQL("ALTER TABLE TROOM ADD COLUMN IS_DELETE");
		    }
	   }
	   
	   /**
	    * 版本升级，为ThirdPartUser表增加备注字段
	    */
	    public class V1Migration2 implements Migration {
	    	@Override
	    	public void migrate(SQLiteDatabase db) {
	    		db.execSQL("ALTER TABLE THIRD_PART_USER ADD COLUMN MEMONAME");
	    	}
	    }
	    
	    /**
	     * 版本升级，为ThirdPartUser表增加友友身份字段
	     */
	    public class V1Migration3 implements Migration {
	    	@Override
	    	public void migrate(SQLiteDatabase db) {
	    		db.execSQL("ALTER TABLE THIRD_PART_USER ADD COLUMN NORBEZA_IDENTITY_FLAG");
	    	}
	    }
}
