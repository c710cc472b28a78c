/*
 * Wraps one preferences file that holds integer coupon counters, a running win total, a share
 * counter and a saved date string. Each value is read with a fixed default and written through one
 * shared editor.
 */
package app.scratch;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    public Context context;

    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    public int mode = 0;
    public AppPrefs(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("ScratchtoeinPref", mode);
        // One editor is made here and reused by every setter. Each setter calls commit, so the
        // value is written synchronously before the setter returns.
        editor = prefs.edit();
    }
    public int getCoupon() {
        // Coupon counters read 15 until first written. The win total starts at 0 and the date at
        // an empty string.
        return prefs.getInt("coupan", 15);
    }

    public void setCoupon1(int val) {
        editor.putInt("coupan1", val);
        editor.commit();
    }

    public int getWinPrice() {
        return prefs.getInt("winprice", 0);
    }

    public void setCoupon(int val) {
        editor.putInt("coupan", val);
        editor.commit();
    }

    public String getCurrDate() {
        return prefs.getString("currdate", "");
    }

    public void setWinPrice(int val) {
        editor.putInt("winprice", val);
        editor.commit();
    }

    public int getCoupon2() {
        return prefs.getInt("coupan2", 15);
    }

    public void setCoupon2(int val) {
        editor.putInt("coupan2", val);
        editor.commit();
    }

    public int getCoupon1() {
        return prefs.getInt("coupan1", 15);
    }

    public void setSharePlusCount(int val) {
        editor.putInt("sharepluse_count", val);
        editor.commit();
    }
}
