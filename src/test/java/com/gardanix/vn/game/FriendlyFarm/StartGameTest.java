package com.gardanix.vn.game.FriendlyFarm;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartGameTest {
	@Test
	public void newPlayerGetsStarterFarmAndGuide() throws Exception {
		XFramPlay play = GameHost.startFromLauncher().get();
		assertEquals(6, play.plotList.size());
		assertTrue(play.isShopOpen);
		System.out.println("coins " + play.coinLabel.getText() + " plots " + play.plotList.size());
	}
}
