/*
 * A LinearLayout that shows a preload screen as a web page, an animated loading image or a video,
 * or plays an intro video, reporting through PreloaderListener. Callers set the listener, type,
 * URL and exposure time, then call loadView, which picks one show method; showIntro is a separate
 * entry that also needs a LifecycleOwner. The web path closes through a shared Timer after the
 * exposure time and the video path on completion. closePreloader cancels and drops that timer, so
 * late callbacks can tell the screen is closed. The listener must be set first, since the
 * callbacks call it without a null check.
 */
package com.calletro.util.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.calletro.analytics.AnalyticsAgentUtil;
import com.calletro.app.CustomApplication;
import com.calletro.model.APPreloadURLType;
import com.calletro.util.AppContext;
import com.calletro.util.AppData;
import com.calletro.util.OSUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ApplicationPreloader extends LinearLayout implements LifecycleObserver {
	public String preloadUrl;
	public String preloadFallback;
	public APPreloadURLType preloadType;
	public PreloaderListener listener;
	public MediaPlayer player;
	public VideoView videoView;
	public WebView webView;
	public ImageView imageView;
	public View closeButton;
	public View loadingIndicator;
	/**
	 * Seconds the web page stays up before the timer closes it; setExposureTime stores 6 for null
	 * or empty input.
	 */
	public int exposureTime;
	/**
	 * There is one Timer per instance: closePreloader cancels and nulls it, and a cancelled Timer
	 * cannot schedule again, so after one close onPageFinished returns early.
	 */
	public Timer timer = new Timer();
	public HashMap<String,String> analyticsData = new HashMap<String, String>();
	public ClosePreloaderTask closePreloader;
	/**
	 * Weak so this view does not keep the lifecycle owner alive; finishIntro uses it to unregister
	 * the observer.
	 */
	public WeakReference<LifecycleOwner> lifecycleOwnerWeakReference;
	
	/**
	 * Timer tasks run on the Timer's own thread, so the close is posted to the UI thread; the cast
	 * assumes the view's context is an Activity and throws ClassCastException otherwise.
	 */
	public class ClosePreloaderTask extends TimerTask {
		public void run() {
			((Activity) getContext()).runOnUiThread(new Runnable() {
				public void run() { 
					closePreloader();
				}});
		}
	}

	public ApplicationPreloader(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(OSUtil.getLayoutResourceIdentifier("app_preloader"), this, true);

		String locale = CustomApplication.getApplicationLocaleString();
		// Only the exact codes he and ar select the left close button; en, any other value, or
		// null selects btn_close_right.
		boolean isRTL = (locale != null &&
				(locale.equals("he") || locale.equals("ar")));
		String resource = (isRTL) ? "btn_close_left" : "btn_close_right";
		closeButton = findViewById(OSUtil.getResourceId(resource));
		closeButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (timer != null) {
					timer.cancel();
				}
				closePreloader();
			}
		});
		loadingIndicator = findViewById(OSUtil.getResourceId("preloading_indicator"));
	}

	/**
	 * Integer.parseInt throws NumberFormatException for text such as 6s; a value like 10 means 10
	 * seconds, or 10000 ms when showWeb schedules the close.
	 */
	private int parseExposureTimeString(String string) {
		int val = 0;
		if (string != null && string.length() != 0) {
			val = Integer.parseInt(string);
		} else {
			val = 6;
		}
		return val;
	}

	public void showImage() {
		prepareSubviewsForReuse();
		imageView = (ImageView) findViewById(OSUtil.getResourceId("preloader_image"));
		imageView.setImageResource(OSUtil.getDrawableResourceIdentifier("image_loading"));
		// The cast requires image_loading to be an animation drawable; this path sets no timer and
		// calls no listener.
		final AnimationDrawable drawable = (AnimationDrawable)imageView.getDrawable();
		drawable.start();
	}

	public void showVideo() {
		prepareSubviewsForReuse();
		videoView = (VideoView) findViewById(OSUtil.getResourceId("preloader_video"));
		this.setVisibility(View.VISIBLE);
		videoView.setVisibility(View.VISIBLE);
		Uri uri = Uri.parse(preloadUrl);
		videoView.setVideoURI(uri);
		loadingIndicator.setVisibility(View.VISIBLE);

		// The loading indicator covers the gap until the media is prepared; only then are start
		// reported and the view event logged.
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				loadingIndicator.setVisibility(View.GONE);
				listener.onPreloaderStart();
				AnalyticsAgentUtil.logEvent("Application Preload Viewed", analyticsData);
			}
		});

		// Video length alone decides when this path closes, since no timer is scheduled and
		// exposureTime is not read.
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				closePreloader();
			}
		});

		videoView.start();
	}

	public void showWeb() {
		prepareSubviewsForReuse();

		ViewGroup web = (FrameLayout)findViewById(OSUtil.getResourceId("preloader_web"));

		webView = new WebView(AppContext.get());
		webView.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));

		web.addView(webView);
		this.setVisibility(View.VISIBLE);
		web.setVisibility(View.VISIBLE);

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setJavaScriptEnabled(true);
		if (AppData.getBooleanProperty("zoomOutPreloaderWebview")) {
			webView.getSettings().setLoadWithOverviewMode(true);
	        webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setSupportZoom(true);
			webView.setInitialScale(50);
		}
		webView.setWebViewClient(new WebViewClient() {
			// Until the first page finishes, returning false lets the WebView load navigations
			// itself; afterwards returning true stops it from loading any further navigation.
			private boolean pageFinished = false;
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return pageFinished;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// A preloader closed already (by an error or the close button) has no timer.
				if (timer == null) return;
				AnalyticsAgentUtil.logEvent("Application Preload Viewed", analyticsData);
				listener.onPreloaderStart();
				// With exposureTime 6 this schedules the close 6000 ms after the page finishes;
				// the close button appears only at this point.
				timer.schedule(new ClosePreloaderTask(), exposureTime * 1000);
				closeButton.setVisibility(View.VISIBLE);
				pageFinished = true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				if (timer != null) {
					timer.cancel();
				}
				closePreloader();
			}
		});
		webView.loadUrl(preloadUrl);
	}

	/**
	 * Registering as observer makes an ON_PAUSE of the owner run releasePlayer; the MediaPlayer is
	 * built only in surfaceCreated because setDisplay needs a live surface.
	 */
	public void showIntro(final Uri uri, LifecycleOwner lifecycleOwner) {
		lifecycleOwnerWeakReference = new WeakReference<LifecycleOwner>(lifecycleOwner);
		lifecycleOwner.getLifecycle().addObserver(this);
		prepareSubviewsForReuse();
		videoView = (VideoView) findViewById(OSUtil.getResourceId("preloader_video"));
		videoView.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) { }
			
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				player = MediaPlayer.create(videoView.getContext(), uri);
				// MediaPlayer.create returns null when the URI cannot be prepared, so the intro is
				// reported finished at once.
				if (player == null) {
					videoView.getHolder().removeCallback(this);
					listener.onIntroVideoFinished();
					Log.d(getClass().getSimpleName(), "couldn't play intro video");
					return;
				}
				player.setDisplay(holder);
				player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
				player.setOnCompletionListener((mp) -> {
					videoView.getHolder().removeCallback(this);
					setVisibility(GONE);
					finishIntro();
				});
				// Returning true marks the error handled, so MediaPlayer does not also call the
				// completion listener; unlike completion, this path leaves the view visible.
				player.setOnErrorListener((mp, what, extra) -> {
					videoView.getHolder().removeCallback(this);
					finishIntro();
					return true;
				});
				player.start();
			}

			// Unregisters the observer while the owner is still alive, then releases the player,
			// then tells the listener.
			private void finishIntro() {
				if (lifecycleOwnerWeakReference != null && lifecycleOwnerWeakReference.get() != null) {
					lifecycleOwnerWeakReference.get().getLifecycle().removeObserver(ApplicationPreloader.this);
				}
				releasePlayer();
				listener.onIntroVideoFinished();
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }
		});

		this.setVisibility(View.VISIBLE);
		videoView.setVisibility(View.VISIBLE);
	}

	/**
	 * Nulling player makes a second call skip release, whether it comes from ON_PAUSE or
	 * finishIntro.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	public void releasePlayer() {
		if (videoView != null) {
			videoView.stopPlayback();
		}

		if (player != null) {
			player.release();
			player = null;
		}
	}

	/**
	 * Acts only on the first non-null of webView, imageView and videoView, in that order; webView
	 * is destroyed but stays referenced, so later calls keep taking that branch.
	 */
	private void prepareSubviewsForReuse() {
		if (webView != null) {
			webView.setVisibility(GONE);
			webView.destroy();
		} else if (imageView != null) {
			imageView.setVisibility(GONE);
		} else if (videoView != null) {
			videoView.setVisibility(GONE);
		}
	}

	public void setListener(PreloaderListener listener) {
		this.listener = listener;
	}

	public void setPreloadType(APPreloadURLType preloadType) {
		this.preloadType = preloadType;
	}

	public void setPreloadUrl(String preloadUrl) {
		this.preloadUrl = preloadUrl;
	}

	public void setPreloadFallback(String preloadFallback) {
		this.preloadFallback = preloadFallback;
	}

	public void setExposureTime(String exposureTime) {
		this.exposureTime = parseExposureTimeString(exposureTime);
	}
	
	public APPreloadURLType getPreloadType() {
		return this.preloadType;
	}

	/**
	 * A null or unlisted type does nothing; None reports start and then finish at once, so the
	 * listener still sees a full cycle.
	 */
	public void loadView() {
		if (APPreloadURLType.Web.equals(this.preloadType)) {
			showWeb();
		} else if (APPreloadURLType.Image.equals(this.preloadType)) {
			showImage();
		} else if (APPreloadURLType.Video.equals(this.preloadType)) {
			showVideo();
		} else if (APPreloadURLType.None.equals(this.preloadType)) {
			listener.onPreloaderStart();
			setVisibility(View.GONE);
			closePreloader();
		}
	}

	/**
	 * Reached from the timer, the close button, video completion and web errors, so the listener
	 * may see finish more than once. Closing ends the timer's thread.
	 */
	public void closePreloader() {
		// onPageFinished checks for this null to ignore pages that finish after closing.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		setVisibility(View.GONE);
		listener.onPreloaderFinish();
	}

	/**
	 * onPreloaderStart and onPreloaderFinish follow loadView's paths; onIntroVideoFinished follows
	 * showIntro, including when the intro cannot play.
	 */
	public interface PreloaderListener {
		void onPreloaderStart();

		void onPreloaderFinish();

		void onIntroVideoFinished();
	}
}
