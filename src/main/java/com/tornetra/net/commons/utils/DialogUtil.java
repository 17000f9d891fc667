/*
 * Shows the app's modal dialogs, most built from one inflated LayoutDialogBinding whose title,
 * body, button texts and colors are set through binding variables. Each such dialog hides the
 * system title, is shown, and then has its window resized to wrap its content. Button handlers
 * dismiss only while the dialog is still showing. The subscription dialog is a fragment instead,
 * and the download dialog hands the file to the system DownloadManager.
 */
package com.tornetra.net.commons.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tornetra.net.R;
import com.tornetra.net.commons.listeners.OnSimpleCallbackListener;
import com.tornetra.net.commons.views.NotificationSubscriptionDialog;
import com.tornetra.net.databinding.LayoutDialogBinding;
import com.velvonia.notificationtechnology.utils.MyLogger;

public class DialogUtil {

    /**
     * Neither back presses nor outside taps can close this dialog, so the button is the only way
     * out; it dismisses and then calls the listener with a null Bundle.
     */
    public static void showConnectToNetworkAndTryAgain(@NonNull Context context,
                                                       @NonNull OnSimpleCallbackListener onSimpleCallbackListener) {

        LayoutDialogBinding binding = LayoutDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        binding.setBody(context.getString(R.string.connect_to_internet));

        binding.setButtonOneText(context.getString(R.string.done));
        binding.setButtonOneBackgroundColorInt(ContextCompat.getColor(context, R.color.colorPrimary));
        binding.setButtonOneTextColorInt(ContextCompat.getColor(context, android.R.color.white));
        binding.buttonOne.setOnClickListener(view -> {
            // Because of the isShowing guard, the listener runs once even if the button is tapped
            // again before the dialog is gone.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                onSimpleCallbackListener.callback(null);
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Sizing happens after show(). Copying the current attributes first keeps every other
        // window setting and changes only width and height.
        dialog.show();
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Title and body come from string resources; the image is hidden and the single close button
     * dismisses. Back still closes it, since only outside taps are disabled.
     */
    public static void showAboutUs(@NonNull Context context) {

        LayoutDialogBinding binding = LayoutDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        binding.setTitle(context.getString(R.string.about_us));
        binding.setBody(context.getString(R.string.about_us_details));

        binding.setButtonOneText(context.getString(R.string.close));
        binding.setButtonOneBackgroundColorInt(ContextCompat.getColor(context, R.color.colorPrimary));
        binding.setButtonOneTextColorInt(ContextCompat.getColor(context, android.R.color.white));

        // Unlike showConnectToNetworkAndTryAgain, which leaves the image view as laid out, this
        // dialog hides it.
        binding.imageView.setVisibility(View.GONE);

        binding.buttonOne.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Same layout and behavior as showAboutUs, with the help title and text.
     */
    public static void showHelpInformation(@NonNull Context context) {

        LayoutDialogBinding binding = LayoutDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        binding.setTitle(context.getString(R.string.help));
        binding.setBody(context.getString(R.string.help_string));

        binding.setButtonOneText(context.getString(R.string.close));
        binding.setButtonOneBackgroundColorInt(ContextCompat.getColor(context, R.color.colorPrimary));
        binding.setButtonOneTextColorInt(ContextCompat.getColor(context, android.R.color.white));

        binding.imageView.setVisibility(View.GONE);

        binding.buttonOne.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Takes an AppCompatActivity because the subscription dialog is a fragment shown through its
     * support FragmentManager.
     */
    public static void showNotificationSubscriptionDialog(AppCompatActivity activity) {

        FragmentManager fm = activity.getSupportFragmentManager();

        // Any earlier dialog under the same tag is removed first, so repeated calls leave one
        // instance; the remove commit is queued ahead of the show transaction.
        Fragment fragment = fm.findFragmentByTag("TOPIC_FRAGMENT_TAG");
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commit();
        }

        NotificationSubscriptionDialog topicSubscriptionFragment = new NotificationSubscriptionDialog();
        topicSubscriptionFragment.show(fm, "TOPIC_FRAGMENT_TAG");
    }

    /**
     * Confirms exit with two buttons: the first exits, the second only dismisses, and an outside
     * tap also dismisses. Button one is white, and cancel gets the primary color.
     */
    public static void showExitConfirmation(@NonNull Context context) {
        LayoutDialogBinding binding = LayoutDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        binding.setBody(context.getString(R.string.exit_confirmation));

        binding.setButtonOneText(context.getString(R.string.exit));
        binding.setButtonOneBackgroundColorInt(ContextCompat.getColor(context, android.R.color.white));
        binding.setButtonOneTextColorInt(ContextCompat.getColor(context, R.color.textColorPrimary));

        binding.setButtonTwoText(context.getString(R.string.cancel));
        binding.setButtonTwoBackgroundColorInt(ContextCompat.getColor(context, R.color.colorPrimary));
        binding.setButtonTwoTextColorInt(ContextCompat.getColor(context, android.R.color.white));

        binding.buttonOne.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            // Only an Activity context exits: finish() closes the screen, then System.exit(0) ends
            // the whole process. This runs whether or not the dialog was still showing; any other
            // context just dismisses.
            if (context instanceof Activity) {
                ((Activity) context).finish();
                System.exit(0);
            }
        });

        binding.buttonTwo.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        // Outside taps cancel, and back also works, since the dialog stays cancelable.
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Asks before downloading url into the public Downloads folder as fileName; no dismisses,
     * while yes queues a DownloadManager request and dismisses.
     */
    public static void showDownloadConfirmation(@NonNull Context context, @NonNull String url,
                                                @Nullable String userAgent,
                                                @NonNull String fileName) {

        // A null user agent becomes an empty string, which still goes out as the User-Agent
        // header.
        if (userAgent == null) {
            userAgent = "";
        }

        // The lambda below needs an effectively final variable, and userAgent was reassigned
        // above.
        String finalUserAgent = userAgent;

        LayoutDialogBinding binding = LayoutDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        binding.setBody(context.getString(R.string.download_confirmation));

        binding.setButtonOneText(context.getString(R.string.no));
        binding.setButtonOneBackgroundColorInt(ContextCompat.getColor(context, android.R.color.white));
        binding.setButtonOneTextColorInt(ContextCompat.getColor(context, R.color.textColorPrimary));

        binding.setButtonTwoText(context.getString(R.string.yes));
        binding.setButtonTwoBackgroundColorInt(ContextCompat.getColor(context, R.color.colorPrimary));
        binding.setButtonTwoTextColorInt(ContextCompat.getColor(context, android.R.color.white));

        binding.buttonOne.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        binding.buttonTwo.setOnClickListener(view -> {
            // The toast appears before the request is queued, so it shows even when queuing fails.
            Toast.makeText(context, R.string.download_starting, Toast.LENGTH_LONG).show();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

            // Cookies come from the WebView cookie store for this URL, so the download carries the
            // cookies the web view holds for it.
            String cookies = CookieManager.getInstance().getCookie(url);
            request.addRequestHeader("Cookie", cookies);
            request.addRequestHeader("User-Agent", finalUserAgent);
            request.allowScanningByMediaScanner();
            // The system notification stays visible during the download and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Getting the service, setting the destination and enqueueing share one try; any
            // exception is only logged, and the dialog still closes.
            try {
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // This call can throw IllegalStateException when the external Downloads directory
                // cannot be used or created; the catch below logs it.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                dm.enqueue(request);
            } catch (Exception e) {
                MyLogger.e(e.getMessage(), e);
            }

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }
}
