/*
 * Dialog button handler that cancels the dialog and then finishes the withdrawal activity, so that
 * screen closes along with it.
 */
package app.scratch;

import android.content.DialogInterface;

import com.solnenix.ActivityWithdrawl;

public class WithdrawCancelListener implements DialogInterface.OnClickListener {
    public final ActivityWithdrawl withdrawActivity;

    public WithdrawCancelListener(ActivityWithdrawl withdrawActivity) {
        this.withdrawActivity = withdrawActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        withdrawActivity.finish();
    }
}
