/*
 * Static entry points that forward to Glide's singleton. They cover singleton set-up and
 * tear-down, lookup of the photo cache directory, and the with* factories that return a request
 * manager for an activity, fragment, view or context. Each with* method passes its argument to the
 * matching Glide.with overload and casts the result to ImageRequestManager. No state is kept here;
 * all of it lives in the Glide singleton.
 */
package com.solsavio.common.imageloader.glide.callback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.File;

public final class GlideHelper {
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // Releases the Glide singleton so the next Glide.get builds a new one; clearRuntimeCache
        // makes the same call.
        Glide.tearDown();
    }

    /**
     * @see Glide#get(Context)
     */
    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * @see Glide#getPhotoCacheDir(Context)
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // May return null, as annotated, so callers must check before using the directory.
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * @see Glide#getPhotoCacheDir(Context, String)
     */
    @Nullable
    public static File getPhotoCacheDirNamed(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Builds the singleton from the caller's GlideBuilder settings instead of the defaults.
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(Glide glide) {
        // Takes an already built Glide instance to use as the singleton instead of building one
        // from a GlideBuilder.
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void clearRuntimeCache() {
        Glide.tearDown();
    }

    /**
     * @see Glide#with(Activity)
     */
    @NonNull
    public static ImageRequestManager withActivity(@NonNull Activity activity) {
        // The returned manager follows the activity's lifecycle, so its requests pause and clear
        // with that activity.
        return (ImageRequestManager) Glide.with(activity);
    }

    /**
     * @see Glide#with(Fragment)
     */
    @Deprecated
    @NonNull
    public static ImageRequestManager withFragment(@NonNull Fragment fragment) {
        // Takes the platform android.app.Fragment, not the AndroidX fragment that
        // withSupportFragment handles.
        return (ImageRequestManager) Glide.with(fragment);
    }

    /**
     * @see Glide#with(Context)
     */
    @NonNull
    public static ImageRequestManager withContext(@NonNull Context context) {
        // With an application context, requests follow the application's lifecycle instead of a
        // single screen's.
        return (ImageRequestManager) Glide.with(context);
    }

    /**
     * @see Glide#with(View)
     */
    @NonNull
    public static ImageRequestManager withView(@NonNull View view) {
        return (ImageRequestManager) Glide.with(view);
    }

    /**
     * @see Glide#with(androidx.fragment.app.Fragment)
     */
    @NonNull
    public static ImageRequestManager withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    /**
     * @see Glide#with(FragmentActivity)
     */
    @NonNull
    public static ImageRequestManager withFragmentActivity(@NonNull FragmentActivity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }
}
