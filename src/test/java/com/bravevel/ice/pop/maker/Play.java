package com.bravevel.ice.pop.maker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: launches Game on an 800x480 landscape screen and runs the commands of -Dplay,
 * separated by ';': wait S, tap X Y, drag X1 Y1 X2 Y2, back, show.
 * Run it with: mvn -q test -Dtest=Play -Dplay="wait 5; show"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Play {
	@Test
	public void play() throws Exception {
		final Host host = Host.launch();
		for (final String command : System.getProperty("play", "").split(";")) {
			final String[] words = command.trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			System.out.println("> " + command.trim());
			switch (words[0]) {
			case "wait":
				host.waitSeconds(Double.parseDouble(words[1]));
				break;
			case "tap":
				host.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
				break;
			case "drag":
				host.drag(Float.parseFloat(words[1]), Float.parseFloat(words[2]), Float.parseFloat(words[3]), Float.parseFloat(words[4]));
				break;
			case "back":
				host.back();
				break;
			case "show":
				System.out.print(host.show());
				break;
			default:
				throw new IllegalArgumentException("Unknown command: " + command);
			}
			System.out.println("  scene: " + host.scene().getClass().getSimpleName());
			for (final String toast : host.newToasts()) {
				System.out.println("  toast: " + toast);
			}
			for (final String started : host.newActivities()) {
				System.out.println("  started: " + started);
			}
			System.out.println("  playing: " + String.join(", ", host.playing()));
		}
	}
}
