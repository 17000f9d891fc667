/*
 * Static helpers that start app screens and share, rate or web intents from a Context. Each screen
 * starter can finish the caller afterwards, but only when the Context is an Activity; otherwise
 * the flag is ignored. Data reaches the target screens as Bundle extras under keys from Constants.
 */
package com.tornetra.net.commons.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornetra.net.R;
import com.tornetra.net.app.App;
import com.tornetra.net.commons.data.Constants;
import com.tornetra.net.course_details_module.activities.CourseDetailsActivity;
import com.tornetra.net.home_module.views.HomeActivity;
import com.tornetra.net.notification_module.views.NotificationHistoryActivity;
import com.velvonia.notificationtechnology.utils.MyLogger;
import com.tornetra.net.website_module.WebSiteActivity;

public class ActivityStarters {

    public static void startShareIntent(Context context, String textToShare) {
        // String.replace rewrites every occurrence of the in-app course prefix to the plain course
        // prefix before the text fills the share_body format; text without the prefix passes
        // unchanged.
        String urlSlug = textToShare.replace("https://school.example/course/app/", "https://school.example/course/");

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, App.getInstance().getString(R.string.share_body, urlSlug));
        // The chooser makes the user pick a target each time instead of using a saved default.
        context.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    public static void startShareAppIntent(@NonNull Context context) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, App.getInstance().getString(R.string.message_share_app,
                "https://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName()));
        shareIntent.setType("text/plain");
        // Started directly without a chooser, unlike the other share helpers.
        context.startActivity(shareIntent);
    }

    public static void startShareVideoIntent(Context context, String title, String courseSlug, String videoSlug) {
        // Slugs are appended as given, without URL encoding; for example, course java and video
        // intro give a link ending in /course/java/intro, after the title and a blank line.
        String shareBody = title +
                "\n\nhttps://school.example/course/" + courseSlug + "/" + videoSlug;

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    public static void startExternalLink(Context context, String externalLink,
                                         boolean finishCurrentActivity) {

        Bundle extras = new Bundle();
        extras.putString(Constants.EXTRAS_WEBSITE_URL, externalLink);
        // Opens the link inside the app's web screen rather than handing it to an external
        // browser.
        context.startActivity(new Intent(context, WebSiteActivity.class)
                .putExtras(extras));
        if (finishCurrentActivity) {
            // The cast is guarded because finish() exists only on Activity; an application Context
            // just starts the screen.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    public static void goToRate(@NonNull Context context) {
        // Uses the market scheme, which needs a store app to handle it.
        final Uri uri = Uri.parse("market://details?id=" + App.getInstance().getPackageName());
        final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            context.startActivity(rateAppIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, App.getInstance().getString(R.string.error_could_not_launch_marketplace),
                    Toast.LENGTH_LONG).show();
            MyLogger.e("gotoRate: " + e.getMessage(), e);
        }
    }

    public static void startHomeActivity(Context context, boolean finishCurrentActivity) {
        // The new screen is started before finish, so the caller closes only after the launch is
        // requested.
        context.startActivity(new Intent(context, HomeActivity.class));
        if (finishCurrentActivity) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    public static void startNotificationHistoryActivity(Context context, boolean finishCurrentActivity) {
        context.startActivity(new Intent(context, NotificationHistoryActivity.class));
        if (finishCurrentActivity) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * Extra keys must match what CourseDetailsActivity reads.
     */
    public static void startCourseDetailsActivity(Context context,
                                                  String videoId,
                                                  String videoYouTubeId,
                                                  String courseId,
                                                  String courseTitle,
                                                  String courseSlug,
                                                  boolean finishCurrentActivity) {

        // Any of these values may be null; Bundle stores null strings as given.
        Bundle extras = new Bundle();
        extras.putString(Constants.EXTRAS_VIDEO_ID, videoId);
        extras.putString(Constants.EXTRAS_VIDEO_YOUTUBE_ID, videoYouTubeId);
        extras.putString(Constants.EXTRAS_COURSE_ID, courseId);
        extras.putString(Constants.EXTRAS_COURSE_TITLE, courseTitle);
        extras.putString(Constants.EXTRAS_COURSE_SLUG, courseSlug);
        context.startActivity(new Intent(context, CourseDetailsActivity.class)
                .putExtras(extras));
        if (finishCurrentActivity) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }
}
