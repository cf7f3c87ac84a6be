/*
 * Runs the wrapped transformation first, or takes the source as it is when nothing is wrapped, and
 * then adds emoji spans only once EmojiCompat is configured and loaded. Focus changes reach only a
 * wrapped method.
 */
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps a TransformationMethod (which may be null) and processes the emoji of the text it shows
 * once EmojiCompat has loaded.
 */
final class EmojiTransformationMethod implements TransformationMethod {
    final TransformationMethod wrapped;

    EmojiTransformationMethod(TransformationMethod wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        CharSequence text = wrapped == null ? source : wrapped.getTransformation(source, view);
        // Null text, layout-editor previews and an EmojiCompat that is unconfigured or not yet
        // loaded all return the text unprocessed. get() is reached only after isConfigured has
        // passed.
        if (text != null && !view.isInEditMode() && EmojiCompat.isConfigured()
                && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(text);
        }
        return text;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // With nothing wrapped there is no focus behaviour to forward, so the call is dropped.
        if (wrapped != null) {
            wrapped.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
