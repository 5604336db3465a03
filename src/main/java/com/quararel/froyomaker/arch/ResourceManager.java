/*
 * One instance, reached through getInstance, carries state between scenes that are otherwise built
 * fresh. MainActivity calls setup and then loadSounds. The menu, pouring and eating scenes call a
 * load method at the start of onLoadScene and the matching unload in onUnloadScene, so a pack
 * stays loaded only while such a scene is shown. The cup, flavour and topping lists are written by
 * the scene that takes a choice and read by a later scene; EatingScene's next button empties the
 * lists.
 */
package com.quararel.froyomaker.arch;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.extension.texturepack.TexturePack;
import org.andengine.extension.texturepack.TexturePackLoader;
import org.andengine.extension.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepack.exception.TexturePackParseException;

/**
 * Holds the engine and camera size, the sounds, each scene's texture packs, and the player's
 * choices that one scene stores and a later one reads.
 */
public class ResourceManager {
	/**
	 * Created when the class loads. engine, context and the camera size stay unset until setup
	 * runs, so no load method may run earlier.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();

	public Engine engine;
	/**
	 * Supplies the asset manager for the packs and sounds, and the context for the analytics
	 * tracker in Utility.
	 */
	public Context context;
	public float cameraWidth;
	public float cameraHeight;

	// The chosen cup, 0-2 cups and 3-5 waffles, and the chosen flavour, 0-4.
	public int cup;
	public int flavour;

	/**
	 * These stay null until loadSounds runs; the scenes play them directly.
	 */
	public Sound buttonSound;
	public Sound positive;
	public Sound wow;

	public TexturePackTextureRegionLibrary mSplashTexturePackTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mMenuTexturePackTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mSelectSceneTexturePackTextureRegionLibrary;
	/**
	 * Its regions are used by index: the cup choice 0 to 5 picks the cup region, 6 is
	 * EatingScene's background, 10 to 14 are the creams and 15 is EatingScene's next button.
	 */
	public TexturePackTextureRegionLibrary mToppingTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mCandiesTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mFruitsTextureRegionLibrary;

	/**
	 * Kept so that each unload method frees the same pack its load method created.
	 */
	private TexturePack splashTexturePack;
	private TexturePack menuTexturePack;
	private TexturePack selectSceneTexturePack;
	private TexturePack toppingTexturePack;
	private TexturePack candiesTexturePack;
	private TexturePack fruitsTexturePack;

	// Each placed topping in the order it was added: its region index, and where it was left.
	public ArrayList<Integer> candiesInt = new ArrayList<Integer>();
	public ArrayList<Integer> fruitsInt = new ArrayList<Integer>();
	/**
	 * Positions are in camera pixels and match the Int lists index by index.
	 */
	public ArrayList<Float> candiesXPosition = new ArrayList<Float>();
	public ArrayList<Float> candiesYPosition = new ArrayList<Float>();
	public ArrayList<Float> fruitsXPosition = new ArrayList<Float>();
	public ArrayList<Float> fruitsYPosition = new ArrayList<Float>();

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Must run before any load method. The camera size stored here is what Utility scales every
	 * design coordinate to.
	 */
	public void setup(Engine engine, Context context, float cameraWidth, float cameraHeight) {
		this.engine = engine;
		this.context = context;
		this.cameraWidth = cameraWidth;
		this.cameraHeight = cameraHeight;
	}

	public void loadSounds() throws IOException {
		// Sets a static base path in SoundFactory, so the names below resolve under sfx/ in the
		// assets.
		SoundFactory.setAssetBasePath("sfx/");
		buttonSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "button.wav");
		positive = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "positive.wav");
		wow = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "wow.wav");
	}

	public void loadSplashResources() {
		splashTexturePack = loadTexturePack("splash.xml");
		mSplashTexturePackTextureRegionLibrary = splashTexturePack.getTexturePackTextureRegionLibrary();
	}

	public void unloadSplashResources() {
		// Requires that loadSplashResources has run, since the pack field is null before that.
		splashTexturePack.unloadTexture();
	}

	public void loadMenuResources() {
		menuTexturePack = loadTexturePack("menu.xml");
		mMenuTexturePackTextureRegionLibrary = menuTexturePack.getTexturePackTextureRegionLibrary();
	}

	public void unloadMenuResources() {
		menuTexturePack.unloadTexture();
	}

	public void loadSelectScene() {
		selectSceneTexturePack = loadTexturePack("select.xml");
		mSelectSceneTexturePackTextureRegionLibrary = selectSceneTexturePack.getTexturePackTextureRegionLibrary();
	}

	public void unloadSelectScene() {
		selectSceneTexturePack.unloadTexture();
	}

	/**
	 * The three packs are loaded together and freed together by unloadToppingResources.
	 */
	public void loadToppingResources() {
		toppingTexturePack = loadTexturePack("topping.xml");
		mToppingTextureRegionLibrary = toppingTexturePack.getTexturePackTextureRegionLibrary();
		candiesTexturePack = loadTexturePack("candies.xml");
		mCandiesTextureRegionLibrary = candiesTexturePack.getTexturePackTextureRegionLibrary();
		fruitsTexturePack = loadTexturePack("fruits.xml");
		mFruitsTextureRegionLibrary = fruitsTexturePack.getTexturePackTextureRegionLibrary();
	}

	public void unloadToppingResources() {
		toppingTexturePack.unloadTexture();
		candiesTexturePack.unloadTexture();
		fruitsTexturePack.unloadTexture();
	}

	/**
	 * Both the xml and its images are looked up under gfx/ in the assets. loadTexture hands the
	 * texture to the engine's texture manager before the pack is returned.
	 */
	private TexturePack loadTexturePack(String fileName) {
		try {
			TexturePack texturePack = new TexturePackLoader(context.getAssets(), engine.getTextureManager()).loadFromAsset("gfx/" + fileName, "gfx/");
			texturePack.loadTexture();
			return texturePack;
		} catch (TexturePackParseException e) {
			// A parse failure is rethrown unchecked, so the load methods need no throws clause.
			throw new IllegalStateException(e);
		}
	}
}
