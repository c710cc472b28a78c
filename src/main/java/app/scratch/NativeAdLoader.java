package app.scratch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/**
 * Listener of the card screen's native ad. A loaded ad is shown in the container and the free
 * image hides; on an error the container hides and the free image shows instead.
 */
public class NativeAdLoader implements NativeAdListener {
    public final Context context;
    public final NativeAd nativeAd;
    public final ImageView imgfree;
    public final LinearLayout nativeAdContainer;

    public NativeAdLoader(Context context, NativeAd nativeAd, ImageView imgfree, LinearLayout nativeAdContainer) {
        this.context = context;
        this.nativeAd = nativeAd;
        this.imgfree = imgfree;
        this.nativeAdContainer = nativeAdContainer;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        TextView headline = new TextView(context);
        headline.setText(nativeAd.getAdHeadline());
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(headline);
        nativeAdContainer.setVisibility(View.VISIBLE);
        imgfree.setVisibility(View.GONE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        nativeAdContainer.setVisibility(View.GONE);
        imgfree.setVisibility(View.VISIBLE);
    }
}
