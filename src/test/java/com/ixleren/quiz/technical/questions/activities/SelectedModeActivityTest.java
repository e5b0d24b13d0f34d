/*
 * Checks the selected-questions screen, which walks through questions saved earlier by key.
 * selected() saves the given keys through QuizDao on the application before opening the screen
 * from home. Keys have the form _subject_topic_question, and with the default subject 2 only keys
 * of subject 2 are listed.
 */
package com.ixleren.quiz.technical.questions.activities;

import static com.ixleren.quiz.technical.questions.activities.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.ixleren.quiz.technical.questions.R;
import com.ixleren.quiz.technical.questions.database.QuizDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectedModeActivityTest {

    private SelectedModeActivity selected(String... keys) {
        QuizDao dao = new QuizDao(RuntimeEnvironment.getApplication());
        for (String key : keys) {
            dao.addSelectedQuestion(key);
        }
        return open(home(), R.id.btn_selected_que, SelectedModeActivity.class);
    }

    @Test
    public void walksTheSavedQuestionsToWellDone() {
        // Two subject-2 keys and one subject-1 key give a counter of 1/2, and the first saved
        // key's question is shown first.
        SelectedModeActivity mode = selected("_2_3_7", "_2_4_1", "_1_2_5");
        assertEquals("1/2", text(mode, R.id.tf_question_no));
        assertTrue(text(mode, R.id.tf_question).startsWith("Java, topic 3, question 7"));

        String right = answer(mode, 2), wrong = wrong(mode, 2);
        // A wrong pick turns itself red and the right option green. The explanation then names the
        // right letter.
        option(mode, wrong).performClick();
        assertEquals(R.drawable.shadow_clr_red, background(option(mode, wrong)));
        assertEquals(R.drawable.shadow_clr_green, background(option(mode, right)));
        mode.findViewById(R.id.btn_explanation).performClick();
        assertEquals("Option " + right + " is the right one.", message());

        mode.findViewById(R.id.btn_next).performClick();
        assertEquals("2/2", text(mode, R.id.tf_question_no));
        // Going back keeps the earlier pick shown in red.
        mode.findViewById(R.id.btn_previous).performClick();
        assertEquals(R.drawable.shadow_clr_red, background(option(mode, wrong)));
        mode.findViewById(R.id.btn_next).performClick();

        // Question 2 is unanswered, so Next asks to skip. After confirming, Next on the last
        // question shows Well Done, and confirming that closes the screen.
        mode.findViewById(R.id.btn_next).performClick();
        assertEquals("Skip?", shadowOf(dialog()).getTitle().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        mode.findViewById(R.id.btn_next).performClick();
        assertEquals("Well Done!!", shadowOf(dialog()).getTitle().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(mode.isFinishing());
    }

    @Test
    public void removesASavedQuestionOnce() {
        SelectedModeActivity mode = selected("_2_1_1");
        mode.findViewById(R.id.btn_remove).performClick();
        assertEquals(mode.getString(R.string.txt_remove_selected_que), message());
        assertTrue(new QuizDao(mode).getSelectedQuestions("_2_").isEmpty());
        // Removing again finds no saved key and shows the not-found message.
        mode.findViewById(R.id.btn_remove).performClick();
        assertEquals(mode.getString(R.string.txt_not_found_selected_que), message());
    }
}
