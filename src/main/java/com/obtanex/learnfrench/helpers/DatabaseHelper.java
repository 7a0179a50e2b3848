/*
 * Reads categories, words, phrases and their favorites from a SQLite file and writes or deletes
 * favorites. Each public method opens mDatabase, runs one query, insert or delete, then closes it
 * again, so no connection is held between calls. Query rows are turned into entities by position
 * through the private cursor mappers, so each column array must list columns in the order those
 * mappers read them.
 */
package com.obtanex.learnfrench.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obtanex.learnfrench.entities.AppContent;
import com.obtanex.learnfrench.entities.Category;
import com.obtanex.learnfrench.entities.VAllAppContent;
import com.obtanex.learnfrench.entities.VAppContent;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {


    /**
     * Static, so setDBName changes the file name for every instance; openDatabase reads it on each
     * call.
     */
    public static String DBNAME = "db.languajes.db";
    public static final String DBLOCATION = "/data/data/com.obtanex.learnfrench/databases/";
    private Context mContext;
    private SQLiteDatabase mDatabase;

   /**
    * Changes only the path openDatabase uses; the name given to the superclass is fixed when the
    * constructor runs.
    */
   public void setDBName(String DBname)
   {
       DBNAME=DBname;
   }

    /**
     * Version 1 is passed to SQLiteOpenHelper, but reads and writes go through openDatabase rather
     * than the helper's own database.
     */
    public DatabaseHelper(Context context) {
        super(context, DBNAME, null, 1);
        this.mContext = context;

    }

    /**
     * Left empty: the tables and views are expected to exist already in the file at DBNAME.
     */
    public void onCreate(SQLiteDatabase db) {

    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Opens the file directly at the app's database path. Without a create flag the file must
     * exist, or SQLite throws.
     */
    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        // closeDatabase does not clear mDatabase, so the isOpen check is what makes a reopen
        // happen after a close.
        if (mDatabase == null || !mDatabase.isOpen()) {
            mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
    }

    /**
     * Only closes the connection; the reference stays so the next openDatabase can test isOpen.
     */
    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }


    /**
     * Returns every row of tbl_categories sorted by name, or an empty list if the table has none.
     */
    public ArrayList<Category> getAllCategories() {
        ArrayList<Category> categoryList = new ArrayList<Category>();
        openDatabase();

        Cursor cursor = mDatabase.query("tbl_categories",//
                Category.allColumns, null, null, null, null, "name");
        try {
            Category category;
            while (cursor.moveToNext()) {
                category = cursorCategory(cursor);
                Log.w("obtanex from DB ", "" + category.getName());
                categoryList.add(category);
            }
        } finally {
            // It doesn't matter if there is any exception, finally will execute always we are closing the cursor.
            cursor.close();
        }
        closeDatabase();
        return categoryList;
    }


    /**
     * Reads the combined words and phrases view in _id order, mapping seven columns per row.
     */
    public ArrayList<VAllAppContent> getAllVAllAppContent() {
        ArrayList<VAllAppContent> vAllappcontentList = new ArrayList<VAllAppContent>();
        openDatabase();
        Cursor cursor = mDatabase.query("v_phrases_words", //
                VAllAppContent.appContentColumns, null, null, null, null, "_id");

        try {
            VAllAppContent vAllappcontent;
            while (cursor.moveToNext()) {
                vAllappcontent = cursorVAllAppContent(cursor);
                vAllappcontentList.add(vAllappcontent);

            }
        } finally {
            // It doesn't matter if there is any exception, finally will execute always we are closing the cursor.
            cursor.close();
        }

        closeDatabase();
        return vAllappcontentList;
    }

    /**
     * Returns phrases of one category from v_phrases sorted by native_content; the id is
     * concatenated into the filter, so category 3 gives "id_category=3". No match yields an empty
     * list.
     */
    public ArrayList<VAppContent> getAllVSentencesByCategoryId(long category_id) {

        Log.w("obtanex", "getAllSentencesByCategoryId called");
        ArrayList<VAppContent> sentenceslist = new ArrayList<VAppContent>();
        openDatabase();
        Cursor cursor = mDatabase.query("v_phrases", //
                VAppContent.appContentColumns, "id_category=" + category_id, null, null, null, "native_content");
        try {
            VAppContent sentence;
            while (cursor.moveToNext()) {
                sentence = cursorVAppContent(cursor);
                sentenceslist.add(sentence);

            }
        } finally {
            // It doesn't matter if there is any exception, finally will execute always we are closing the cursor.
            cursor.close();
        }

        closeDatabase();
        return sentenceslist;
    }

    /**
     * Same filter and order as getAllVSentencesByCategoryId, but on tbl_phrases with the
     * five-column AppContent mapping.
     */
    public ArrayList<AppContent> getAllSentencesByCategoryId(long category_id) {
        Log.w("obtanex", "getAllSentencesByCategoryId called");

        ArrayList<AppContent> sentenceslist = new ArrayList<AppContent>();
        openDatabase();
        Cursor cursor = mDatabase.query("tbl_phrases", //
                AppContent.appContentColumns, "id_category=" + category_id, null, null, null, "native_content");

        try {
            AppContent sentence;
            while (cursor.moveToNext()) {
                sentence = cursorAppContent(cursor);
                Log.w("obtanex from DB ", "" + sentence.getTargetContent());
                sentenceslist.add(sentence);

            }
        } finally {
            // It doesn't matter if there is any exception, finally will execute always we are closing the cursor.
            cursor.close();
        }

        closeDatabase();
        return sentenceslist;
    }


    /**
     * Reads v_words for one category, sorted by native_content; used by WordFragment to refresh
     * after a favorite is added.
     */
    public ArrayList<VAppContent> getAllVWordsByCategoryId(long category_id) {
        Log.w("obtanex", "getAllWordsByCategoryId called");
        ArrayList<VAppContent> wordsList = new ArrayList<VAppContent>();
        openDatabase();
        Cursor cursor = mDatabase.query("v_words", //
                VAppContent.appContentColumns, "id_category=" + category_id, null, null, null, "native_content");

        try {
            VAppContent word;
            while (cursor.moveToNext()) {
                word = cursorVAppContent(cursor);
                wordsList.add(word);

            }
        } finally {
            // It doesn't matter if there is any exception, finally will execute always we are closing the cursor.
            cursor.close();
        }

        closeDatabase();
        return wordsList;
    }


    /**
     * Table form of the word query: tbl_words rows mapped to AppContent.
     */
    public ArrayList<AppContent> getAllWordsByCategoryId(long category_id) {
        Log.w("obtanex", "getAllWordsByCategoryId called");
        ArrayList<AppContent> wordsList = new ArrayList<AppContent>();
        openDatabase();
        Cursor cursor = mDatabase.query("tbl_words", //
                AppContent.appContentColumns, "id_category=" + category_id, null, null, null, "native_content");

        try {
            AppContent word;
            while (cursor.moveToNext()) {
                word = cursorAppContent(cursor);
                wordsList.add(word);

            }
        } finally {
            // It doesn't matter if there is any exception, finally will execute always we are closing the cursor.
            cursor.close();
        }

        closeDatabase();
        return wordsList;
    }


    /**
     * Lists a favorites table named by the caller. Grouping by the native and target text returns
     * one row per distinct pair, so a word stored twice appears once.
     */
    public ArrayList<AppContent> getAllFavoritesContent(String TBL_NAME) {
        Log.w("getAllFavoritesContent", "getAllFavoritesContent Called");
        ArrayList<AppContent> favoritesWords = new ArrayList<AppContent>();
        openDatabase();

        // Two columns, so rows are merged only when both texts match.
        String GROUP_BY = "native_content,target_content";

        Cursor cursor = mDatabase.query(TBL_NAME, //
                AppContent.appContentColumns, null, null, GROUP_BY, null, "native_content");

        try {
            AppContent fw;
            while (cursor.moveToNext()) {
                fw = cursorAppContent(cursor);
                favoritesWords.add(fw);

            }
        } finally {
            // It doesn't matter if there is any exception, finally will execute always we are closing the cursor.
            cursor.close();
        }

        closeDatabase();
        return favoritesWords;

    }


    /**
     * The where clause "1" matches every row, so the table is emptied and the count removed is
     * returned.
     */
    public int deleteAll(String TBL_NAME) {
        int state = 0;
        openDatabase();
        state = mDatabase.delete(TBL_NAME, "1", null);
        closeDatabase();
        return state;
    }

    /**
     * Deletes the favorite whose _id equals contentid; returns 0 if no row had that id.
     */
    public int deleteFavoriteContent(String TBL_NAME, long contentid) {
        int state = 0;
        openDatabase();
        state = mDatabase.delete(TBL_NAME, "_id=" + contentid, null);
        closeDatabase();

        return state;
    }


    /**
     * Copies four fields into the favorites table and returns the insert's row id, or -1 when the
     * insert fails.
     */
    public long addFavoritesContent(VAppContent favoritesContent, String TBL_NAME) {
        long returnvalue = 0;
        Log.d("obtanex T class", "Favorites CONTENT");
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        // The source row's _id is kept, so a favorite shares its id with the word or phrase it
        // came from.
        values.put("_id", favoritesContent.getId());
        values.put("native_content", favoritesContent.getNativeContent());
        values.put("target_content", favoritesContent.getTargetContent());
        values.put("id_category", favoritesContent.getIdCategory());

        openDatabase();

        returnvalue = mDatabase.insert(TBL_NAME, null, values);
        closeDatabase();

        return returnvalue;
    }


    /**
     * Same insert as addFavoritesContent for combined-view entries; returns the row id, or -1 on
     * failure.
     */
    public long addVAllAppContentToFavorites(VAllAppContent vAllfavoritesContent, String TBL_NAME) {
        long returnvalue = 0;
        Log.d("BOB T class", "im hhere Favorites CONTENT");

        ContentValues values = new ContentValues();
        values.put("_id", vAllfavoritesContent.getId());
        values.put("native_content", vAllfavoritesContent.getNativeContent());
        values.put("target_content", vAllfavoritesContent.getTargetContent());
        values.put("id_category", vAllfavoritesContent.getIdCategory());

        openDatabase();
        returnvalue = mDatabase.insert(TBL_NAME, null, values);
        closeDatabase();

        return returnvalue;
    }


    /**
     * Builds a Category from columns 0 to 3 by position, so Category.allColumns must list a long
     * and then three strings in that order.
     */
    private Category cursorCategory(Cursor cursor) {
        Category newCategory = new Category(
                cursor.getLong(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3)
        );

        return newCategory;


    }


    /**
     * Reads five columns by index: long, string, string, long, string.
     */
    private AppContent cursorAppContent(Cursor cursor) {
        AppContent appcontent = new AppContent(cursor.getLong(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getLong(3),
                cursor.getString(4));

        return appcontent;

    }

    /**
     * Like cursorAppContent, plus a sixth string column read from index 5.
     */
    private VAppContent cursorVAppContent(Cursor cursor) {
        VAppContent appcontent = new VAppContent(cursor.getLong(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getLong(3),
                cursor.getString(4), cursor.getString(5));

        return appcontent;

    }


    /**
     * Seven columns by index, matching the order of VAllAppContent.appContentColumns used in
     * getAllVAllAppContent.
     */
    private VAllAppContent cursorVAllAppContent(Cursor cursor) {

        VAllAppContent vAllAppContent = new VAllAppContent(
                cursor.getLong(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getLong(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getString(6));

        return vAllAppContent;
    }
}
