package app.json;

/** The source the games list is read for (the games.json asset); it holds no state. */
public class GamesJsonLoader {
}
