package com.renrevex.games.monkey;

import dy.android.engine.meta.EntityListener;
import dy.android.engine.meta.Properties;

/**
 * A level's settings: the background, entities and music asset ids and the clear color. It is not
 * drawn and takes no part in the play.
 */
public class Environment implements EntityListener {
	public String background;
	public String entities;
	/**
	 * null means no music plays in the level.
	 */
	public String music;
	public float r;
	public float g;
	public float b;

	@Override
	public void onCreate(Properties props) {
		background = props.getString("background");
		entities = props.getString("entities");
		music = props.getString("music");
		r = props.getFloat("r");
		g = props.getFloat("g");
		b = props.getFloat("b");
	}
}
