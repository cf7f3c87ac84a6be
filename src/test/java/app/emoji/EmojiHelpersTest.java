/*
 * Checks that the emoji helpers wire EmojiCompat into a TextView and an EditText: a transformation
 * method and input filter that come and go with setEnabled, an editable factory, a text watcher,
 * and wrappers for the key listener and input connection. EmojiCompat is replaced by one whose
 * metadata load stays pending until the test completes it through the captured callback, so
 * behaviour before and after loading can both be observed. EmojiCompat holds one process-wide
 * instance, so the @After method resets it and later tests do not see this one.
 */
package app.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.method.QwertyKeyListener;
import android.text.method.TextKeyListener;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.SpannableBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiHelpersTest {

    @After
    public void forgetEmojiCompat() {
        EmojiCompat.reset((EmojiCompat) null);
    }

    @Test
    public void helpersAttachFilterTransformationAndWatcher() {
        // An EmojiCompat whose font load completes only when the test says so.
        EmojiCompat.MetadataRepoLoaderCallback[] pending = new EmojiCompat.MetadataRepoLoaderCallback[1];
        // Config is abstract, hence the empty anonymous subclass; its loader only stores the
        // callback in pending[0].
        EmojiCompat.reset(new EmojiCompat.Config(callback -> pending[0] = callback) { });
        Context context = RuntimeEnvironment.getApplication();

        TextView textView = new TextView(context);
        // A length filter is set first so the emoji filter can be seen appended after it, and
        // later removed, leaving just the original.
        textView.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
        EmojiTextViewHelper textHelper = new EmojiTextViewHelper(textView, false);
        textHelper.helper.setEnabled(true);
        assertTrue(textView.getTransformationMethod() instanceof EmojiTransformationMethod);
        InputFilter[] filters = textView.getFilters();
        assertEquals(2, filters.length);
        assertTrue(filters[1] instanceof EmojiInputFilter);
        textHelper.helper.setEnabled(false);
        assertEquals(1, textView.getFilters().length);
        assertTrue(!(textView.getTransformationMethod() instanceof EmojiTransformationMethod));

        EditText editText = new EditText(context);
        EmojiEditTextHelper editHelper = new EmojiEditTextHelper(editText, true);
        // The helper has made the EditText build its text as a SpannableBuilder.
        editText.setText("hi");
        assertTrue(editText.getText() instanceof SpannableBuilder);
        EmojiEditTextHelper.EditTextEnabledHelper enabled = (EmojiEditTextHelper.EditTextEnabledHelper) editHelper.helper;
        // Typing while the font loads makes the watcher wait for the load.
        editText.append("!");
        // A set initCallback shows the watcher registered to run once the load finishes.
        assertNotNull(enabled.watcher.initCallback);
        assertTrue(editHelper.helper.wrapKeyListener(QwertyKeyListener.getInstance(false, TextKeyListener.Capitalize.NONE)) instanceof EmojiKeyListener);
        pending[0].onLoaded(MetadataRepo.create(Typeface.DEFAULT));
        // Completing the load with an empty metadata repo on the default typeface is enough for
        // the state to become succeeded.
        assertEquals(EmojiCompat.LOAD_STATE_SUCCEEDED, EmojiCompat.get().getLoadState());
        // Once loaded, the wrapped input connection tells the keyboard the emoji metadata version.
        EditorInfo info = new EditorInfo();
        assertTrue(editHelper.helper.wrapInputConnection(new BaseInputConnection(editText, true), info) instanceof EmojiInputConnection);
        assertTrue(info.extras.containsKey(EmojiCompat.EDITOR_INFO_METAVERSION_KEY));
    }
}
