package cn.play.egamemanager;

/**
 * Stand-in for the carrier's game manager, whose SDK can't be had: its pay channel is the system
 * property egame.payChannel, 0 when unset.
 */
public class GameManager {
	static final GameManager instance = new GameManager();
	public GameConfig gameConfig = new GameConfig();

	public static GameManager getInstance() {
		return instance;
	}

	public static class GameConfig {
		public int getPayChannel() {
			return Integer.getInteger("egame.payChannel", 0);
		}
	}
}
