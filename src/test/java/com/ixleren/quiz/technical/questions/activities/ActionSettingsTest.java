/*
 * Drives the settings screen under Robolectric, opened from the home screen's settings button, and
 * checks each of its actions against what the user sees and what is stored. Subject and round
 * length are read back from the application's default shared preferences, the same store the
 * screen writes. Clearing is checked through QuizDao, and the about, rate and exit buttons through
 * the latest dialog, the started intent and the finishing state.
 */
package com.ixleren.quiz.technical.questions.activities;

import static com.ixleren.quiz.technical.questions.activities.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixleren.quiz.technical.questions.R;
import com.ixleren.quiz.technical.questions.database.QuizDao;
import com.ixleren.quiz.technical.questions.model.HistoryRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActionSettingsTest {

    /**
     * Preference key for the number of questions in a game round. The refusal checks assert that
     * it is absent, so nothing may write it before a valid value is set.
     */
    private static final String MAX = "com.example.quiz.technical.maxquestion";

    /**
     * Built from the application context, so it reads the same default preferences the screen
     * writes.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Every test reaches settings through the home screen's button, so open also checks that the
     * home screen's intent names ActionSettings.
     */
    private ActionSettings settings() {
        return open(home(), R.id.btn_settings, ActionSettings.class);
    }

    @Test
    public void checksTheSavedSubjectAndSavesTheSelectedOne() {
        // A stored subject of 3 must show as the Database radio being checked when the screen
        // opens. Choosing Networking and pressing select must then store 1.
        prefs.edit().putInt("com.example.quiz.technical.subject", 3).apply();
        ActionSettings settings = settings();
        assertTrue(((RadioButton) settings.findViewById(R.id.radioDatabase)).isChecked());

        ((RadioButton) settings.findViewById(R.id.radioNetwoking)).setChecked(true);
        settings.findViewById(R.id.btn_subject_select).performClick();
        assertEquals("The selected subject is Networking", message());
        assertEquals(1, prefs.getInt("com.example.quiz.technical.subject", 0));
    }

    @Test
    public void savesFiveToFiftyQuestionsAndRefusesTheRest() {
        ActionSettings settings = settings();
        EditText input = settings.findViewById(R.id.et_max_que);
        // The refused entries are empty, not a number, just below 5 and just above 50. Each one
        // must show the range message and leave the key unset.
        for (String bad : new String[] {"", "ten", "4", "51"}) {
            input.setText(bad);
            settings.findViewById(R.id.btn_max_set).performClick();
            assertEquals(settings.getString(R.string.txt_range_game_mode), message());
            assertFalse(prefs.contains(MAX));
        }
        // Both ends of the range are accepted and stored as integers, so the limits 5 and 50 are
        // inclusive.
        for (String good : new String[] {"5", "50"}) {
            input.setText(good);
            settings.findViewById(R.id.btn_max_set).performClick();
            assertEquals("In Game Mode, One Game Round would be of " + good + " Questions.",
                    message());
            assertEquals(Integer.parseInt(good), prefs.getInt(MAX, 0));
        }
    }

    @Test
    public void clearsTheSelectedQuestionsAndTheHistory() {
        ActionSettings settings = settings();
        // Seeds one selected question and one history row through the same DAO the screen clears,
        // so each clear has something to remove.
        QuizDao dao = new QuizDao(settings);
        dao.addSelectedQuestion("_2_1_1");
        HistoryRecord record = new HistoryRecord();
        record.setDate("d");
        record.setTime("t");
        record.setScore("20/100");
        record.setPercent("20");
        dao.saveHistory(record);

        settings.findViewById(R.id.btn_selected_clr).performClick();
        assertEquals(settings.getString(R.string.txt_selection_cleared), message());
        assertTrue(dao.getSelectedQuestions("_").isEmpty());
        settings.findViewById(R.id.btn_history_clr).performClick();
        assertEquals(settings.getString(R.string.txt_history_cleared), message());
        assertTrue(dao.getHistory().isEmpty());
    }

    @Test
    public void showsAboutRatesAndExits() {
        ActionSettings settings = settings();
        settings.findViewById(R.id.btn_about).performClick();
        // The about dialog is read from its content view, whose first child is expected to be the
        // text view holding the about string.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals(settings.getString(R.string.txt_about),
                ((TextView) content.getChildAt(0)).getText().toString());

        settings.findViewById(R.id.btn_rate_us).performClick();
        // Rate us must start a view intent on this app's store page.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.quiz.technical.questions",
                intent.getDataString());

        // Exit is checked only by the activity finishing.
        settings.findViewById(R.id.btn_exit).performClick();
        assertTrue(settings.isFinishing());
    }
}
