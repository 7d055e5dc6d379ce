/*
 * Reads and writes app settings in one private SharedPreferences file: a first-run flag, a type
 * number, notification, alarm and sound flags, and two id lists, one for favorite quotes and one
 * for facts. Each list is a single string of ids, each followed by a comma, such as "3,7,12,". The
 * add, delete and check methods split and rebuild that string. Every setter commits synchronously
 * through the one editor made in the constructor.
 */
package com.evreria.quotesme;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class SharedPrefs {

    /**
     * Names the preferences file and is also the key under which setType stores its number.
     */
    static String prefsName = "sampledevacces";
    static String bildirimTag = "bildirimTags";
    static String alarmTag = "alarmTag";
    static String quotes = "quotdes";
    static String isfirst = "isfirst";
    static String facts = "facdt";


    Activity activity;
    Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * Both constructors open the same file, so instances built from an Activity or from a Context
     * share data.
     */
    public SharedPrefs(Activity activity) {
        this.activity = activity;
        sharedPreferences = this.activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void setIsFirst(Boolean isFirst) {
        editor.putBoolean(isfirst, isFirst);
        editor.commit();
    }


    public Boolean getIsFirst() {
        return sharedPreferences.getBoolean(isfirst, false);
    }


    public SharedPrefs(Context context) {
        this.context = context;
        sharedPreferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void setType(int type) {
        editor.putInt(prefsName, type);
        editor.commit();
    }

    public int getType() {
        // Returns 1 when no type has been stored.
        return sharedPreferences.getInt(prefsName, 1);
    }

    public Boolean getBildirimStatus() {
        // Defaults to true, so notifications count as on until they are turned off.
        return sharedPreferences.getBoolean(bildirimTag, true);
    }

    public void setBildirimStatus(Boolean status) {
        editor.putBoolean(bildirimTag, status);
        editor.commit();
    }

    public void setAlarm(Boolean alarm) {
        editor.putBoolean(alarmTag, alarm);
        editor.commit();
    }

    public Boolean getAlarm() {
        return sharedPreferences.getBoolean(alarmTag, false);
    }

    public Boolean getBildirimSesi() {
        return sharedPreferences.getBoolean("bildirimsesi", true);
    }

    public String getFavIds() {
        // Returns the raw comma-terminated string, or null if nothing was ever added or after
        // deleteAllFavIds.
        return sharedPreferences.getString(quotes, null);
    }

    public void deleteFavId(String id) {
        String getter = sharedPreferences.getString(quotes, null);
        if (getter != null) {
            // The split trims spaces around commas and drops the trailing empty piece; with
            // "3,7,12," and id "7" the rebuilt string is "3,12,". Removing the last id stores an
            // empty string, not null.
            List<String> items = Arrays.asList(getter.split("\\s*,\\s*"));
            // Rebuild the list so only exact matches are removed
            StringBuilder remaining = new StringBuilder();
            for (String item : items) {
                if (!item.isEmpty() && !item.equals(id)) {
                    remaining.append(item).append(",");
                }
            }
            String s = remaining.toString();
            Log.w("delete", s);
            editor.putString(quotes, s);
            editor.commit();
        }
    }

    public Boolean checkFavId(String id) {
        String getter = sharedPreferences.getString(quotes, null);
        if (getter != null) {
            // Matches whole ids only: "3,12," holds "12" but not "1".
            List<String> items = Arrays.asList(getter.split("\\s*,\\s*"));
            if (getter != null) {
                for (String s : items) {
                    if (s.compareTo(id) == 0) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public void deleteAllFavIds() {
        // Putting null removes the key, so getFavIds returns null again.
        editor.putString(quotes, null);
        editor.commit();
    }

    public void setFavId(String id) {
        String getter = sharedPreferences.getString(quotes, null);
        String content;
        // Appends without a duplicate check, so adding "7" twice gives "7,7,"; one deleteFavId
        // call then removes both copies, since every matching piece is dropped.
        if (getter == null) {
            content = id + ",";
        } else
            content = getter + id + ",";

        Log.w("set", content);
        editor.putString(quotes, content);
        editor.commit();
    }

    public String getFactIds() {
        return sharedPreferences.getString(facts, null);
    }

    /**
     * Same scheme as the favorite list, applied to the facts key.
     */
    public void deleteFactId(String id) {
        String getter = sharedPreferences.getString(facts, null);
        if (getter != null) {
            List<String> items = Arrays.asList(getter.split("\\s*,\\s*"));
            // Rebuild the list so only exact matches are removed
            StringBuilder remaining = new StringBuilder();
            for (String item : items) {
                if (!item.isEmpty() && !item.equals(id)) {
                    remaining.append(item).append(",");
                }
            }
            String s = remaining.toString();
            Log.w("delete", s);
            editor.putString(facts, s);
            editor.commit();
        }
    }

    public Boolean checkFactId(String id) {
        String getter = sharedPreferences.getString(facts, null);
        if (getter != null) {
            List<String> items = Arrays.asList(getter.split("\\s*,\\s*"));
            if (getter != null) {
                for (String s : items) {
                    if (s.compareTo(id) == 0) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public void deleteAllFactIds() {
        editor.putString(facts, null);
        editor.commit();
    }

    public void setFactId(String id) {
        String getter = sharedPreferences.getString(facts, null);
        String content;
        if (getter == null) {
            content = id + ",";
        } else
            content = getter + id + ",";

        Log.w("set", content);
        editor.putString(facts, content);
        editor.commit();
    }

}
