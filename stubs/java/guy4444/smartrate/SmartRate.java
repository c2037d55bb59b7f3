// Replacement for the SmartRate rating prompt, which no registry here serves: a dialog with a star
// bar that sends high ratings on to the app's store page and thanks for the others.
package guy4444.smartrate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

public final class SmartRate {
    private SmartRate() {
    }

    public static void Rate(final Activity activity, String title, String content, String continueText,
                            final String googlePlayText, final String clickHereText, String cancelText,
                            final String thanksText, final int color, final int openStoreFromStars) {
        final RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        stars.setStepSize(1);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setView(stars)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(continueText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (stars.getRating() >= openStoreFromStars) {
                            showStore(activity, googlePlayText, clickHereText, color);
                        } else {
                            Toast.makeText(activity, thanksText, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
    }

    private static void showStore(final Activity activity, String googlePlayText, String clickHereText, int color) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(googlePlayText)
                .setPositiveButton(clickHereText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
    }
}
