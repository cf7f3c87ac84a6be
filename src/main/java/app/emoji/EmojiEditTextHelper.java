/*
 * Adds emoji processing to an EditText. The constructor rejects a null view and builds an
 * EditTextEnabledHelper. That helper attaches an EmojiTextWatcher and installs one shared
 * EmojiEditableFactory on the view. Callers then pass the view's key listener and input connection
 * through the helper's wrap methods, which add an emoji wrapper at most once and let some inputs
 * through unchanged. setEnabled flips the watcher's flag and, when turning it on, reprocesses the
 * current text.
 */
package app.emoji;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import androidx.core.util.Preconditions;

public final class EmojiEditTextHelper {
    /**
     * Always an EditTextEnabledHelper here, since the constructor creates no other kind.
     */
    public final EditTextBaseHelper helper;

    /**
     * Each method here runs `throw null`, which raises a NullPointerException, so the working
     * behaviour comes from the EditTextEnabledHelper overrides.
     */
    public static class EditTextBaseHelper {
        public KeyListener wrapKeyListener(KeyListener keyListener) {
            throw null;
        }

        public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }
    }

    public static class EditTextEnabledHelper extends EditTextBaseHelper {
        public final EditText editText;
        public final EmojiTextWatcher watcher;

        public EditTextEnabledHelper(EditText view, boolean enabled) {
            this.editText = view;
            // The watcher is stored before it is registered, so setEnabled can later reach the
            // same instance that receives the view's text changes.
            EmojiTextWatcher emojiTextWatcher = new EmojiTextWatcher(view, enabled);
            this.watcher = emojiTextWatcher;
            this.editText.addTextChangedListener(emojiTextWatcher);
            // The factory is created once and shared by every helper. The second null check inside
            // the lock stops two threads that both passed the first check from each creating an
            // instance.
            if (EmojiEditableFactory.instance == null) {
                synchronized (EmojiEditableFactory.lock) {
                    if (EmojiEditableFactory.instance == null) {
                        EmojiEditableFactory.instance = new EmojiEditableFactory();
                    }
                }
            }
            this.editText.setEditableFactory(EmojiEditableFactory.instance);
        }

        @Override
        public void setEnabled(boolean enabled) {
            EmojiTextWatcher textWatcher = this.watcher;
            // Does nothing when the state is unchanged. A pending init callback is removed from
            // EmojiCompat.
            if (textWatcher.enabled != enabled) {
                // A watcher may still have an init callback registered with EmojiCompat. It is
                // removed before the flag changes so it no longer acts for a state that has just
                // been replaced.
                if (textWatcher.initCallback != null) {
                    EmojiCompat emojiCompat = EmojiCompat.get();
                    EmojiCompat.InitCallback initCallback = textWatcher.initCallback;
                    Preconditions.checkNotNull(initCallback, "initCallback cannot be null");
                    emojiCompat.unregisterInitCallback(initCallback);
                }
                textWatcher.enabled = enabled;
                // Enabling reprocesses the current text right away with the current load state.
                // Disabling leaves the text as it is.
                if (enabled) {
                    EmojiTextWatcher.updateEditText(textWatcher.editText, EmojiCompat.get().getLoadState());
                }
            }
        }

        @Override
        public KeyListener wrapKeyListener(KeyListener listener) {
            // Checks run in this order: a listener that is already wrapped comes back as is, so
            // repeated calls never nest wrappers; null stays null; and a NumberKeyListener is
            // returned without a wrapper.
            if (listener instanceof EmojiKeyListener) {
                return listener;
            }
            if (listener == null) {
                return null;
            }
            if (listener instanceof NumberKeyListener) {
                return listener;
            }
            return new EmojiKeyListener(listener);
        }

        @Override
        public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
            // An EmojiInputConnection comes back unchanged, so wrapping twice does not stack. Any
            // other connection, null included, gets a new wrapper bound to this helper's EditText.
            if (inputConnection instanceof EmojiInputConnection) {
                return inputConnection;
            }
            return new EmojiInputConnection(this.editText, inputConnection, outAttrs);
        }
    }

    public EmojiEditTextHelper(EditText view, boolean enabled) {
        // The null check runs before any listener or factory is attached to the view.
        Preconditions.checkNotNull(view, "editText cannot be null");
        this.helper = new EditTextEnabledHelper(view, enabled);
    }
}
