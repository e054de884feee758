/*
 * Robolectric tests for the second path: choosing a bowl and a bottle, the style scene built from
 * those choices, and the second freezer that leads to the second decorating scene. As in the first
 * path, a Flows helper sets up each start scene and assertOn returns it. The at helper, also from
 * Flows, returns the entity at a point of a scene, and the test then checks that entity's tile
 * index or scale.
 */
package com.bravevel.ice.pop.maker.scene;

import static com.bravevel.ice.pop.maker.scene.Flows.assertOn;
import static com.bravevel.ice.pop.maker.scene.Flows.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravevel.ice.pop.maker.Host;
import com.bravevel.ice.pop.maker.manager.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathTwoTest {
	@Test
	public void chosenBowlAndBottleCarryIntoTheStyleScene() throws Exception {
		final Host host = Flows.toChooseFruit();
		final ChooseFruiteScene fruit = assertOn(host, ChooseFruiteScene.class, SceneType.SCENE_CHOOSE_Fruit);
		assertFalse(fruit.next_arrow.isVisible());
		// Tapping (610, 420) must choose bowl 2 and move the tick to x 550.
		host.tap(610, 420);
		assertEquals(2, fruit.selectedBowl);
		assertEquals(550, fruit.tick.getX(), 0);
		Flows.tapArrow(host);
		final SelectBottleScene bottle = assertOn(host, SelectBottleScene.class, SceneType.SCENE_SELECT_BOTTLE);
		host.tap(598, 245);
		assertEquals(3, bottle.selectedBottle);
		assertTrue(bottle.next_arrow.isVisible());
		Flows.tapArrow(host);
		assertOn(host, SelectStyle_2.class, SceneType.SCENE_SELECT_STYLE_2);
		host.tap(565, 313);
		host.waitSeconds(1.5);
		// The tiles at these two points must equal the bottle 3 and bowl 2 chosen above, which is
		// how the test sees the choices carried into this scene.
		assertEquals(3, at(host.scene(), 570, 160).getCurrentTileIndex());
		assertEquals(2, at(host.scene(), 30, 320).getCurrentTileIndex());
	}

	@Test
	public void styleSyrupAndFruitOnTheStickFollowTheChoices() throws Exception {
		// 610 and 598 are the x values tapped for the bowl and the bottle in the test above.
		final Host host = Flows.toSelectStyle2(610, 598);
		final SelectStyle_2 style = (SelectStyle_2) host.scene();
		host.tap(565, 313);
		host.waitSeconds(1.5);
		// This first try of the drag from (100, 370) comes before the syrup step and leaves the
		// tile at (30, 320) at 2. The same drag after the syrup step and a 3-second wait puts the
		// kiwi on.
		host.drag(100, 370, 360, 250);
		assertEquals(2, at(style, 30, 320).getCurrentTileIndex());

		// Dragging from (605, 250) to (380, 125) must give style code 9 and syrup frame 11, with
		// style3_syrup4 attached and style3_syrup3 not.
		host.drag(605, 250, 380, 125);
		host.waitSeconds(1.5);
		assertEquals(9, style.styleCode);
		assertEquals(11, style.syrupFrame);
		assertSame(style, style.style3_syrup4.getParent());
		assertNull(style.style3_syrup3.getParent());
		host.waitSeconds(3);
		host.drag(100, 370, 360, 250);
		host.waitSeconds(1.5);
		// The fruit on the stick is told by attachment: kiwi has the scene as parent, watermelon
		// none.
		assertSame(style, style.kiwi.getParent());
		assertNull(style.watermelon.getParent());
		assertTrue(style.stick.isVisible());
		assertTrue(style.next_arrow.isVisible());
	}

	@Test
	public void popDraggedIntoTheFreezerShowsItsTileAndLeadsToDecorating() throws Exception {
		final Host host = Flows.toSelectStyle2(390, 298);
		Flows.makePop(host, 363);
		Flows.tapArrow(host);
		final Freeze_Ice_2 freeze = assertOn(host, Freeze_Ice_2.class, SceneType.ICE_FREEZE_2);
		// After the choices 390 and 298 and makePop with 363, the tile at (30, 150) in the freezer
		// must be 5.
		assertEquals(5, at(freeze, 30, 150).getCurrentTileIndex());
		Flows.freeze(host, 95, 275);
		assertFalse(freeze.freezer_door_open.isVisible());
		assertTrue(freeze.freezer_door_closed.isVisible());
		assertTrue(freeze.next_arrow.isVisible());
		// A short drag to the right after the door closes; the entity at (450, 130) must then have
		// scale 0.6.
		host.drag(515, 255, 535, 255);
		assertEquals(0.6f, at(freeze, 450, 130).getScale(), 0.001f);
		Flows.tapArrow(host);
		assertOn(host, Decorating_2.class, SceneType.Decorating_2);
	}
}
