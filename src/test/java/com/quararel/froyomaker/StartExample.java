package com.quararel.froyomaker;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example: starts the game, lets the splash run into the menu, then delivers the taps and
 * drags of -Dtaps="x,y x,y>x,y" in camera pixels, printing the screen after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void play() {
		Device device = new Device();
		print("start", device);
		device.run(5);
		print("after 5 s", device);
		for (String step : System.getProperty("taps", "").trim().split("\\s+")) {
			if (!step.isEmpty()) {
				// A tap is a drag that goes nowhere.
				String[] points = (step + ">" + step).split(">");
				String[] from = points[0].split(",");
				String[] to = points[1].split(",");
				device.drag(Float.parseFloat(from[0]), Float.parseFloat(from[1]), Float.parseFloat(to[0]), Float.parseFloat(to[1]));
				print(step, device);
			}
		}
	}

	private static void print(String step, Device device) {
		System.out.println("== " + step + ": " + device.scene().getClass().getSimpleName());
		print(device.scene(), "  ");
	}

	private static void print(Entity parent, String indent) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			Sprite sprite = (Sprite) parent.getChildByIndex(i);
			System.out.printf("%ssprite at %.0f,%.0f size %.0f x %.0f%n", indent, sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());
			print(sprite, indent + "  ");
		}
	}
}
