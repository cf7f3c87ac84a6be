package app.emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Processes the emoji of text set or typed into a TextView. While EmojiCompat is still loading the
 * text passes unchanged, and the whole text is processed once the load ends.
 */
final class EmojiInputFilter implements InputFilter {
    final TextView textView;
    EmojiCompat.InitCallback initCallback;

    EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (textView.isInEditMode() || !EmojiCompat.isConfigured()) {
            return null;
        }
        int loadState = EmojiCompat.get().getLoadState();
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            CharSequence text = source.subSequence(start, end);
            return EmojiCompat.get().process(text, 0, text.length());
        }
        if (loadState == EmojiCompat.LOAD_STATE_LOADING || loadState == EmojiCompat.LOAD_STATE_DEFAULT) {
            if (initCallback == null) {
                initCallback = new EmojiCompat.InitCallback() {
                    @Override
                    public void onInitialized() {
                        CharSequence text = textView.getText();
                        CharSequence processed = EmojiCompat.get().process(text);
                        // A text that gained emoji spans as a new object is set again.
                        if (processed != text) {
                            textView.setText(processed);
                        }
                    }
                };
            }
            EmojiCompat.get().registerInitCallback(initCallback);
        }
        return null;
    }
}
