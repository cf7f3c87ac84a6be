package app.emoji;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Processes the emoji of the text typed into an EditText. While EmojiCompat is still loading it
 * waits through initCallback and then processes the whole text.
 */
final class EmojiTextWatcher implements TextWatcher {
    final EditText editText;
    boolean enabled;
    EmojiCompat.InitCallback initCallback;

    EmojiTextWatcher(EditText editText, boolean enabled) {
        this.editText = editText;
        this.enabled = enabled;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editText.isInEditMode() || !enabled || !EmojiCompat.isConfigured() || !(s instanceof Spannable)) {
            return;
        }
        int loadState = EmojiCompat.get().getLoadState();
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            // Only the inserted part is processed; its spans are set on the text in place.
            EmojiCompat.get().process(s, start, start + count);
        } else if (loadState == EmojiCompat.LOAD_STATE_LOADING || loadState == EmojiCompat.LOAD_STATE_DEFAULT) {
            if (initCallback == null) {
                initCallback = new EmojiCompat.InitCallback() {
                    @Override
                    public void onInitialized() {
                        updateEditText(editText, EmojiCompat.LOAD_STATE_SUCCEEDED);
                    }
                };
            }
            EmojiCompat.get().registerInitCallback(initCallback);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Processes all the text of editText when loadState says EmojiCompat has loaded.
     */
    static void updateEditText(EditText editText, int loadState) {
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null) {
            EmojiCompat.get().process(editText.getEditableText());
        }
    }
}
