/*
 * Runs the game as one AndEngine activity on a fixed 800x480 landscape camera. The engine calls
 * onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in that order; these
 * hand the engine and camera to ResourceManager, load resources and sounds, attach a HUD and leave
 * the first scene to SceneManager's splash. onSetContentView lays an ImageView from the eating
 * layout over the render surface. show_eating_xml fills it from a PNG on external storage, and
 * each finger-down on it erases a round bite from that bitmap. Back opens the current scene's exit
 * dialog, and soundInfo set to 1 silences both the theme at start and the bite sound.
 */
package com.bravevel.ice.pop.maker;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravevel.ice.pop.maker.manager.ResourceManager;
import com.bravevel.ice.pop.maker.manager.SceneManager;
import com.bravevel.ice.pop.maker.scene.SoundClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's only activity: it starts the engine on the splash scene and joins the scenes to
 * Android (preferences, ads, the back key and the eating view).
 */
public class Game extends BaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 800;
	/**
	 * With CAMERA_WIDTH this gives the 5:3 ratio that RatioResolutionPolicy keeps, so a screen of
	 * another shape gets bars rather than a stretched picture.
	 */
	private static final int CAMERA_HEIGHT = 480;
	private static final String ADMOB_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
	/**
	 * Measured in bitmap pixels, because bite maps the touch into the bitmap before drawing; the
	 * hole's size on screen therefore follows how img scales the picture.
	 */
	private static final float BITE_RADIUS = 40;

	// ===========================================================
	// Fields
	// ===========================================================

	private Camera camera;
	public HUD hud;
	public ImageView img;
	private SharedPreferences.Editor editor;
	private InterstitialAd interstitial;
	/**
	 * A mutable copy that show_eating_xml sets and bite draws into; it is null before the first
	 * show_eating_xml.
	 */
	private Bitmap eatingBitmap;
	/**
	 * Gets a CLEAR transfer mode in onSetContentView, so shapes drawn with it erase pixels to
	 * transparent instead of painting them; anti-aliasing softens the hole's edge.
	 */
	private final Paint bitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		ResourceManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		SceneManager.getInstance().createGameResources();
		SoundClass.getInstance().load_game_sound();
		// The engine waits for this call before it goes on to onCreateScene, so it must come after
		// all the loading above.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		hud = new HUD();
		camera.setHUD(hud);
		// Only the value 1 mutes; the default 0 on a first launch, like any other value, plays the
		// theme.
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().theme_music.play();
		}
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/** The engine's view with the eating picture over it. */
	@Override
	protected void onSetContentView() {
		// A FrameLayout draws its children in the order they are added, so the inflated eating
		// view covers the render surface.
		final FrameLayout frameLayout = new FrameLayout(this);
		mRenderSurfaceView = new RenderSurfaceView(this);
		// This replaces BaseGameActivity's own content view, so the surface must be wired to the
		// engine as its renderer here, or nothing is drawn.
		mRenderSurfaceView.setRenderer(mEngine);
		frameLayout.addView(mRenderSurfaceView);
		getLayoutInflater().inflate(R.layout.eating, frameLayout);
		img = frameLayout.findViewById(R.id.img);
		// Invisible views get no touches, so while img is hidden taps reach the engine. Once it is
		// visible it consumes every touch, and only finger-down bites, so a drag takes one bite.
		img.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					bite(event.getX(), event.getY());
				}
				return true;
			}
		});
		bitePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		setContentView(frameLayout);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		final SceneManager sceneManager = SceneManager.getInstance();
		// Scenes not listed, such as the splash, ignore the key; back is consumed in every case,
		// so it never closes the activity from here.
		switch (sceneManager.getCurSceneType()) {
		case SCENE_MENU_SCENE:
			sceneManager.getMenuSceneInstance().appearDialog();
			break;
		case SCENE_SELECT_FLAVOUR:
			sceneManager.getSelectFlavourInstance().appearDialog();
			break;
		case SCENE_BLENDER_MIXING:
			sceneManager.getBlenderMixingSceneInstance().appearDialog();
			break;
		case SCENE_SELECT_STYLE:
			sceneManager.getSelectStyleSceneInstance().appearDialog();
			break;
		case ICE_FREEZE:
			sceneManager.getFreeze_IceSceneInstance().appearDialog();
			break;
		case Decorating:
			sceneManager.getDecoratingInstance().appearDialog();
			break;
		case SCENE_CHOOSE_Fruit:
			sceneManager.getChooseFruiteSceneInstance().appearDialog();
			break;
		case SCENE_SELECT_BOTTLE:
			sceneManager.getSelectBottleSceneInstance().appearDialog();
			break;
		case SCENE_SELECT_STYLE_2:
			sceneManager.getSelectStyle_2_Instance().appearDialog();
			break;
		case ICE_FREEZE_2:
			sceneManager.getFreeze_Ice_2_Instance().appearDialog();
			break;
		case Decorating_2:
			sceneManager.getDecoratingInstance2().appearDialog();
			break;
		default:
			break;
		}
		return true;
	}

	// ===========================================================
	// Preferences
	// ===========================================================

	public SharedPreferences getSharedPreferences() {
		// Activity.getPreferences uses a file named after this activity's class, which is why
		// tests read the preferences named Game.
		return getPreferences(MODE_PRIVATE);
	}

	/** One editor for the activity's life, so separate put and commit calls reach the same one. */
	public SharedPreferences.Editor getEditor() {
		if (editor == null) {
			editor = getSharedPreferences().edit();
		}
		return editor;
	}

	// ===========================================================
	// Ads
	// ===========================================================

	public void admobInterstial() {
		// Posted to the UI thread so it can be called from the engine's thread; each call makes
		// and requests a new ad.
		runOnUiThread(new Runnable() {
			public void run() {
				interstitial = new InterstitialAd(Game.this);
				interstitial.setAdUnitId(ADMOB_INTERSTITIAL_ID);
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						// Shown as soon as it loads; if loading fails, nothing is shown.
						interstitial.show();
					}
				});
				interstitial.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	public void showStartAp() {
		runOnUiThread(new Runnable() {
			public void run() {
				new StartAppAd(Game.this).showAd();
			}
		});
	}

	// ===========================================================
	// Eating view
	// ===========================================================

	public void show_eating_xml() {
		runOnUiThread(new Runnable() {
			public void run() {
				// decodeFile gives an immutable bitmap and Canvas needs a mutable one, hence the
				// ARGB_8888 copy; each call replaces a bitten picture with a whole one.
				eatingBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
						+ "/EatingFolder/image_to_eat.png").copy(Bitmap.Config.ARGB_8888, true);
				img.setImageBitmap(eatingBitmap);
				img.setVisibility(View.VISIBLE);
			}
		});
	}

	public void setVisibleInvisibleToImageView(final int visibility) {
		runOnUiThread(new Runnable() {
			public void run() {
				img.setVisibility(visibility);
			}
		});
	}

	/** Plays the eat sound and clears a round piece of the picture under the finger. */
	private void bite(float x, float y) {
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().eat_sound.seekTo(0);
			SoundClass.getInstance().eat_sound.play();
		}
		final Matrix viewToBitmap = new Matrix();
		// img's image matrix maps bitmap points to view points for its scale type, and its inverse
		// maps the touch back. For example, with a scale of 2 and no offset, a touch at (200, 100)
		// lands on bitmap pixel (100, 50).
		img.getImageMatrix().invert(viewToBitmap);
		final float[] point = { x, y };
		viewToBitmap.mapPoints(point);
		new Canvas(eatingBitmap).drawCircle(point[0], point[1], BITE_RADIUS, bitePaint);
		// The bitmap changed in place, so img must be told to redraw.
		img.invalidate();
	}
}
