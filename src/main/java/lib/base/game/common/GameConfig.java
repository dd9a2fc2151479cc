package lib.base.game.common;

/**
 * Switches for the optional parts of the game.
 */
public class GameConfig {
    /**
     * Play Games sign-in, achievements and leaderboards. When false, google_container is hidden
     * and no sign-in starts.
     */
    public static boolean playGamesEnabled = true;
}
