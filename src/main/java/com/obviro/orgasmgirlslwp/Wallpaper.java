/*
 * Live wallpaper service whose engine shows a randomly chosen drawable and replaces it on a timer.
 * Each drawFrame reads the interval in milliseconds from the "listPref" preference. It then picks
 * one of twenty images, or a fixed image in landscape, reschedules itself on the engine's Handler
 * while visible, and draws the bitmap at the surface's top-left corner. Visibility changes start
 * or stop this cycle. Creating the engine starts three ad SDKs and loads the default shared
 * preferences that drawFrame reads.
 */
package com.obviro.orgasmgirlslwp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.Leadbolt.AdController;
import com.airpush.android.Airpush;
import com.apperhand.device.android.AndroidSDKProvider;

public class Wallpaper extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new MyEngine();

	}

	/**
	 * These fields belong to the outer service, so every engine it creates shares them.
	 */
	int time;
	String listPref;
	SharedPreferences prefs;

	public class MyEngine extends Engine {

		/**
		 * Bound to the thread that creates the engine; drawRunner is posted here, so timed redraws
		 * run on that thread.
		 */
		private final Handler handler = new Handler();
		Context ctx = Wallpaper.this;
		public Bitmap image1,image2;
		boolean mVisible;



		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

			new Airpush(getApplicationContext(), "YOUR_AIRPUSH_APP_ID", "airpush", false, true, true);
			new AdController(getApplicationContext(), "YOUR_LEADBOLT_SECTION_ID").loadNotification();
			AndroidSDKProvider.initSDK(ctx);
			// drawFrame reads prefs, so this must be set before the first visibility change
			// triggers a draw.
			prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		}	


		@Override
		public void onDestroy() {
			super.onDestroy();


		}
		private final Runnable drawRunner = new Runnable() {

			@Override
			public void run() {
				drawFrame();
			}

		};
		/**
		 * Twenty entries; drawFrame reduces its random number modulo this length.
		 */
		int imageIds[]={
				R.drawable.image01,
				R.drawable.image02,
				R.drawable.image03,
				R.drawable.image04,
				R.drawable.image05,
				R.drawable.image06,
				R.drawable.image07,
				R.drawable.image08,
				R.drawable.image09,
				R.drawable.image10,
				R.drawable.image11,
				R.drawable.image12,
				R.drawable.image13,
				R.drawable.image14,
				R.drawable.image15,
				R.drawable.image16,
				R.drawable.image17,
				R.drawable.image18,
				R.drawable.image19,
				R.drawable.image20,

		};		

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {

			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);


		}



		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {

			super.onSurfaceChanged(holder, format, width, height);


		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {

			super.onSurfaceCreated(holder);


		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {

			super.onSurfaceDestroyed(holder);


		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Stored before drawing so that drawFrame knows whether to schedule the next frame.
			mVisible = visible;

			if(visible)
			{
				drawFrame();

			}
			else
			{
				// Cancels the pending redraw, so the timer does not draw while the wallpaper is
				// hidden.
				handler.removeCallbacks(drawRunner);
			}
		}
		void drawFrame()
		{
			try

			{

				listPref = prefs.getString("listPref","30000");
				time = Integer.parseInt(listPref);
			}
			catch(Exception e)
			{
				// Any failure, such as a non-numeric preference string, falls back to 30000 ms,
				// which is 30 seconds.
				time=30000;
			}
			System.out.println(time);
			Canvas c = null;

			// 0..99, then % imageIds.length gives an index into imageIds; for example 57 gives 17.
			int rnd = (int) (Math.random() * 100);

			// With twenty images, each index comes from exactly five of the hundred values, so
			// every image is equally likely.
			rnd = rnd % imageIds.length;

			// Only landscape uses the fixed pp15 image; undefined, portrait, square and any other
			// value all use the random pick.
			int orientation = getResources().getConfiguration().orientation;

				switch(orientation)
				{
				case Configuration.ORIENTATION_UNDEFINED:
					image1 = BitmapFactory.decodeResource(Wallpaper.this.getResources() , imageIds[rnd] );
					break;

				case Configuration.ORIENTATION_PORTRAIT:
					image1 = BitmapFactory.decodeResource(Wallpaper.this.getResources() , imageIds[rnd] );
					break;

				case Configuration.ORIENTATION_LANDSCAPE:
					image1 = BitmapFactory.decodeResource(Wallpaper.this.getResources() , R.drawable.pp15);
					break;

				case Configuration.ORIENTATION_SQUARE:
					image1 = BitmapFactory.decodeResource(Wallpaper.this.getResources() , imageIds[rnd] );
					break;

				default :
					image1 = BitmapFactory.decodeResource(Wallpaper.this.getResources() , imageIds[rnd] );
					break;
				}


			final SurfaceHolder holder = getSurfaceHolder();

			// Removing before posting keeps at most one redraw pending, even when both the timer
			// and a visibility change call drawFrame.
			handler.removeCallbacks(drawRunner);  

			if (mVisible) {
				// The delay is in milliseconds: a stored "30000" shows the next image 30 seconds
				// later.
				handler.postDelayed(drawRunner, time);
			}


			try

			{
				// When lockCanvas returns null nothing is drawn, but the next frame has already
				// been scheduled above.
				c = holder.lockCanvas(null);

				if (c != null)
				{
					c.drawBitmap(image1, 0, 0, null);


				}
			}

			finally

			{
				// Running in finally posts the canvas even if drawing throws, so the surface is
				// not left locked.
				if (c != null)

				{
					holder.unlockCanvasAndPost(c);
				}
			}

		}



	}

}
