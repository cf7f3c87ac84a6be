/*
 * Sits between a TextView and the keyboard's InputConnection. Both delete methods first let
 * EmojiCompat try to remove the emoji around the cursor in the view's editable text, and fall back
 * to the wrapped connection only when EmojiCompat returns false.
 */
package app.emoji;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps an InputConnection so that deleting around the cursor removes whole emoji, and tells the
 * keyboard which emoji EmojiCompat supports.
 */
final class EmojiInputConnection extends InputConnectionWrapper {
    final TextView textView;

    EmojiInputConnection(TextView textView, InputConnection inputConnection, EditorInfo outAttrs) {
        // Passing false makes the wrapper immutable, so setTarget cannot later swap the
        // connection; it throws instead.
        super(inputConnection, false);
        this.textView = textView;
        // EmojiCompat.get() throws when EmojiCompat is not configured, so editor info is filled
        // only after this check.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(outAttrs);
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return EmojiCompat.handleDeleteSurroundingText(this, textView.getEditableText(), beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // The final true makes both lengths count code points rather than UTF-16 chars, as this
        // method's contract requires.
        return EmojiCompat.handleDeleteSurroundingText(this, textView.getEditableText(), beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
