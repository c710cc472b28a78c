/*
 * Reads and writes app settings in a private preferences file named after the package. Getters
 * return fixed defaults until a value is stored, and setters save asynchronously with apply.
 */
package app.scratch;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPrefs {
    public SharedPreferences prefs;

    public SettingsPrefs(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public String getClick() {
        return this.prefs.getString("Click", "0");
    }

    public void setDailyBonus(boolean value) {
        this.prefs.edit().putBoolean("daily_bouns", value).apply();
    }

    public int getMinimumAmount() {
        // Returns 9000 when no minimum amount has been saved yet.
        return this.prefs.getInt("Minimum_Amt", 9000);
    }

    public void setRateUs(boolean value) {
        this.prefs.edit().putBoolean("Rate_Us", value).apply();
    }

    public int getTotalScratch() {
        return this.prefs.getInt("Total_creatch", 15);
    }

    public void setRateUsBonus(boolean value) {
        this.prefs.edit().putBoolean("Rate_Us_boun", value).apply();
    }
}
