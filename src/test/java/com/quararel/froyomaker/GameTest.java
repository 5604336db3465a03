/*
 * Plays the game end to end under Robolectric through Device, which starts a fresh MainActivity
 * for each test and drives the engine's clock and touches. Each test walks from the splash to the
 * scene it checks, then reads the current scene, its children by attach order and the shared
 * ResourceManager state. ResourceManager, SceneManager and SplashScene are single instances shared
 * across tests. The tests therefore let the splash finish and rely on Device emptying the topping
 * lists. Every child index depends on the order in which a scene attaches its sprites.
 */
package com.quararel.froyomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.quararel.froyomaker.arch.ResourceManager;
import com.quararel.froyomaker.utility.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * A field initializer, so each new test instance that JUnit creates gets its own Device and
	 * activity.
	 */
	private final Device device = new Device();
	private final ResourceManager resources = ResourceManager.getInstance();

	/**
	 * Converts a design y to camera pixels, the same way the scenes place their sprites.
	 */
	private float y(float designY) {
		return Utility.getInstance().getY(designY, resources.cameraHeight);
	}

	@Test
	public void startShowsTheSplash() {
		assertSame(SplashScene.getInstance(), device.scene());
		assertEquals(3, device.scene().getChildCount());
		// The splash is shared: it runs to its end so that no timer of it is left for a later test.
		device.run(5);
	}

	@Test
	public void splashDropsTheBallThenShowsTheMenu() {
		Sprite ball = device.child(1);
		device.run(1.2f);
		// After 1.2 s the ball is centred vertically: its top sits at half the camera height less
		// half its own height.
		assertEquals(resources.cameraHeight / 2 - ball.getHeight() / 2, ball.getY(), 0.01f);
		assertSame(SplashScene.getInstance(), device.scene());
		device.run(3.5f);
		assertTrue(device.scene() instanceof MainMenu);
		// Leaving the splash runs SceneManager's detachChildren, so the shared splash is left with
		// no children.
		assertEquals(0, SplashScene.getInstance().getChildCount());
	}

	@Test
	public void menuPlayOpensSelect() {
		device.run(5);
		Scene menu = device.scene();
		// A tap at 5, 5 misses the play button at design 140, 500, so the scene must stay the
		// same.
		device.tap(5, 5);
		assertSame(menu, device.scene());
		device.tap(device.child(1));
		assertSame(SelectScene.getInstance(), device.scene());
	}

	@Test
	public void selectRaisesOneRowAndStoresTheChoice() {
		device.toSelect();
		Sprite cup = device.child(3);
		Sprite waffle = device.child(6);
		device.tap(device.child(1));
		// The first row button raises the cups to design y 520 and sinks the waffles to 900, below
		// the 800-high design. The second button swaps the rows, with the waffles at 480.
		assertEquals(y(520), cup.getY(), 0.01f);
		assertEquals(y(900), waffle.getY(), 0.01f);
		device.tap(device.child(2));
		assertEquals(y(900), cup.getY(), 0.01f);
		assertEquals(y(480), waffle.getY(), 0.01f);
		// Child 7 is the waffle with index 3 + 4, so the stored cup is 4.
		device.tap(device.child(7));
		assertEquals(4, resources.cup);
		assertTrue(device.scene() instanceof PouringScene);
	}

	@Test
	public void pouringShowsTheWaffleAndStoresTheFlavour() {
		device.toSelect();
		device.chooseCup(4);
		assertEquals(Utility.getInstance().getX(160, resources.cameraWidth), device.child(1).getX(), 0.01f);
		// Children 0 and 1 are the background and cup, so child 4 is cream 2.
		device.tap(device.child(4));
		assertEquals(2, resources.flavour);
		assertTrue(device.scene() instanceof ToppingScene);
	}

	@Test
	public void toppingPanelsAddDragAndStoreToppings() {
		device.toTopping();
		Sprite panelCandy = device.child(4);
		Sprite panelFruit = device.child(5);
		// Children 4 and 5 are the candy and fruit panels, and 6 and 7 their buttons. Each button
		// raises its panel to design y 550 and sends the other panel to 2000.
		device.tap(device.child(6));
		assertEquals(y(550), panelFruit.getY(), 0.01f);
		assertEquals(y(2000), panelCandy.getY(), 0.01f);
		device.tap(device.child(7));
		assertEquals(y(2000), panelFruit.getY(), 0.01f);
		assertEquals(y(550), panelCandy.getY(), 0.01f);

		// Tapping the candy panel's third item stores region 2 and adds the candy as child 9.
		device.tap((Sprite) panelCandy.getChildByIndex(2));
		assertEquals(Arrays.asList(2), resources.candiesInt);
		Sprite candy = device.child(9);
		drag(candy, 150, 300);
		// The drag leaves the candy centred on the drop point.
		assertEquals(150 - candy.getWidth() / 2, candy.getX(), 0.01f);
		assertEquals(300 - candy.getHeight() / 2, candy.getY(), 0.01f);

		device.tap(device.child(8));
		// Next, child 8, stores the candy's final camera position before opening EatingScene.
		assertEquals(Arrays.asList(candy.getX()), resources.candiesXPosition);
		assertEquals(Arrays.asList(candy.getY()), resources.candiesYPosition);
		assertTrue(device.scene() instanceof EatingScene);
	}

	@Test
	public void eatingShowsToppingsWhereLeftEatsThemAndStartsAnotherRound() {
		device.toTopping();
		device.tap(device.child(7));
		device.tap((Sprite) device.child(4).getChildByIndex(0));
		drag(device.child(9), 150, 300);
		device.tap(device.child(6));
		device.tap((Sprite) device.child(5).getChildByIndex(1));
		drag(device.child(10), 220, 300);
		device.tap(device.child(8));

		Scene eating = device.scene();
		assertTrue(eating instanceof EatingScene);
		// In EatingScene the background, cup and cream are children 0 to 2, so the candy is child
		// 3 and the fruit child 4, each where it was dropped.
		Sprite candy = device.child(3);
		Sprite fruit = device.child(4);
		assertEquals(150 - candy.getWidth() / 2, candy.getX(), 0.01f);
		assertEquals(300 - fruit.getHeight() / 2, fruit.getY(), 0.01f);
		assertEquals(220 - fruit.getWidth() / 2, fruit.getX(), 0.01f);
		int eaten = resources.positive.getPlayCount();
		device.tap(candy);
		assertEquals(eaten + 1, resources.positive.getPlayCount());
		// After the candy is eaten, five children remain: background, cup, cream, fruit and next.
		// The fruit moves down to index 3.
		assertEquals(5, eating.getChildCount());
		assertSame(fruit, device.child(3));

		device.tap(device.child(4));
		assertTrue(device.scene() instanceof MainMenu);
		// Next emptied the shared lists before opening the menu.
		assertTrue(resources.candiesInt.isEmpty() && resources.fruitsXPosition.isEmpty());
		device.tap(device.child(1));
		device.chooseCup(1);
		device.tap(device.child(2));
		device.tap(device.child(8));
		assertTrue(device.scene() instanceof EatingScene);
		// The second round adds no toppings, so only four children show: nothing was carried over
		// from the first round.
		assertEquals(4, device.scene().getChildCount());
	}

	@Test
	public void eachSceneReportsItsScreenView() {
		List<Map<String, String>> hits = GoogleAnalytics.getInstance(device.activity).getSentHits();
		// start points at the last hit sent before play, the splash's view, so that hit is the
		// first name compared.
		int start = hits.size() - 1;
		device.toTopping();
		device.tap(device.child(8));
		List<String> screens = new ArrayList<String>();
		for (Map<String, String> hit : hits.subList(start, hits.size())) {
			// cd is the screen-name parameter of a screen view hit.
			screens.add(hit.get("&cd"));
		}
		assertEquals(Arrays.asList("Splash Scene", "Main Menu", "Select Scene", "Pouring Scene", "Topping Scene", "Eating Scene"), screens);
	}

	@Test
	public void selectShownAgainIsDrawnOnceAndItsOldItemsTakeNoTouches() {
		device.toSelect();
		List<Entity> oldItems = new ArrayList<Entity>();
		for (int i = 3; i < 9; i++) {
			oldItems.add(device.child(i));
		}
		device.chooseCup(0);
		device.tap(device.child(2));
		device.tap(device.child(8));
		// Child 3 is EatingScene's next, which opens a new menu; that menu's play button returns
		// to the shared SelectScene.
		device.tap(device.child(3));
		device.tap(device.child(1));

		Scene select = device.scene();
		assertSame(SelectScene.getInstance(), select);
		// Nine children and eight touch areas show that the second load did not add to the first.
		// detachChildren and each item's onDetached removed the old items and their areas.
		assertEquals(9, select.getChildCount());
		assertEquals(8, select.getTouchAreas().size());
		for (Entity oldItem : oldItems) {
			assertFalse(select.getTouchAreas().contains(oldItem));
		}
	}

	private void drag(Sprite sprite, float toX, float toY) {
		// getX is relative to the parent, which equals scene coordinates only for a direct scene
		// child. The drag therefore starts at the sprite's centre.
		device.drag(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2, toX, toY);
	}
}
