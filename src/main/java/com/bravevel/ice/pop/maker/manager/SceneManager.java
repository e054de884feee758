/*
 * Builds each game scene on demand and keeps track of which one is on screen. Each create method
 * asks ResourceManager to load that scene's assets, constructs the scene, runs its build method,
 * and then calls setScene(SceneType). That method records the type and passes the matching stored
 * field to setScene(Scene), which hands it to the engine. The engine is read from ResourceManager
 * on every switch, so ResourceManager's engine must be set before any scene is shown. getInstance
 * supplies one shared manager, and the public fields and getters give other code the most recently
 * built scene of each kind.
 */
package com.bravevel.ice.pop.maker.manager;

import com.bravevel.ice.pop.maker.scene.BlenderMixingScene;
import com.bravevel.ice.pop.maker.scene.ChooseFruiteScene;
import com.bravevel.ice.pop.maker.scene.Decorating;
import com.bravevel.ice.pop.maker.scene.Decorating_2;
import com.bravevel.ice.pop.maker.scene.Freeze_Ice;
import com.bravevel.ice.pop.maker.scene.Freeze_Ice_2;
import com.bravevel.ice.pop.maker.scene.MenuScene;
import com.bravevel.ice.pop.maker.scene.SelectBottleScene;
import com.bravevel.ice.pop.maker.scene.SelectFlavour;
import com.bravevel.ice.pop.maker.scene.SelectStyle;
import com.bravevel.ice.pop.maker.scene.SelectStyle_2;
import com.bravevel.ice.pop.maker.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class SceneManager {

	// ===========================================================
	// Fields
	// ===========================================================

	private static SceneManager INSTANCE;

	/**
	 * The last scene passed to the engine; it is null until the first switch.
	 */
	private Scene currentScene;
	private Engine engine;

	/**
	 * Starts as SCENE_SPLASH, so getCurSceneType reports splash even before createSplashScene has
	 * run.
	 */
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	/**
	 * Private with no getter; only createSplashScene assigns it.
	 */
	private SplashScene splashScene;
	/**
	 * Each scene field is null until its create method runs, and every later call replaces it with
	 * a new instance.
	 */
	public MenuScene menuScene;
	public SelectFlavour selectFlavour;
	public BlenderMixingScene blenderMixing;
	public SelectStyle selectStyle;
	public Freeze_Ice freezeIce;
	public Freeze_Ice_2 freezeIce_2;
	public Decorating decorate;
	public Decorating_2 decorate_2;
	public ChooseFruiteScene chooseFruit;
	public SelectBottleScene selectBottle;
	public SelectStyle_2 selectStyle_2;
	

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public static SceneManager getInstance() {
		// Only the first call constructs the manager; later calls return that same object.
		if (INSTANCE == null) {

			INSTANCE = new SceneManager();

		}
		return INSTANCE;
	}

	public Scene getCurrentScene() {
		return currentScene;
	}

	public SceneType getCurSceneType() {
		return currentSceneType;
	}

	public void setScene(Scene scene) {
		// The engine is fetched again on each switch rather than once, so a switch made before
		// ResourceManager holds its engine gets no engine to call.
		engine = ResourceManager.getInstance().engine;

		engine.setScene(scene);
		// currentScene is updated only after the engine has been given the scene.
		currentScene = scene;

	}

	public void setScene(SceneType sceneType) {
		// The type is stored before the switch, so getCurSceneType reflects the request whichever
		// branch runs.
		currentSceneType = sceneType;
		// All twelve SceneType constants have a case here, so the default branch is not reached by
		// any current constant.
		switch (sceneType) {
		case SCENE_SPLASH:

			setScene(this.splashScene);

			break;

		case SCENE_MENU_SCENE:

			setScene(this.menuScene);

			break;

		case SCENE_SELECT_FLAVOUR:

			setScene(this.selectFlavour);
			break;

		case SCENE_BLENDER_MIXING:

			setScene(this.blenderMixing);
			break;

		case SCENE_SELECT_STYLE:

			setScene(this.selectStyle);
			break;

		case ICE_FREEZE:

			setScene(this.freezeIce);
			break;

		case Decorating:

			setScene(this.decorate);
			break;

		case SCENE_CHOOSE_Fruit:

			setScene(this.chooseFruit);
			break;
			
		case SCENE_SELECT_BOTTLE:
			
			setScene(this.selectBottle);
			break;
			
		case SCENE_SELECT_STYLE_2:
			
			setScene(selectStyle_2);
			break;
				
		case ICE_FREEZE_2:
			
			setScene(this.freezeIce_2);
			break;
			
		case Decorating_2:
			
			setScene(this.decorate_2);
			break;
			
		
		default:
			break;
		}
	}

	// ===========================================================
	// Class Logic
	// ===========================================================

	public void createGameResources() {
		// Uses the same loader that createMenuScene calls.
		ResourceManager.getInstance().loadmenuSceneResources();

	}

	/**
	 * Loads the splash assets, builds the scene, shows it, and only then reports it through the
	 * callback.
	 */
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateResourcesCallback) {
		ResourceManager.getInstance().loadSplashResources();
		splashScene = new SplashScene();
		splashScene.createScene();

		// The splash scene is shown before onCreateSceneFinished is called with it.
		setScene(SceneType.SCENE_SPLASH);
		pOnCreateResourcesCallback.onCreateSceneFinished(splashScene);
	}

	public Scene createMenuScene() {
		ResourceManager.getInstance().loadmenuSceneResources();
		// A new MenuScene is built on every call, and the field then points at it.
		menuScene = new MenuScene();
		menuScene.createMenuScene();

		setScene(SceneType.SCENE_MENU_SCENE);

		return menuScene;

	}

	public MenuScene getMenuSceneInstance() {
		return menuScene;
	}

	public Scene createSelectFlavourScene() {
		ResourceManager.getInstance().loadSelectFlavourResources();
		// Follows the same load, construct, build, switch order as the other create methods, so
		// the scene's assets are loaded before it is built.
		selectFlavour = new SelectFlavour();
		selectFlavour.createSelectFlavour();

		setScene(SceneType.SCENE_SELECT_FLAVOUR);

		return selectFlavour;

	}

	public SelectFlavour getSelectFlavourInstance() {
		return selectFlavour;
	}

	public Scene createBlenderMixingScene() {
		ResourceManager.getInstance().loadBlenderMixingResources();
		blenderMixing = new BlenderMixingScene();
		blenderMixing.createBlenderMixingScene();

		setScene(SceneType.SCENE_BLENDER_MIXING);

		return blenderMixing;

	}

	public BlenderMixingScene getBlenderMixingSceneInstance() {
		return blenderMixing;
	}

	public Scene createSelectStyle() {
		ResourceManager.getInstance().loadSelectStyleResources();
		selectStyle = new SelectStyle();
		selectStyle.createSelectStyleScene();
		

		setScene(SceneType.SCENE_SELECT_STYLE);

		return selectStyle;

	}

	public SelectStyle getSelectStyleSceneInstance() {
		return selectStyle;
	}

	public Scene createFreezeIce() {

		ResourceManager.getInstance().loadFreezeIceResources();
		freezeIce = new Freeze_Ice();
		freezeIce.createFreezeIceScene();

		setScene(SceneType.ICE_FREEZE);

		return freezeIce;

	}

	public Freeze_Ice getFreeze_IceSceneInstance() {
		return freezeIce;
	}

	public Scene createDecorating() {

		// Unlike most create methods, this one calls no ResourceManager loader before constructing
		// the scene.
		decorate = new Decorating();
		decorate.createDecoratingScene();

		setScene(SceneType.Decorating);

		return decorate;

	}

	public Decorating getDecoratingInstance() {
		return decorate;
	}

	public Scene createChooseFruit() {

		ResourceManager.getInstance().loadChooseFruitResources();
		// The field holds a ChooseFruiteScene, and getChooseFruiteSceneInstance returns this same
		// reference.
		chooseFruit = new ChooseFruiteScene();
		chooseFruit.createChooseFruitScene();
		
		setScene(SceneType.SCENE_CHOOSE_Fruit);

		return chooseFruit;

	}

	public ChooseFruiteScene getChooseFruiteSceneInstance() {
		return chooseFruit;
	}
	
	public Scene createSelectBottle() {
		
		ResourceManager.getInstance().loadSelectBottleResources();
		selectBottle = new SelectBottleScene();
		selectBottle.createSelectBottleScene();
		
		setScene(SceneType.SCENE_SELECT_BOTTLE);
		
		return selectBottle;

	}

	public SelectBottleScene getSelectBottleSceneInstance() {
		return selectBottle;
	}
	
	public Scene createSelectStyle_2() {
		
		ResourceManager.getInstance().loadSelectStyle_2_Resources();
		// The loader for this scene runs before construction, as in createSelectStyle.
		selectStyle_2 = new SelectStyle_2();
		selectStyle_2.createSelectStyle_2_Scene();
		
		setScene(SceneType.SCENE_SELECT_STYLE_2);
		
		return selectStyle_2;

	}

	public SelectStyle_2 getSelectStyle_2_Instance() {
		return selectStyle_2;
	}
	
	public Scene createFreezeIce_2() {
		
		ResourceManager.getInstance().loadfreezeIce_2_Resources();
		// The assets from loadfreezeIce_2_Resources are loaded before the scene is built.
		freezeIce_2 = new Freeze_Ice_2();
		freezeIce_2.createFreezeIce_2_Scene();
		
		setScene(SceneType.ICE_FREEZE_2);
		
		return freezeIce_2;

	}
	
	public Freeze_Ice_2 getFreeze_Ice_2_Instance() {
		return freezeIce_2;
	}
	
	public Scene createDecorating_2() {
		
		
		// As in createDecorating, no ResourceManager loader runs before this scene is constructed.
		decorate_2 = new Decorating_2();
		decorate_2.createDecorating_2_Scene();

		setScene(SceneType.Decorating_2);

		return decorate_2;

	}

	public Decorating_2 getDecoratingInstance2() {
		return decorate_2;
	}
	
	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public static enum SceneType {

		/**
		 * The constants are the keys the setScene(SceneType) switch maps to stored scene fields;
		 * each create method passes its own constant.
		 */
		SCENE_SPLASH, SCENE_MENU_SCENE, SCENE_SELECT_FLAVOUR, SCENE_BLENDER_MIXING, SCENE_SELECT_STYLE, ICE_FREEZE, Decorating, SCENE_CHOOSE_Fruit , SCENE_SELECT_BOTTLE ,SCENE_SELECT_STYLE_2 , ICE_FREEZE_2 , Decorating_2

	}

}
