/*
 * Loads texture-packer sheets for each game scene into public TextureRegion arrays that scenes
 * read, using one shared instance that holds the engine, activity, camera and vertex buffer
 * manager. prepareManager must be called before any load method, because every loader reads
 * textures and assets through activity or engine. Each public load method delegates to a private
 * graphics method. That method parses the scene's XML from its asset folder, loads the pack
 * texture, and copies pack regions 0 to n-1 into the scene's array. Unload methods clear the
 * array, and only the splash and menu ones also unload the pack texture. The helpers at the end
 * build standalone simple, tiled or animated regions.
 */
package com.bravevel.ice.pop.maker.manager;

import com.bravevel.ice.pop.maker.Game;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourceManager {
	/**
	 * Context shared by every loader below; these stay null until prepareManager assigns them.
	 */
	public Engine engine;
	public Camera camera;
	public Game activity;
	public VertexBufferObjectManager vbom;
	/**
	 * Created on the first getInstance call and then reused, so every caller sees the same fields.
	 */
	private static ResourceManager INSTANCE;

	/**
	 * Each assignment goes through getInstance, so this also creates the instance if needed;
	 * calling it again replaces all four references.
	 */
	public static void prepareManager(final Engine engine, final Game activity, final Camera camera, final VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public static ResourceManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ResourceManager();
		}
		return INSTANCE;
	}
	// ===========================================================
	// Resources
	// ===========================================================

	// 1 . Scene Splash
	public TextureRegion splashRegion[];
	/**
	 * Kept only so unloadSplashResources can release the texture; it is set only after loadTexture
	 * succeeds.
	 */
	private TexturePack splashTexturePack;

	// 2. Scene menuScene
	public TextureRegion menuSceneRegion[];
	/**
	 * Kept for unloadmenuSceneResources in the same way as the splash pack.
	 */
	private TexturePack menuSceneTexturePack;

	// 3. Select flavour option in game
	public TextureRegion selectFlavour[];

	// 4 . Scene BlenderMixing
	public TextureRegion blenderMixing[];

	// 5. Scene Select Style
	public TextureRegion selectStyle[];

	// 6. Scene Freeze Ice	
	public TextureRegion freeze_Ice[];

	// 7. Scene Choose Fruite
	public TextureRegion chooseFruiteRegion[];

	// 8. Scene Select Bottle
	public TextureRegion selectBottleRegion[];

	// 9. Scene Select Style 2
	public TextureRegion selectStyle_2_Region[];

	// 10. Scene FReeze Ice 2
	public TextureRegion freezeIce_2_Region[];

	// ===========================================================
	// Resources function
	// ===========================================================

	// 1. Splash scene
	public void loadSplashResources()
	{
		loadSplashGraphics();
	}
	/**
	 * Clears the array reference and unloads the pack texture loaded by loadTexture.
	 */
	public void unloadSplashResources()
	{
		splashRegion = null;
		// This must follow a successful loadSplashResources, otherwise the pack field is still
		// null and this call throws NullPointerException.
		splashTexturePack.unloadTexture();
	}
	private void loadSplashGraphics()
	{
		final String texturePackerXml = "splash_tp.xml";
		// Ids 0 and 1 select the first two regions of the pack, so splashRegion ends up with
		// length 2.
		final int[] imgIds = new int[]{0,1};
		final String path = "gfx/scene_splash/";
		TexturePackTextureRegionLibrary objTPLibrary = null;
		// A failed load is only printed, leaving objTPLibrary null, so the get calls below then
		// throw NullPointerException.
		try {
			final TexturePackLoader objTexturepackloader = new TexturePackLoader(
					activity.getTextureManager(), path);
			final TexturePack objTexturePack = objTexturepackloader
					.loadFromAsset(activity.getAssets(), texturePackerXml);
			objTexturePack.loadTexture();
			splashTexturePack = objTexturePack;
			objTPLibrary = objTexturePack.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {

			e.printStackTrace();
		}
		// Unlike the other scenes, the array is allocated after the load attempt, not before it.
		splashRegion = new TextureRegion[imgIds.length];
		splashRegion[0] = objTPLibrary.get(imgIds[0]);
		splashRegion[1] = objTPLibrary.get(imgIds[1]);


	}

	// 2. Menu Scene
	public void loadmenuSceneResources()
	{
		loadmenuSceneGraphics();
	}
	public void unloadmenuSceneResources()
	{
		menuSceneRegion = null;
		// Like the splash unload, this needs a prior successful load or menuSceneTexturePack is
		// null.
		menuSceneTexturePack.unloadTexture();
	}
	private void loadmenuSceneGraphics()	
	{
		// Identity map of pack ids 0 to 11, so menuSceneRegion[i] is pack region i; a pack with
		// fewer regions leaves the extra slots with whatever get returns for a missing id.
		final int[] playArray = new int[12];

		for (int i = 0; i < 12; i++) {
			playArray[i] = i;
		}
		String texturePackerXml = "MenuScene_tp.xml";
		final String path = "gfx/scene_menuScene/";
		TexturePackTextureRegionLibrary objTPLibrary = null;
		// Allocated before loading, so on failure the field still holds a 12-slot array of nulls
		// when the fill loop throws.
		menuSceneRegion = new TextureRegion[playArray.length];
		try {
			final TexturePackLoader objTexturepackloader = new TexturePackLoader(
					activity.getTextureManager(), path);
			final TexturePack objTexturePack = objTexturepackloader
					.loadFromAsset(activity.getAssets(), texturePackerXml);
			objTexturePack.loadTexture();
			menuSceneTexturePack = objTexturePack;
			objTPLibrary = objTexturePack.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {

			e.printStackTrace();
		}
		for (int i = 0; i < menuSceneRegion.length; i++) {
			menuSceneRegion[i] = objTPLibrary.get(playArray[i]);
		}
	}

	// 3. Select Flavour scene
	public void loadSelectFlavourResources()
	{
		loadSelectFlavourGraphics();
	}
	public void unloadSelectFlavourResources()
	{
		// Only drops the array reference; the pack lived in a local variable, so nothing here
		// unloads its texture.
		selectFlavour = null;
	}
	private void loadSelectFlavourGraphics()	
	{
		// Ten regions, pack ids 0 to 9, come from select_Flavour_tp.xml.
		final int[] playArray = new int[10];

		for (int i = 0; i < 10; i++) {
			playArray[i] = i;
		}
		String texturePackerXml = "select_Flavour_tp.xml";
		final String path = "gfx/scene_selectFlavour/";
		TexturePackTextureRegionLibrary objTPLibrary = null;
		selectFlavour = new TextureRegion[playArray.length];
		try {
			final TexturePackLoader objTexturepackloader = new TexturePackLoader(
					activity.getTextureManager(), path);
			final TexturePack objTexturePack = objTexturepackloader
					.loadFromAsset(activity.getAssets(), texturePackerXml);
			objTexturePack.loadTexture();
			// The pack itself is not stored, which is why the matching unload cannot release the
			// texture.
			objTPLibrary = objTexturePack.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {

			e.printStackTrace();
		}
		for (int i = 0; i < selectFlavour.length; i++) {
			selectFlavour[i] = objTPLibrary.get(playArray[i]);
		}
	}

	// 4. Blender Mixing scene
	public void loadBlenderMixingResources()
	{
		loadBlenderMixingGraphics();
	}
	public void unloadBlenderMixingResources()
	{
		// Drops the array only; the blender pack texture stays loaded.
		blenderMixing = null;
	}
	private void loadBlenderMixingGraphics()	
	{
		// Twenty regions, ids 0 to 19, from the blender mixing pack.
		final int[] playArray = new int[20];

		for (int i = 0; i < 20; i++) {
			playArray[i] = i;
		}
		String texturePackerXml = "blender_Mixing_tp.xml";
		final String path = "gfx/scene_BlenderMixing/";
		TexturePackTextureRegionLibrary objTPLibrary = null;
		blenderMixing = new TextureRegion[playArray.length];
		try {
			final TexturePackLoader objTexturepackloader = new TexturePackLoader(
					activity.getTextureManager(), path);
			final TexturePack objTexturePack = objTexturepackloader
					.loadFromAsset(activity.getAssets(), texturePackerXml);
			objTexturePack.loadTexture();
			objTPLibrary = objTexturePack.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {

			e.printStackTrace();
		}
		for (int i = 0; i < blenderMixing.length; i++) {
			blenderMixing[i] = objTPLibrary.get(playArray[i]);
		}		
	}

	// 5. Select Style scene
	public void loadSelectStyleResources()
	{
		loadSelectStyleGraphics();
	}
	public void unloadSelectStyleResources()
	{
		// Drops the array only; the select style pack texture stays loaded.
		selectStyle = null;
	}
	private void loadSelectStyleGraphics()
	{
		// Twenty regions, ids 0 to 19, from the select style pack.
		final int[] playArray = new int[20];

		for (int i = 0; i < 20; i++) {
			playArray[i] = i;
		}
		final String texturePackerXml = "selectStyle_tp.xml";
		final String path = "gfx/scene_SelectStyle/";
		TexturePackTextureRegionLibrary objTPLibrary = null;
		selectStyle = new TextureRegion[playArray.length];
		try {
			final TexturePackLoader objTexturepackloader = new TexturePackLoader(
					activity.getTextureManager(), path);
			final TexturePack objTexturePack = objTexturepackloader
					.loadFromAsset(activity.getAssets(), texturePackerXml);
			objTexturePack.loadTexture();
			objTPLibrary = objTexturePack.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {

			e.printStackTrace();
		}
		for (int i = 0; i < selectStyle.length; i++) {
			selectStyle[i] = objTPLibrary.get(playArray[i]);
		}
	}

	// 6. Freeze ICE scene
	public void loadFreezeIceResources()
	{
		loadFreezeIceGraphics();
	}
	public void unloadFreezeIceResources()
	{
		// Drops the array only; the freeze pack texture stays loaded.
		freeze_Ice = null;
	}
	private void loadFreezeIceGraphics()	
	{
		// Twelve regions, ids 0 to 11, from the freeze ice pack.
		final int[] playArray = new int[12];

		for (int i = 0; i < 12; i++) {
			playArray[i] = i;
		}
		final String texturePackerXml = "freeze_Ice_tp.xml";
		final String path = "gfx/scene_FreezeIce/";
		TexturePackTextureRegionLibrary objTPLibrary = null;
		freeze_Ice = new TextureRegion[playArray.length];
		try {
			final TexturePackLoader objTexturepackloader = new TexturePackLoader(
					activity.getTextureManager(), path);
			final TexturePack objTexturePack = objTexturepackloader
					.loadFromAsset(activity.getAssets(), texturePackerXml);
			objTexturePack.loadTexture();
			objTPLibrary = objTexturePack.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {

			e.printStackTrace();
		}
		for (int i = 0; i < freeze_Ice.length; i++) {
			freeze_Ice[i] = objTPLibrary.get(playArray[i]);
		}
	}

	// 7. Choose Fruite scene
	public void loadChooseFruitResources()
	{
		loadChooseFruitGraphics();
	}
	public void unloadChooseFruitResources()
	{
		// Drops the array only; the choose fruit pack texture stays loaded.
		chooseFruiteRegion = null;
	}				
	private void loadChooseFruitGraphics()	
	{
		// Fifteen regions, ids 0 to 14, from the choose fruit pack.
		final int[] playArray = new int[15];

		for (int i = 0; i < 15; i++) {
			playArray[i] = i;
		}
		final String texturePackerXml = "chooseFruite_tp.xml";
		final String path = "gfx/scene_chooseFruite/";
		TexturePackTextureRegionLibrary objTPLibrary = null;
		chooseFruiteRegion = new TextureRegion[playArray.length];
		try {
			final TexturePackLoader objTexturepackloader = new TexturePackLoader(
					activity.getTextureManager(), path);
			final TexturePack objTexturePack = objTexturepackloader
					.loadFromAsset(activity.getAssets(), texturePackerXml);
			objTexturePack.loadTexture();
			objTPLibrary = objTexturePack.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {

			e.printStackTrace();
		}
		for (int i = 0; i < chooseFruiteRegion.length; i++) {
			chooseFruiteRegion[i] = objTPLibrary.get(playArray[i]);
		}
	}

	// 8. Select Bottle scene
	public void loadSelectBottleResources()
	{
		loadSelectBottleGraphics();
	}
	public void unloadSelectBottleResources()
	{
		// Drops the array only; the bottle pack texture stays loaded.
		selectBottleRegion = null;
	}						
	private void loadSelectBottleGraphics()		
	{
		// Fifteen regions, ids 0 to 14, from the select bottle pack.
		final int[] playArray = new int[15];

		for (int i = 0; i < 15; i++) {
			playArray[i] = i;
		}
		final String texturePackerXml = "SelectBottle_tp.xml";
		final String path = "gfx/scene_SelectBottle/";
		TexturePackTextureRegionLibrary objTPLibrary = null;
		selectBottleRegion = new TextureRegion[playArray.length];
		try {
			final TexturePackLoader objTexturepackloader = new TexturePackLoader(
					activity.getTextureManager(), path);
			final TexturePack objTexturePack = objTexturepackloader
					.loadFromAsset(activity.getAssets(), texturePackerXml);
			objTexturePack.loadTexture();
			objTPLibrary = objTexturePack.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {

			e.printStackTrace();
		}
		for (int i = 0; i < selectBottleRegion.length; i++) {
			selectBottleRegion[i] = objTPLibrary.get(playArray[i]);
		}
	}

	// 9. Select Style 2 scene
	public void loadSelectStyle_2_Resources()
	{
		loadSelectStyle_2_Graphics();
	}
	public void unloadSelectStyle_2_Resources()
	{
		// Drops the array only; the second style pack texture stays loaded.
		selectStyle_2_Region = null;
	}								
	private void loadSelectStyle_2_Graphics()
	{
		// Forty regions, ids 0 to 39, the largest set here, from selectStyle_2_tp.xml.
		final int[] playArray = new int[40];

		for (int i = 0; i < 40; i++) {
			playArray[i] = i;
		}
		final String texturePackerXml = "selectStyle_2_tp.xml";
		final String path = "gfx/scene_SelectStyle_2/";
		TexturePackTextureRegionLibrary objTPLibrary = null;
		selectStyle_2_Region = new TextureRegion[playArray.length];
		try {
			final TexturePackLoader objTexturepackloader = new TexturePackLoader(
					activity.getTextureManager(), path);
			final TexturePack objTexturePack = objTexturepackloader
					.loadFromAsset(activity.getAssets(), texturePackerXml);
			objTexturePack.loadTexture();
			objTPLibrary = objTexturePack.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {

			e.printStackTrace();
		}
		for (int i = 0; i < selectStyle_2_Region.length; i++) {
			selectStyle_2_Region[i] = objTPLibrary.get(playArray[i]);
		}
	}

	// 10. Freeze Ice 2 scene
	public void loadfreezeIce_2_Resources()
	{
		loadfreezeIce_2_Graphics();
	}
	public void unloadfreezeIce_2_Resources()
	{
		// Drops the array only; the second freeze pack texture stays loaded.
		freezeIce_2_Region = null;
	}											
	private void loadfreezeIce_2_Graphics()			
	{
		// Twenty regions, ids 0 to 19; the XML name differs from the folder name, so both must be
		// changed together with the asset.
		final int[] playArray = new int[20];

		for (int i = 0; i < 20; i++) {
			playArray[i] = i;
		}
		final String texturePackerXml = "freezing_2_tp.xml";
		final String path = "gfx/scene_FreezeIce_2/";
		TexturePackTextureRegionLibrary objTPLibrary = null;
		freezeIce_2_Region = new TextureRegion[playArray.length];
		try {
			final TexturePackLoader objTexturepackloader = new TexturePackLoader(
					activity.getTextureManager(), path);
			final TexturePack objTexturePack = objTexturepackloader
					.loadFromAsset(activity.getAssets(), texturePackerXml);
			objTexturePack.loadTexture();
			objTPLibrary = objTexturePack.getTexturePackTextureRegionLibrary();
		} catch (final Exception e) {

			e.printStackTrace();
		}
		for (int i = 0; i < freezeIce_2_Region.length; i++) {
			freezeIce_2_Region[i] = objTPLibrary.get(playArray[i]);
		}
	}

	// -------------------- FUNCTION FOR ANDENGINE COMMON COMPONENTS ---------------------------------
	// Function for simple TextureRegion
	public TextureRegion getSimpleRegion(final int width,final int height,final String fileName)
	{

		// Each call creates and loads a separate atlas sized width by height, and the image is
		// placed at 0,0, so the atlas must be at least as large as the image; nothing here unloads
		// it later.
		final BitmapTextureAtlas commonAtlas = new BitmapTextureAtlas(engine.getTextureManager(),width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonAtlas);
		// Reads the image from assets through the activity, using whatever base path the texture
		// factory currently has.
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(commonAtlas, activity, fileName, 0, 0);

	}

	// Function for Tiled TextureRegion
	public TiledTextureRegion getTiledRegion(final int width,final int height,final String fileName,final int col,final int row)
	{

		// As with getSimpleRegion, each call makes its own atlas, and the image at 0,0 must fit
		// inside width by height.
		final BitmapTextureAtlas commonTiledTextureAtlas = new BitmapTextureAtlas(
				engine.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonTiledTextureAtlas);
		// The image is split into col by row equal tiles; for example, a 512 by 128 image with col
		// 4 and row 1 gives four 128 by 128 frames.
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(commonTiledTextureAtlas, activity, fileName, 0, 0,col,row);

	}

	// Function to get AnimatedSprite from TexturePack
	public TiledTextureRegion getAnimatedRegion(final String absolutePath,final String texturePackerXml,final int frameIds[],final int allOrNot){

		// getTexturePack returns null when loading fails, so the next line would then throw
		// NullPointerException.
		final TexturePack texturePackForAnimatedSprite = getTexturePack(absolutePath, texturePackerXml);
		final TexturePackTextureRegionLibrary objTPLibrary = texturePackForAnimatedSprite.getTexturePackTextureRegionLibrary();
		// With allOrNot equal to 0, frames are taken from the ids listed in frameIds, in that order.
		// For example, frameIds {3,4,5} gives a three-frame region built from pack regions 3, 4 and
		// 5.
		if(allOrNot == 0){
			final TexturePackerTextureRegion frames[] = new TexturePackerTextureRegion[frameIds.length];
			for(int i =0;i<frames.length;i++){
				frames[i] = objTPLibrary.get(frameIds[i]);
			}

			return new TiledTextureRegion(
					texturePackForAnimatedSprite.getTexture(), frames);	
		}else{
			// A nonzero allOrNot is the frame count, taking pack ids 0 up to allOrNot-1; for
			// example, 4 gives frames 0, 1, 2 and 3, and a negative value makes the array
			// allocation throw NegativeArraySizeException.
			final TexturePackerTextureRegion frames[] = new TexturePackerTextureRegion[allOrNot];
			for(int i =0;i<frames.length;i++){
				frames[i] = objTPLibrary.get(i);
			}

			// All frames share the pack's single texture, so the tiled region draws from one
			// atlas.
			return new TiledTextureRegion(
					texturePackForAnimatedSprite.getTexture(), frames);
		}
	}

	// common function
	private TexturePack getTexturePack( final String absolutePath, final String xmlName){
		// Stays null if the loader or loadTexture throws, because the exception is only printed.
		TexturePack texturePack = null;
		try{
			// absolutePath becomes the asset folder that the loader resolves the XML and its image
			// against.
			final TexturePackLoader texturePackLoader = new TexturePackLoader(activity.getTextureManager(), absolutePath);

			texturePack = texturePackLoader.loadFromAsset(activity.getAssets(), xmlName);
			texturePack.loadTexture();
		}
		catch(final Exception e){
			e.printStackTrace();
		}
		// The pack is not retained by the manager, so its texture is unloaded only by whoever
		// holds the returned regions' texture.
		return texturePack;
	}


}
