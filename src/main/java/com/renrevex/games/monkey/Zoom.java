/*
 * A bodiless camera-zoom marker. Each update measures the horizontal distance from its start point
 * to the monkey, and it claims logic.zoom when no marker is set or when it is closer than the
 * current one. For example, with markers at x 10 and 30 and the monkey at 18, the distances are 8
 * and 12, so the first marker wins.
 */
package com.renrevex.games.monkey;

import com.renrevex.games.monkey.logic.GameEntity;
import com.renrevex.games.monkey.logic.GameLogic;
import com.renrevex.games.monkey.logic.Updater;

import dy.android.engine.meta.Properties;

public class Zoom extends GameEntity implements Updater
{
	public float zoom;
	public float offset;
	
	private float distanceFromCamera;
	private GameLogic logic;
	
	@Override
	public void onCreate(Properties props)
	{
		super.onCreate(props);
		zoom = props.getFloat("zoom", 5f);
		offset = props.getFloat("offset", 4f);
	}

	@Override
	public void init(GameLogic logic)
	{
		this.logic = logic;
	}

	@Override
	public void update(float dt)
	{
		distanceFromCamera = Math.abs(startPosition.x - this.logic.monkey.pos.x);
		// The comparison uses the current holder's distance as stored at its own last update.
		if(logic.zoom == null || distanceFromCamera < logic.zoom.distanceFromCamera)
			this.logic.zoom = this;
	}
}
