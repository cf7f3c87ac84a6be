package app.emoji;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

/**
 * Makes the Editable of the helpers' edit texts: an emoji2 SpannableBuilder, which keeps the
 * layout's change watcher in step with emoji spans, or a plain Editable where that watcher class
 * is absent. One instance is shared by all edit texts.
 */
final class EmojiEditableFactory extends Editable.Factory {
    static final Object lock = new Object();
    static volatile EmojiEditableFactory instance;
    static Class<?> watcherClass;

    EmojiEditableFactory() {
        try {
            watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher");
        } catch (ClassNotFoundException e) {
            watcherClass = null;
        }
    }

    @Override
    public Editable newEditable(CharSequence source) {
        if (watcherClass != null) {
            return SpannableBuilder.create(watcherClass, source);
        }
        return super.newEditable(source);
    }
}
