/*
 * Static helpers with no shared state. They cover resource lookups, share intents filled from a
 * string template, a copy of the bundled database from assets to the app's database path, and a
 * connectivity check. The share methods fill the template by replacing each placeholder token in
 * turn, and a token absent from the template is simply skipped.
 */
package com.obtanex.learnfrench.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.ImageView;

import com.obtanex.learnfrench.R;
import com.obtanex.learnfrench.entities.VAllAppContent;
import com.obtanex.learnfrench.entities.VAppContent;
import com.obtanex.learnfrench.helpers.DatabaseHelper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AppUtils {
    /**
     * Tokens looked for in the share_app_content template; String.replace swaps every occurrence
     * of each.
     */
    public static final String NATIVE_CONTENT_HOLDER = "__NATIVE_CONTENT__";
    public static final String TARGET_CONTENT_HOLDER = "__TARGET_CONTENT__";
    public static final String TYPE_CONTENT_HOLDER = "__TYPE_CONTENT__";
    public static final String APP_NAME_HOLDER = "__APP_NAME__";
    public static final String PACKAGE_NAME_HOLDER = "__PACKAGE_NAME__";

    /**
     * Content-type codes; only WORD_CODE is tested, and any other code is shared as a phrase.
     */
    public static final String WORD_CODE = "W";
    public static final String PHRASE_CODE = "P";

    public static final String CATEGORY_ID = "com.obtanex.learnfrench.ctagoriId";

    public static final String HAS_INFO_PARAM = "com.obtanex.learnfrench.has_info_param";
    public static final String IMPROVE_PARAM = "com.obtanex.learnfrench.improve";


    /**
     * Text written into the template in place of TYPE_CONTENT_HOLDER.
     */
    public static final String PHRASE = "phrase";
    public static final String WORD = "word";


    public static String getDefaultTTSlangagueLower(Context context){


        return context.getString(R.string.default_language_tts_lower);


    }
    public static String getDefaultTTSlangagueUpper(Context context){


        return context.getString(R.string.default_language_tts_upper);
    }

    public static void shareVallContent(Context context, VAllAppContent  appcontent){
        String packageName = context.getPackageName();
        String shareContent = context.getString(R.string.share_app_content);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // getContentType must not be null; a code of P, or any code other than W, yields the
        // phrase wording.
        if(appcontent.getContentType().equals(WORD_CODE)){

            shareContent = shareContent.replace(TYPE_CONTENT_HOLDER, WORD);
        }
        else
        {
            shareContent = shareContent.replace(TYPE_CONTENT_HOLDER, PHRASE);
        }
        // Each replacement value must be non-null, because String.replace throws on a null
        // argument.
        shareContent = shareContent.replace(NATIVE_CONTENT_HOLDER, appcontent.getNativeContent());
        shareContent = shareContent.replace(TARGET_CONTENT_HOLDER, appcontent.getTargetContent());
        shareContent = shareContent.replace(APP_NAME_HOLDER, context.getString(R.string.app_name));
        shareContent = shareContent.replace(PACKAGE_NAME_HOLDER, packageName);

        intent.putExtra(Intent.EXTRA_TEXT, shareContent);
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    public static void shareCustomContent(Context context, VAppContent  appcontent, String contentType){
        String packageName = context.getPackageName();
        String shareContent = context.getString(R.string.share_app_content);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Uses the type supplied by the caller rather than reading one from the content.
        if(contentType.equals(WORD_CODE))
        {

            shareContent = shareContent.replace(TYPE_CONTENT_HOLDER, WORD);
        }
        else
        {
            shareContent = shareContent.replace(TYPE_CONTENT_HOLDER, PHRASE);

        }

        shareContent = shareContent.replace(NATIVE_CONTENT_HOLDER, appcontent.getNativeContent());
        shareContent = shareContent.replace(TARGET_CONTENT_HOLDER, appcontent.getTargetContent());
        shareContent = shareContent.replace(APP_NAME_HOLDER, context.getString(R.string.app_name));
        shareContent = shareContent.replace(PACKAGE_NAME_HOLDER, packageName);

        intent.putExtra(Intent.EXTRA_TEXT, shareContent);
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    public static int getImage(ImageView imageView, String imageName) {

        // Only the view's context is used; the id is returned rather than applied, and it is 0
        // when no drawable has that name.
        int drawableResourceId = imageView.getContext().getResources().getIdentifier(imageName, "drawable", imageView.getContext()
                .getPackageName());

        return drawableResourceId;
    }


    public static boolean copyDatabase(Context mycontext) {
        boolean status = false;
        try {
            // Copies the asset of the same name onto the database file, which FileOutputStream
            // truncates if it already exists.
            InputStream myInput = mycontext.getAssets().open(DatabaseHelper.DBNAME);
            String outFileName = mycontext.getDatabasePath(DatabaseHelper.DBNAME).getPath();

            OutputStream myOutput = new FileOutputStream(outFileName);

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop, and each pass writes only the
            // bytes read; a 2348-byte asset is written as 1024, 1024, then 300.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);

            }

            myOutput.flush();
            myOutput.close();
            myInput.close();

            Log.w("MainActivity", "App installed successfully");
         return true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

       return status;
    }

    public static boolean isNetworkAvailable(Context ctx){

        ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info means there is no default network, so the result is false.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

}
