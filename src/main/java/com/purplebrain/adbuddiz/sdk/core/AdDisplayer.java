/*
 * Builds and shows a full-screen overlay for one ad on top of an activity's content, and tears it
 * down again. showAd stores the new layout in currentAdLayout, adds it, fades it in and schedules
 * an impression report; hideAd fades that layout out, and AnimationEndListener then clears the
 * field and finishes the activity. The view tree is a tinted root holding a centred rounded frame
 * with the scaled ad image, plus a slightly larger centred wrapper whose only child is the close
 * button. Sizes come from AdSizer in dp and are turned into pixels by DipUtils.
 */
package com.purplebrain.adbuddiz.sdk.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.purplebrain.adbuddiz.sdk.device.DipUtils;
import com.purplebrain.adbuddiz.sdk.device.ManifestUtils;
import com.purplebrain.adbuddiz.sdk.device.ScreenUtils;
import com.purplebrain.adbuddiz.sdk.model.Ad;
import com.purplebrain.adbuddiz.sdk.task.AdImpressionTask;

public class AdDisplayer {

    /**
     * The overlay currently shown, shared with AnimationEndListener, which resets it to null once
     * the fade-out ends; null means hideAd has nothing to animate.
     */
    static RelativeLayout currentAdLayout = null;

    /**
     * Clips the image to rounded corners at physical pixel size. With density above 1 the bitmap
     * is first scaled to the dp box: for example, density 2 with a 300x150 dp box gives 600x300 px
     * and a 24 px radius; otherwise it keeps its own size and a 12 px radius. A black rounded rect
     * is drawn first, then SRC_IN keeps image pixels only where that rect was drawn, leaving the
     * corners transparent.
     */
    private static Bitmap createRoundedBitmap(Context aContext, Bitmap aBitmap, int aWidth, int aHeight) {
        float scale = ScreenUtils.getDensity(aContext);
        float cornerRadius = 12;
        if (scale > 1) {
            aBitmap = Bitmap.createScaledBitmap(aBitmap, (int) (aWidth * scale), (int) (aHeight * scale), true);
            cornerRadius = 12 * scale;
        }

        Bitmap output = Bitmap.createBitmap(aBitmap.getWidth(), aBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        output.eraseColor(0);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, aBitmap.getWidth(), aBitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.BLACK);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(aBitmap, rect, rect, paint);

        return output;
    }

