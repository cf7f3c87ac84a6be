/*
 * Forwards every KeyListener call to the wrapped listener, except onKeyDown. That method first
 * lets EmojiCompat handle the key against the content, and passes the key on only when EmojiCompat
 * reports it did not.
 */
package app.emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps a KeyListener so that a delete key removes a whole emoji at once.
 */
final class EmojiKeyListener implements KeyListener {
    final KeyListener wrapped;

    EmojiKeyListener(KeyListener wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public int getInputType() {
        // The input type comes from the wrapped listener, so the view's keyboard settings stay as
        // they were.
        return wrapped.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        // When handleOnKeyDown returns true an emoji was deleted, and the wrapped listener never
        // sees that key down.
        return EmojiCompat.handleOnKeyDown(content, keyCode, event)
                || wrapped.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
        // Key up is passed on unchanged, even for a key whose down event EmojiCompat consumed.
        return wrapped.onKeyUp(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable content, KeyEvent event) {
        return wrapped.onKeyOther(view, content, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        wrapped.clearMetaKeyState(view, content, states);
    }
}
