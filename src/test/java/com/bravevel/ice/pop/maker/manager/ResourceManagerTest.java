/*
 * Checks that each scene's texture pack loads a region for every id that the scene indexes with.
 * Host.launch runs Game's setup, which has already passed ResourceManager the engine, activity and
 * camera. Each load method is then called, and its region array is checked against the public int
 * fields of the matching id class. Three animated packs are also checked for their tile counts.
 */
package com.bravevel.ice.pop.maker.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bravevel.ice.pop.maker.Host;
import com.bravevel.ice.pop.maker.tp_file.MenuScene_tp;
import com.bravevel.ice.pop.maker.tp_file.SelectBottle_tp;
import com.bravevel.ice.pop.maker.tp_file.blender_Mixing_tp;
import com.bravevel.ice.pop.maker.tp_file.chooseFruite_tp;
import com.bravevel.ice.pop.maker.tp_file.freeze_Ice_tp;
import com.bravevel.ice.pop.maker.tp_file.freezing_2_tp;
import com.bravevel.ice.pop.maker.tp_file.selectStyle_2_tp;
import com.bravevel.ice.pop.maker.tp_file.selectStyle_tp;
import com.bravevel.ice.pop.maker.tp_file.select_Flavour_tp;
import com.bravevel.ice.pop.maker.tp_file.splash_tp;

import java.lang.reflect.Field;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {
	/**
	 * Each public field of idTable is read as a static int and used as an index, so regions must
	 * be non-null at every such index. For example, a field equal to 3 requires regions[3], and an
	 * id past the array's end throws instead of failing the assertion.
	 */
	private static void assertHoldsEveryId(final TextureRegion[] regions, final Class<?> idTable) throws IllegalAccessException {
		for (final Field id : idTable.getFields()) {
			assertNotNull(idTable.getSimpleName() + "." + id.getName(), regions[id.getInt(null)]);
		}
	}

	/**
	 * Checks both the reported tile count and that each tile from 0 to tiles - 1 has a region.
	 */
	private static void assertHoldsTiles(final TiledTextureRegion region, final int tiles) {
		assertEquals(tiles, region.getTileCount());
		for (int i = 0; i < tiles; i++) {
			assertNotNull("tile " + i, region.getTextureRegion(i));
		}
	}

	@Test
	public void packsGiveEveryIdThatTheScenesIndex() throws Exception {
		Host.launch();
		final ResourceManager resources = ResourceManager.getInstance();
		// Each load is checked right away, so the first pack with a gap is the one reported.
		resources.loadSplashResources();
		assertHoldsEveryId(resources.splashRegion, splash_tp.class);
		resources.loadmenuSceneResources();
		assertHoldsEveryId(resources.menuSceneRegion, MenuScene_tp.class);
		resources.loadSelectFlavourResources();
		assertHoldsEveryId(resources.selectFlavour, select_Flavour_tp.class);
		resources.loadBlenderMixingResources();
		assertHoldsEveryId(resources.blenderMixing, blender_Mixing_tp.class);
		resources.loadSelectStyleResources();
		assertHoldsEveryId(resources.selectStyle, selectStyle_tp.class);
		resources.loadFreezeIceResources();
		assertHoldsEveryId(resources.freeze_Ice, freeze_Ice_tp.class);
		resources.loadChooseFruitResources();
		assertHoldsEveryId(resources.chooseFruiteRegion, chooseFruite_tp.class);
		resources.loadSelectBottleResources();
		assertHoldsEveryId(resources.selectBottleRegion, SelectBottle_tp.class);
		resources.loadSelectStyle_2_Resources();
		assertHoldsEveryId(resources.selectStyle_2_Region, selectStyle_2_tp.class);
		resources.loadfreezeIce_2_Resources();
		assertHoldsEveryId(resources.freezeIce_2_Region, freezing_2_tp.class);

		// The last argument is the tile count asked for, and assertHoldsTiles checks that the
		// region reports the same; the two decorating packs share a file name in different
		// folders.
		assertHoldsTiles(resources.getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5), 5);
		assertHoldsTiles(resources.getAnimatedRegion("gfx/scene_decorating/", "Decorating_tp.xml", new int[1], 40), 40);
		assertHoldsTiles(resources.getAnimatedRegion("gfx/scene_decorating_2/", "Decorating_tp.xml", new int[1], 40), 40);
	}
}
