/*
 * Robolectric tests that walk the first path of the pop maker through a Host, which takes taps,
 * drags and waits in seconds, then read public fields of the scenes. Each test reaches its start
 * scene with a Flows helper. assertOn, given a scene class and a SceneType, returns the scene that
 * the rest of the test inspects. The tests follow the path in turn: blender, style choice, then
 * the freezer that leads to decorating.
 */
package com.bravevel.ice.pop.maker.scene;

import static com.bravevel.ice.pop.maker.scene.Flows.assertOn;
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
public class PathOneTest {
	@Test
	public void blenderTakesItsStepsInOrderOnly() throws Exception {
		final Host host = Flows.toBlender();
		final BlenderMixingScene blender = assertOn(host, BlenderMixingScene.class, SceneType.SCENE_BLENDER_MIXING);
		// Input given out of turn, before the blender is filled: after this drag, the tap and 1.5
		// seconds, the bowl must be at x 70 and the arrow hidden, so nothing has opened the next
		// scene yet.
		host.drag(140, 400, 250, 180);
		host.tap(440, 398);
		host.waitSeconds(1.5);
		assertEquals(70, blender.bowl.getX(), 0);
		assertFalse(blender.next_arrow.isVisible());

		Flows.fillBlender(host);
		// Filling hides the bowl but still shows no arrow; one more step is needed.
		assertFalse(blender.bowl.isVisible());
		assertFalse(blender.next_arrow.isVisible());
		// The same tap at (440, 398) that did nothing before filling now shows the arrow, so its
		// effect depends on the fill coming first.
		host.tap(440, 398);
		assertTrue(blender.next_arrow.isVisible());
		Flows.tapArrow(host);
		assertOn(host, SelectStyle.class, SceneType.SCENE_SELECT_STYLE);
		// The old blender scene object is still read after the switch; its head must be hidden by
		// then.
		assertFalse(blender.blender_head.isVisible());
	}

	@Test
	public void tappedStyleRunsToTheArrowAndIsTheOnlyOneInTheFreezer() throws Exception {
		final Host host = Flows.toMixedBlender();
		Flows.tapArrow(host);
		final SelectStyle style = assertOn(host, SelectStyle.class, SceneType.SCENE_SELECT_STYLE);
		// Tapping (369, 325) must set styleCode 5; the freezer checks at the end expect this
		// choice to leave style_2 as the only attached style.
		host.tap(369, 325);
		assertEquals(5, style.styleCode);
		// The arrow must still be hidden 1 second after the tap and shown by 2.5 seconds.
		host.waitSeconds(1);
		assertFalse(style.next_arrow.isVisible());
		host.waitSeconds(1.5);
		assertTrue(style.next_arrow.isVisible());
		assertTrue(style.stick.isVisible());
		assertFalse(style.blender_filled.isVisible());

		Flows.tapArrow(host);
		final Freeze_Ice freeze = assertOn(host, Freeze_Ice.class, SceneType.ICE_FREEZE);
		// Which style is in the freezer is told by attachment, not by visibility: only style_2 has
		// the freezer as parent.
		assertSame(freeze, freeze.style_2.getParent());
		assertNull(freeze.style_1.getParent());
		assertNull(freeze.style_3.getParent());
	}

	@Test
	public void styleDraggedIntoTheFreezerClosesTheDoorAndLeadsToDecorating() throws Exception {
		final Host host = Flows.toFreezeIce(572);
		final Freeze_Ice freeze = assertOn(host, Freeze_Ice.class, SceneType.ICE_FREEZE);
		Flows.freeze(host, 165, 305);
		assertFalse(freeze.freezer_door_open.isVisible());
		assertTrue(freeze.freezer_door_closed.isVisible());
		// After Flows.freeze drags from (165, 305), style_3 must rest at x 440 and scale 0.6,
		// within 0.001.
		assertEquals(440, freeze.style_3.getX(), 0);
		assertEquals(0.6f, freeze.style_3.getScale(), 0.001f);
		assertTrue(freeze.next_arrow.isVisible());
		Flows.tapArrow(host);
		assertOn(host, Decorating.class, SceneType.Decorating);
	}
}
