/*
 * Watches focus moves across a view tree and reports text-field activity to its Observable
 * subscribers. When focus leaves an EditText that is not a password field and holds non-blank
 * text, it sends a TextEntryEvent. That event carries the field id, an identifier from DataUtils,
 * the trimmed length and counts of letters, digits and other non-space characters, but not the
 * text itself. It then sends a TextInputEvent stamped with uptime for the field gaining focus, and
 * another for the field losing it. Each notification is preceded by setChanged, because Observable
 * ignores notifyObservers otherwise.
 */
package app.sensor;

import android.os.SystemClock;
import android.text.InputType;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.TextInputEvent;

import java.util.Observable;

import app.logging.LogHelper;

public class FocusInputMonitor extends Observable implements ViewTreeObserver.OnGlobalFocusChangeListener
{
    public static int focusState = 0x1189;
    /**
     * Passed as the first argument to LogHelper.warn when the callback fails.
     */
    public final String INSTANCE_ID = "";
    public static String TAG;

    static {
        init(false);
    }

    public static void init(boolean second) {
        if (second) {
            init(false);
        }
        TAG = StringDecoder.decode("");
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus)
    {
        try
        {
            // Each clause masks the input type with a class flag plus a password variation and
            // compares the result to that combination. A field is skipped when it is a text
            // password, number password, visible text password or web text password. The loss
            // event further down is still sent for such fields.
            if(oldFocus instanceof EditText)
            {
                // Skip password fields
                if((((EditText) oldFocus).getInputType() & (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        && (((EditText) oldFocus).getInputType() & (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) != (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                        && (((EditText) oldFocus).getInputType() & (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                        && (((EditText) oldFocus).getInputType() & (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD))

                {
                    // Returning here also skips both TextInputEvent notifications below, not only
                    // the entry statistics.
                    if(((EditText) oldFocus).getText() == null)
                    {
                        return;
                    }
                    String text = ((EditText) oldFocus).getText().toString().trim();
                    if(!text.isEmpty())
                    {
                        // Example: "ab 1!" gives length 5, with letters 2, digits 1 and special 1.
                        // The inner space counts toward the length but falls in no category.
                        int digit = 0, special = 0, letters = 0;
                        for (char c : text.toCharArray())
                        {
                            if (Character.isLetter(c))
                            {
                                letters++;
                            }
                            else if (Character.isDigit(c)) {
                                digit++;
                            } else if (!Character.isWhitespace(c)) {
                                special++;
                            }
                        }
                        setChanged();
                        EditText editText = (EditText) oldFocus;
                        // The view id is routed through its string form into
                        // DataUtils.stringToInt.
                        int oldId = DataUtils.stringToInt(String.valueOf(editText.getId()));
                        notifyObservers(new TextEntryEvent(oldId, DataUtils.getEdittextUniqueIdentifier((EditText) oldFocus), text.length(),special, letters, digit));
                    }
                }
            }
            // For a move between two EditTexts, the gain event for the new field is sent before
            // the loss event for the old one.
            if(newFocus instanceof EditText)
            {
                setChanged();
                long activityDurationRaw = SystemClock.uptimeMillis();
                int newId = DataUtils.stringToInt(String.valueOf(newFocus.getId()));
                notifyObservers(new TextInputEvent(activityDurationRaw,newId,-1, "", DataUtils.getEdittextUniqueIdentifier((EditText) newFocus)));
            }
            if(oldFocus instanceof EditText)
            {
                setChanged();
                long activityDurationRaw = SystemClock.uptimeMillis();
                int newId = DataUtils.stringToInt(String.valueOf(oldFocus.getId()));
                notifyObservers(new TextInputEvent(activityDurationRaw,newId,-1, "", DataUtils.getEdittextUniqueIdentifier((EditText) oldFocus)));
            }
        }
        catch (Exception e)
        {
            // Exceptions from reading the field or from an observer are logged and not rethrown,
            // which ends the callback early.
            LogHelper.warn(INSTANCE_ID,TAG,e);
        }
    }
}
