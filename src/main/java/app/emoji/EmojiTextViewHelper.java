/*
 * Turns emoji handling on or off for a TextView through two hooks: its transformation method and
 * its array of input filters. When enabled, TextViewEnabledHelper wraps the transformation method
 * in an EmojiTransformationMethod and appends its own EmojiInputFilter. When disabled, it unwraps
 * the method and strips EmojiInputFilter entries. TextViewCompatHelper forwards to an inner
 * enabled helper only while EmojiCompat.isConfigured() is true; otherwise it just records the flag
 * or returns the filters unchanged. The constructor picks the compat helper when enabled is false
 * and the direct helper when it is true.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import androidx.core.util.Preconditions;

public final class EmojiTextViewHelper {
    /**
     * Set once in the constructor to either TextViewEnabledHelper or TextViewCompatHelper.
     */
    public final TextViewBaseHelper helper;

    public static class TextViewBaseHelper {
        public InputFilter[] filter(InputFilter[] filters) {
            throw null;
        }

        public void refreshTransformation(boolean isEmojiCapable) {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }
    }

    public static class TextViewEnabledHelper extends TextViewBaseHelper {
        /**
         * Starts as true. updateTransformationMethod and filter read it, so it must be set before
         * those run.
         */
        public boolean enabled;
        public final EmojiInputFilter emojiFilter;
        public final TextView textView;

        public TextViewEnabledHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            // One filter instance per helper. filter() looks it up by identity to avoid adding it
            // twice.
            this.emojiFilter = new EmojiInputFilter(textView);
        }

        public void updateTransformationMethod() {
            TransformationMethod wrappedMethod;
            TransformationMethod transformationMethod = this.textView.getTransformationMethod();
            if (this.enabled) {
                // When enabled, a password transformation is left unwrapped, and a method that is
                // already an EmojiTransformationMethod is kept as is so wrappers do not nest. Any
                // other method, null included, gets wrapped.
                if (!(transformationMethod instanceof EmojiTransformationMethod)) {
                    if (transformationMethod instanceof PasswordTransformationMethod) {
                        wrappedMethod = transformationMethod;
                    } else {
                        wrappedMethod = new EmojiTransformationMethod(transformationMethod);
                    }
                } else {
                    wrappedMethod = transformationMethod;
                }
            } else if (transformationMethod instanceof EmojiTransformationMethod) {
                // When disabled, one layer of emoji wrapping is removed and the inner method is
                // restored. A method that is not wrapped is set back unchanged.
                wrappedMethod = ((EmojiTransformationMethod) transformationMethod).wrapped;
            } else {
                wrappedMethod = transformationMethod;
            }
            this.textView.setTransformationMethod(wrappedMethod);
        }

        @Override
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            updateTransformationMethod();
            // The transformation is updated first. Then the view's current filters are read fresh
            // and replaced with the result of filter() for the new state.
            InputFilter[] filters = this.textView.getFilters();
            this.textView.setFilters(filter(filters));
        }

        @Override
        public void refreshTransformation(boolean isEmojiCapable) {
            // Passing false does nothing, so the view keeps its current transformation.
            if (isEmojiCapable) {
                updateTransformationMethod();
            }
        }

        @Override
        public InputFilter[] filter(InputFilter[] filters) {
            if (!this.enabled) {
                // When disabled, the positions of every EmojiInputFilter are collected, not only
                // this helper's instance. For example, [A, E, B] records index 1 and yields a new
                // two-slot array [A, B].
                SparseArray emojiFilters = new SparseArray(1);
                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] instanceof EmojiInputFilter) {
                        emojiFilters.put(i, filters[i]);
                    }
                }
                // With no emoji filters found, control falls through to the final return and hands
                // back the same array object.
                if (emojiFilters.size() != 0) {
                    InputFilter[] withoutEmoji = new InputFilter[(filters.length - emojiFilters.size())];
                    int next = 0;
                    for (int i = 0; i < filters.length; i++) {
                        if (emojiFilters.indexOfKey(i) < 0) {
                            withoutEmoji[next] = filters[i];
                            next++;
                        }
                    }
                    return withoutEmoji;
                }
            } else {
                int length = filters.length;
                for (int i = 0; i < length; i++) {
                    // The match is by reference to this helper's own filter. If it is present the
                    // caller's array is returned untouched; otherwise a copy one slot longer is
                    // built, e.g. [A, B] becomes [A, B, emojiFilter].
                    if (filters[i] == this.emojiFilter) {
                        return filters;
                    }
                }
                InputFilter[] withEmoji = new InputFilter[(filters.length + 1)];
                System.arraycopy(filters, 0, withEmoji, 0, length);
                withEmoji[length] = this.emojiFilter;
                return withEmoji;
            }
            return filters;
        }
    }

    public static class TextViewCompatHelper extends TextViewBaseHelper {
        public final TextViewEnabledHelper enabledHelper;

        public TextViewCompatHelper(TextView textView) {
            this.enabledHelper = new TextViewEnabledHelper(textView);
        }

        @Override
        public void setEnabled(boolean enabled) {
            // With EmojiCompat unconfigured, only the flag is stored and the view is left alone. A
            // later setEnabled after configuration applies the state to the view.
            if (isEmojiDisabled()) {
                this.enabledHelper.enabled = enabled;
            } else {
                this.enabledHelper.setEnabled(enabled);
            }
        }

        @Override
        public void refreshTransformation(boolean isEmojiCapable) {
            if (!isEmojiDisabled()) {
                this.enabledHelper.refreshTransformation(isEmojiCapable);
            }
        }

        @Override
        public InputFilter[] filter(InputFilter[] filters) {
            if (isEmojiDisabled()) {
                return filters;
            }
            return this.enabledHelper.filter(filters);
        }

        /**
         * Checked on every call rather than cached, so the helper starts forwarding as soon as
         * EmojiCompat becomes configured.
         */
        public final boolean isEmojiDisabled() {
            return !EmojiCompat.isConfigured();
        }
    }

    public EmojiTextViewHelper(TextView textView, boolean enabled) {
        Preconditions.checkNotNull(textView, "textView cannot be null");
        if (!enabled) {
            this.helper = new TextViewCompatHelper(textView);
        } else {
            this.helper = new TextViewEnabledHelper(textView);
        }
    }
}
