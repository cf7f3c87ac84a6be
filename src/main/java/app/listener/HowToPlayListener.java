package app.listener;

import com.games.rngames.model.responseModel.HowToPlayResponse;

/** Told the FAQ and how-to-play lists once they have arrived. */
public interface HowToPlayListener {
    void onFetchComplete(HowToPlayResponse.DataResponse faqHowToPlayData);
}
