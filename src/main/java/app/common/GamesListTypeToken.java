/*
 * Captures the generic type ArrayList<GamesResponseModel> for Gson, so a JSON array can be read as
 * that list.
 */
package app.common;

import app.json.GamesJsonLoader;

import com.games.rngames.model.responseModel.GamesResponseModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class GamesListTypeToken extends TypeToken<ArrayList<GamesResponseModel>> {
    public GamesListTypeToken(GamesJsonLoader owner) {
    }
}