    /**
     * Black fill with a 2 dp white stroke; setCornerRadii takes an x and a y radius for each of
     * the four corners, hence eight equal values of 15 dp.
     */
    private static Drawable createRoundedBackground(Context aContext) {
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.RECTANGLE);
        gd.setColor(0xFF000000);
        gd.setStroke(DipUtils.getPixelsFromDip(aContext, 2), 0xFFFFFFFF);
        float borderRadius = DipUtils.getPixelsFromDip(aContext, 15);
        gd.setCornerRadii(new float[]{borderRadius, borderRadius, borderRadius, borderRadius, borderRadius, borderRadius, borderRadius, borderRadius});
        return gd;
    }

    private static ImageView createAdImageView(Activity activity, Ad aAd, String aPlacement, Bitmap aBitmap, AdSizer aAdSizer) {
        ImageView adImageView = new ImageView(activity);
        RelativeLayout.LayoutParams adImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        adImageParams.width = DipUtils.getPixelsFromDip(activity, aAdSizer.getAdImageWidth());
        adImageParams.height = DipUtils.getPixelsFromDip(activity, aAdSizer.getAdImageHeight());
        adImageView.setLayoutParams(adImageParams);

        // Without a bitmap the view stays empty and gets no click listener, so nothing opens on
        // tap.
        if (aBitmap != null) {
            adImageView.setImageBitmap(createRoundedBitmap(activity, aBitmap, aAdSizer.getAdImageWidth(), aAdSizer.getAdImageHeight()));
            adImageView.setOnClickListener(new AdClickListener(aAd, aPlacement, activity));
        }

        return adImageView;
    }

    private static RelativeLayout createAdLayout(Activity activity, Ad aAd, String aPlacement) {
        RelativeLayout adLayout = new RelativeLayout(activity);
        adLayout.setBackgroundColor(Color.argb(ManifestUtils.getBackgroundAlpha(activity), 0, 0, 0));
        // A clickable root consumes taps that miss the ad, so they do not reach the activity's own
        // views underneath.
        adLayout.setClickable(true);
        Bitmap bitmap = AdStorage.readAd(activity, aAd);
        AdSizer adSizer = new AdSizer(bitmap);

        RelativeLayout adImageParent = new RelativeLayout(activity);
        RelativeLayout.LayoutParams adContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The image parent and the frame are the same size, 8 dp larger than the image in each
        // direction, so the rounded background shows as a 4 dp border around it.
        adContainerParams.width = DipUtils.getPixelsFromDip(activity, adSizer.getAdContainerWidth());
        adContainerParams.height = DipUtils.getPixelsFromDip(activity, adSizer.getAdContainerHeight());
        adContainerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        adImageParent.setLayoutParams(adContainerParams);

        RelativeLayout adContainer = createAdContainer(activity, adSizer);
        ImageView adImageView = createAdImageView(activity, aAd, aPlacement, bitmap, adSizer);
        adContainer.addView(adImageView);
        adImageParent.addView(adContainer);

        adLayout.addView(adImageParent);
        // Added last, the wrapper is drawn above the ad so the close button stays on top.
        adLayout.addView(createAdWrapper(activity, adSizer));

        return adLayout;
    }

    private static RelativeLayout createAdContainer(Activity aActivity, AdSizer aAdSizer) {
        RelativeLayout container = new RelativeLayout(aActivity);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        containerParams.width = DipUtils.getPixelsFromDip(aActivity, aAdSizer.getAdContainerWidth());
        containerParams.height = DipUtils.getPixelsFromDip(aActivity, aAdSizer.getAdContainerHeight());

        container.setLayoutParams(containerParams);
        container.setBackgroundDrawable(createRoundedBackground(aActivity));

        return container;
    }

    static void openUrl(Activity activity, String aUrl) {
        try {
            Intent iBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(aUrl));
            activity.startActivity(iBrowser);
        } catch (ActivityNotFoundException anfe) {
            // no market app installed: fall back to the Play Store web page
            if (aUrl.startsWith("market")) {
                // Only the details and search forms are rewritten to web pages; any other market
                // link is retried unchanged. A second failure, or a failure for a non-market link,
                // is dropped without notice.
                if (aUrl.startsWith("market://details?")) {
                    aUrl = aUrl.replace("market://details?", "https://play.google.com/store/apps/details?");
                } else if (aUrl.startsWith("market://search?")) {
                    aUrl = aUrl.replace("market://search?", "https://play.google.com/store/search?");
                }
                try {
                    Intent iMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(aUrl));
                    activity.startActivity(iMarket);
                } catch (ActivityNotFoundException anfe2) {

                }
            }
        }
    }

    private static View createCloseButton(Activity activity) {
        Button closeButton = new Button(activity);
        closeButton.setBackgroundDrawable(new BitmapDrawable(CloseButtonImages.getCloseButtonBitmap()));
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // The wrapper is 24 dp wider and 64 dp taller than the frame and centred with it, so this
        // 60 dp button reaches 12 dp past the frame's right edge and 32 dp above its top, covering
        // its corner.
        closeParams.width = DipUtils.getPixelsFromDip(activity, 60);
        closeParams.height = DipUtils.getPixelsFromDip(activity, 60);

        closeButton.setLayoutParams(closeParams);
        closeButton.setOnClickListener(new CloseClickListener(closeButton, activity));
        return closeButton;
    }

    private static View createAdWrapper(Activity activity, AdSizer aAdSizer) {
        RelativeLayout wrapper = new RelativeLayout(activity);
        RelativeLayout.LayoutParams wrapperParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        wrapperParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        wrapperParams.width = DipUtils.getPixelsFromDip(activity, aAdSizer.getAdContainerWidth() + 24);
        wrapperParams.height = DipUtils.getPixelsFromDip(activity, aAdSizer.getAdContainerHeight() + 64);

        wrapper.setLayoutParams(wrapperParams);
        wrapper.addView(createCloseButton(activity));

        return wrapper;
    }

    /**
     * Passing 0 for both animations removes the system transition when the activity closes, so
     * only the overlay's own fade is seen.
     */
    @SuppressLint("NewApi")
    static void applyNoAnimation(Activity activity) {
        activity.overridePendingTransition(0, 0);
    }

    public static void hideAd(Activity activity) {
        if (currentAdLayout != null && currentAdLayout.getParent() != null) {
            Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeOutAnimation.setDuration(350);
            // Fill-after keeps the faded overlay invisible until AnimationEndListener finishes the
            // activity, instead of letting it snap back to full opacity.
            fadeOutAnimation.setFillAfter(true);
            fadeOutAnimation.setAnimationListener(new AnimationEndListener(activity));
            currentAdLayout.startAnimation(fadeOutAnimation);
        } else {
            // With no attached overlay there is nothing to fade, so the activity closes at once.
            activity.finish();
            applyNoAnimation(activity);
        }
    }

    public static View showAd(Activity activity, Ad aAd, String aPlacement) {
        // Stored first so that hideAd and AnimationEndListener refer to this layout; a second call
        // replaces the reference to any earlier one.
        currentAdLayout = createAdLayout(activity, aAd, aPlacement);
        RelativeLayout.LayoutParams addLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        // addContentView stacks the overlay over the existing content rather than replacing it.
        activity.addContentView(currentAdLayout, addLayoutParam);
        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(400);
        currentAdLayout.startAnimation(fadeInAnimation);
        AdImpressionTask adImpressionTask = new AdImpressionTask();
        adImpressionTask.setAd(aAd);
        adImpressionTask.setPlacement(aPlacement);
        // Every call schedules its own impression report.
        adImpressionTask.schedule();
        return currentAdLayout;
    }

}
