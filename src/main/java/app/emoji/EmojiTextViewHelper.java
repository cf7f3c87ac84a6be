package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import androidx.core.util.Preconditions;

/**
 * Passing enabled=false selects the helper that follows EmojiCompat.isConfigured(). Passing true
 * always uses the enabled helper.
 */
public final class EmojiTextViewHelper {
    public final TextViewBaseHelper helper;

    public static class TextViewBaseHelper {
        public InputFilter[] filter(InputFilter[] inputFilterArr) {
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
        public boolean enabled;
        public final EmojiInputFilter emojiFilter;
        public final TextView textView;

        public TextViewEnabledHelper(TextView textView2) {
            this.textView = textView2;
            this.enabled = true;
            this.emojiFilter = new EmojiInputFilter(textView2);
        }

        /**
         * When enabled, the current method is wrapped unless it is already wrapped or is a
         * password method. When disabled, one layer of emoji wrapping is removed.
         */
        public void updateTransformationMethod() {
            TransformationMethod wrappedMethod;
            TransformationMethod transformationMethod = this.textView.getTransformationMethod();
            if (this.enabled) {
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
                wrappedMethod = ((EmojiTransformationMethod) transformationMethod).wrapped;
            } else {
                wrappedMethod = transformationMethod;
            }
            this.textView.setTransformationMethod(wrappedMethod);
        }

        @Override
        public void setEnabled(boolean enabled2) {
            this.enabled = enabled2;
            updateTransformationMethod();
            // The filters follow the same enabled flag after the transformation method is updated.
            InputFilter[] filters = this.textView.getFilters();
            this.textView.setFilters(filter(filters));
        }

        @Override
        public void refreshTransformation(boolean isEmojiCapable) {
            if (isEmojiCapable) {
                updateTransformationMethod();
            }
        }

        @Override
        public InputFilter[] filter(InputFilter[] inputFilterArr) {
            // When disabled, every EmojiInputFilter is removed, not only this helper's own. For
            // example, [A, Emoji, B] becomes [A, B].
            if (!this.enabled) {
                SparseArray sparseArray = new SparseArray(1);
                for (int i = 0; i < inputFilterArr.length; i++) {
                    if (inputFilterArr[i] instanceof EmojiInputFilter) {
                        sparseArray.put(i, inputFilterArr[i]);
                    }
                }
                // When no emoji filter is present, the original array is returned unchanged.
                if (sparseArray.size() != 0) {
                    InputFilter[] inputFilterArr2 = new InputFilter[(inputFilterArr.length - sparseArray.size())];
                    int i2 = 0;
                    for (int i3 = 0; i3 < inputFilterArr.length; i3++) {
                        if (sparseArray.indexOfKey(i3) < 0) {
                            inputFilterArr2[i2] = inputFilterArr[i3];
                            i2++;
                        }
                    }
                    return inputFilterArr2;
                }
            } else {
                int length = inputFilterArr.length;
                for (int i4 = 0; i4 < length; i4++) {
                    // Presence is checked by identity against this helper's own filter only. When
                    // it is missing, the filter is appended last, so [A, B] becomes [A, B,
                    // emojiFilter].
                    if (inputFilterArr[i4] == this.emojiFilter) {
                        return inputFilterArr;
                    }
                }
                InputFilter[] inputFilterArr3 = new InputFilter[(inputFilterArr.length + 1)];
                System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length);
                inputFilterArr3[length] = this.emojiFilter;
                return inputFilterArr3;
            }
            return inputFilterArr;
        }
    }

    public static class TextViewCompatHelper extends TextViewBaseHelper {
        public final TextViewEnabledHelper enabledHelper;

        public TextViewCompatHelper(TextView textView) {
            this.enabledHelper = new TextViewEnabledHelper(textView);
        }

        @Override
        public void setEnabled(boolean enabled) {
            // While EmojiCompat is not configured, only the flag is recorded. The transformation
            // method and filters are left untouched.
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
        public InputFilter[] filter(InputFilter[] inputFilterArr) {
            // While EmojiCompat is not configured, the filters pass through unchanged.
            if (isEmojiDisabled()) {
                return inputFilterArr;
            }
            return this.enabledHelper.filter(inputFilterArr);
        }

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
